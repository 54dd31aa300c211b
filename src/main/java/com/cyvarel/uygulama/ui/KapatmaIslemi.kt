/*
 * Close action: if acik was true at construction it only sets state to true; otherwise it closes
 * the player for kanal.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import com.cyvarel.uygulama.veri.Kanal

internal class KapatmaIslemi(
    private val acik: Boolean,
    private val durumu: UygulamaDurumu,
    private val kanal: Kanal,
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (acik) {
            state.value = true
        } else {
            durumu.oynaticiKapat(kanal)
        }
    }
}
