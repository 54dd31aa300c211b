/*
 * Renders the grid's placeholder message as a composable lambda that takes scope, composer and
 * change flags. It reads the film and series load states from the shared IcerikDurumu and passes
 * one of two texts to BosMesaj, with null as the second argument. Every tur value runs the same
 * body, so tur never changes the output.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl

/** Izgarada içerik yokken yükleniyor ya da boş sonuç mesajını gösterir. */
class BosMesajIcerik(
    val ic: IcerikDurumu,
    val tur: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(kapsam: Any?, composer: Any?, degisim: Any?): Any? {
        when (tur) {
            0 -> {
                val impl = composer as ComposerImpl
                // Worked masking: flags 16 give 16 and 0x11 = 16, so the group is skipped when the
                // composer is skipping; flags 17 give 17, which is not 16, so the message is
                // rebuilt.
                val bayraklar = (degisim as Number).toInt()
                // Girdiler değişmediyse ve atlanabiliyorsa grup atlanır
                if ((bayraklar and 0x11) == 16 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    val durumu = ic
                    val filmDurumu = durumu.filmDurumu
                    val yukleme = Yukleme.Yukleniyor
                    // The loading text wins if either state equals Yukleniyor. The no-results text
                    // appears only when neither films nor series is still loading.
                    BosMesaj(
                        if (filmDurumu != yukleme && durumu.diziDurumu != yukleme)
                            "Bu filtrelerle i\u00e7erik bulunamad\u0131." else "Y\u00fckleniyor\u2026",
                        null, impl, 0,
                    )
                }
                return Unit
            }
            else -> {
                val impl = composer as ComposerImpl
                val bayraklar = (degisim as Number).toInt()
                if ((bayraklar and 0x11) == 16 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    val durumu = ic
                    val filmDurumu = durumu.filmDurumu
                    val yukleme = Yukleme.Yukleniyor
                    BosMesaj(
                        if (filmDurumu != yukleme && durumu.diziDurumu != yukleme)
                            "Bu filtrelerle i\u00e7erik bulunamad\u0131." else "Y\u00fckleniyor\u2026",
                        null, impl, 0,
                    )
                }
                return Unit
            }
        }
    }
}
