/*
 * Captures every argument of one BilgiBandi call, including its four callbacks and change flags,
 * so that call can be run again later with a composer.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.cyvarel.uygulama.veri.Kanal

internal class BilgiBandiKompozisyon(
    private val kanal: Kanal,
    private val durumu: UygulamaDurumu,
    private val modifier: Modifier,
    private val islem1: () -> Unit,
    private val islem2: () -> Unit,
    private val islem3: () -> Unit,
    private val islem4: () -> Unit,
    private val degisim: Int
) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, ikinci: Int) {
        // The incoming Int is ignored; the saved degisim, with bit 0 set, goes through
        // updateChangedFlags instead.
        BilgiBandi(kanal, durumu, modifier, islem1, islem2, islem3, islem4, composer, updateChangedFlags(degisim or 1))
    }
}
