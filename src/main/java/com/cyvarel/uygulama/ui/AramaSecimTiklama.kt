/*
 * Click handler that writes a chosen search term into the shared query state.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState

class AramaSecimTiklama(
    private val text: String,
    private val sorgu: MutableState<String>,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        // Only classId 0 uppercases the text, using the TR locale; any other value stores it
        // unchanged.
        when (classId) {
            0 -> {
                sorgu.value = text.uppercase(TR)
            }
            else -> {
                sorgu.value = text
            }
        }
    }
}
