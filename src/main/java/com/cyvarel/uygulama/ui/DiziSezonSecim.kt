/*
 * Click action that selects season no by writing it to the shared sezon state; every classId does
 * the same.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState

class DiziSezonSecim(
    private val no: Int,
    private val sezon: MutableState<Int?>,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            else -> {
                sezon.value = no
            }
        }
    }
}
