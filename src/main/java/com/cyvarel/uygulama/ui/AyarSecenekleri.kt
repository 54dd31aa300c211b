/*
 * Draws three subtitle chips from Kutuphane: kind 0 shows sizes matched to altyaziBoyut, and any
 * other kind shows backgrounds matched to altyaziArka.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composable
import com.cyvarel.uygulama.veri.Kutuphane

class AyarSecenekleri(private val library: Kutuphane, private val kind: Int) {
    @Composable
    operator fun invoke() {
        if (kind == 0) {
            // Index i is both the value compared for selection and the value passed to
            // AltyaziStiliAksiyonu.
            listOf("Küçük", "Orta", "Büyük").forEachIndexed { i, ad ->
                AyarCipi(secili = (library.altyaziBoyut == i), etiket = ad, onClick = AltyaziStiliAksiyonu(library, i, kind))
            }
        } else {
            listOf("Yok", "Yarı saydam", "Koyu").forEachIndexed { i, ad ->
                AyarCipi(secili = (library.altyaziArka == i), etiket = ad, onClick = AltyaziStiliAksiyonu(library, i, kind))
            }
        }
    }
}
