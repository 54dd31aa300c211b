/*
 * Redraws one episode row: classId 0 calls MobilBolumSatiri and any other id calls TvBolumKarti,
 * both through composer.call with the captured dizi, bolum and durumu.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composer
import com.cyvarel.uygulama.veri.Bolum
import com.cyvarel.uygulama.veri.Dizi

class BolumSatiriYenidenCizim(
    val dizi: com.cyvarel.uygulama.veri.Dizi?,
    val bolum: com.cyvarel.uygulama.veri.Bolum?,
    val durumu: com.cyvarel.uygulama.ui.UygulamaDurumu,
    val changed: Int,
    val classId: Int) : (Composer, Int) -> Unit {
    /**
     * changedArg is ignored. The flags come from the captured changed with bit 0 ORed in, passed
     * through AnchoredGroupPath.updateChangedFlags. bolum must be non-null, while dizi may be
     * null.
     */
    override fun invoke(composer: Composer, changedArg: Int) {
        when (classId) {
            0 -> {
                val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(changed or 1)
                composer.call(updateChangedFlags) { MobilBolumSatiri(dizi, bolum!!, durumu) }
            }
            else -> {
                val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(changed or 1)
                composer.call(updateChangedFlags) { TvBolumKarti(dizi, bolum!!, durumu) }
            }
        }
    }
}
