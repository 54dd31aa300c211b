package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl

/**
 * Restart wrapper for a settings composable. Only the composer from the first argument is used and
 * the second argument is ignored.
 */
class AyarSayfasiYenidenCizim : Function2<Any?, Any?, Unit> {
    val classId: Int
    val bolumu: AyarBolumu
    val durumu: UygulamaDurumu
    val changed: Int

    /**
     * This parameter order selects classId 0, which redraws AyarSayfasiEkrani.
     */
    constructor(bolumu: AyarBolumu, durumu: UygulamaDurumu, changed: Int) {
        this.classId = 0
        this.bolumu = bolumu
        this.durumu = durumu
        this.changed = changed
    }

    /**
     * The reversed parameter order selects classId 1, which redraws AyarIcerigi with the same
     * captured values.
     */
    constructor(durumu: UygulamaDurumu, bolumu: AyarBolumu, changed: Int) {
        this.classId = 1
        this.durumu = durumu
        this.bolumu = bolumu
        this.changed = changed
    }

    public override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as ComposerImpl
        when (this.classId) {
            // The low bit of the stored changed flags is forced on before they are passed back.
            0 -> AyarSayfasiEkrani(AnchoredGroupPath.updateChangedFlags(this.changed or 1), composer, this.bolumu, this.durumu)
            else -> AyarIcerigi(AnchoredGroupPath.updateChangedFlags(this.changed or 1), composer, this.bolumu, this.durumu)
        }
    }
}
