/*
 * Handles input in one of two modes chosen by classId. Mode 0 appends a character while the code
 * is under six long and clears the error. Otherwise it stores a minute count and passes saat the
 * current time plus that many minutes, for example 5 adds 300000 ms.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState

class TasimaGirdisi(private val state: MutableState<Any?>, private val state1: MutableState<Any?>, private val classId: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (classId) {
            0 -> { val ch = p as Char; if ((state.value as String).length < 6) { state.value = state.value as String + ch; state1.value = null } }
            else -> { state.value = p as Int?; state1.value = if (p != null) saat(p * 60000L + System.currentTimeMillis()) else null }
        }
    }
}
