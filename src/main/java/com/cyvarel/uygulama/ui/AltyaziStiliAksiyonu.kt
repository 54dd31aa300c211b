package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Kutuphane

// Altyazı stil çipinin tıklaması: tür 0 boyutu, diğer türler rengi değiştirir.
internal class AltyaziStiliAksiyonu(
    private val kutuphane: Kutuphane,
    private val deger: Int,
    private val tur: Int,
) : () -> Unit {
    /**
     * Any tur other than 0, including unknown values, is treated as a colour change.
     */
    override fun invoke() {
        when (tur) {
            0 -> kutuphane.altyaziStili(boyut = deger)
            else -> kutuphane.altyaziStili(arka = deger)
        }
    }
}
