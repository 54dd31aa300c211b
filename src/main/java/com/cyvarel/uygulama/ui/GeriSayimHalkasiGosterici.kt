/*
 * Calls GeriSayimHalkasi with the stored sayac and mod, handing the composer call the result of
 * updateChangedFlags on changed with its lowest bit set.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class GeriSayimHalkasiGosterici(
    val sayac: Int,
    val changed: Int,
    val mod: Modifier
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        composer.call(updateChangedFlags) { GeriSayimHalkasi(sayac, mod) }
    }
}
