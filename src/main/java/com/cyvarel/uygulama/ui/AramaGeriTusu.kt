package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState

class AramaGeriTusu(
    val durumu: UygulamaDurumu,
    val state: MutableState<String>,
    val classId: Int
) : Function0<Any?> {

    // Deletes the last typed character, or goes back when the query is already empty
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                // Only an empty query reaches geriDon, so this key trims text first and leaves the
                // screen only on a later press.
                if (state.value.length > 0) {
                    // On "ab" this leaves "a"; on a single character it leaves "", so the next
                    // press goes back.
                    state.value = state.value.dropLast(1)
                } else {
                    durumu.geriDon()
                }
                return Unit
            }
            else -> {
                if (state.value.length > 0) {
                    state.value = state.value.dropLast(1)
                } else {
                    durumu.geriDon()
                }
                return Unit
            }
        }
    }
}
