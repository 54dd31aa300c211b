/*
 * Builds Compose settings rows for subtitle, audio, buffer, channel-number and sync preferences,
 * each control reading its current value from the shared Kutuphane and writing the user's choice
 * back to it. Option rows use Secenekler with an index into a fixed label list, and on/off rows
 * use Anahtar; most handlers set the field and then call ayarDegisti. Subtitle size and background
 * go through AltyaziStiliAksiyonu with a selector of 0 or 1, and language choices go through
 * dilTercihi. HizliAyarlarSatirIcerik reuses the same controls, picked by a numeric mode.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Kutuphane

@Composable
internal fun AltyaziIcerigi(library: Kutuphane) {
    AyarSatiri(
        "Altyazı dili",
        "Yayında varsa bu dil seçili gelir",
        satirlarArasi = true
    ) {
        val secenekler = DILLER.map { it.second }
        // DILLER pairs a language code with its label; indexOfFirst gives -1 when the stored
        // altyaziDili has no entry, so coerceAtLeast(0) marks the first option as selected
        // instead.
        val secili = DILLER.indexOfFirst { it.first == library.altyaziDili }.coerceAtLeast(0)
        // The index returned by a selection is mapped back through DILLER to its code, so the
        // labels and codes must stay in the same order.
        Secenekler(
            secenekler = secenekler,
            secili = secili,
            sec = { secim ->
                library.dilTercihi(altyaziDilim = DILLER[secim].first)
            }
        )
    }
    AyarCizgisi()
    AyarSatiri(
        "Altyazı boyutu",
        satirlarArasi = true
    ) {
        Secenekler(
            secenekler = listOf("Küçük", "Orta", "Büyük"),
            secili = library.altyaziBoyut,
            sec = { AltyaziStiliAksiyonu(library, it, 0)() }
        )
    }
    AyarCizgisi()
    AyarSatiri(
        "Altyazı arka planı",
        satirlarArasi = true
    ) {
        Secenekler(
            secenekler = listOf("Yok", "Yarı saydam", "Koyu"),
            secili = library.altyaziArka,
            sec = { AltyaziStiliAksiyonu(library, it, 1)() }
        )
    }
    AyarCizgisi()
    AyarSatiri(
        "Ses dili",
        "Yayında varsa bu dil seçili gelir",
        satirlarArasi = true
    ) {
        // A null code stands for Otomatik, and when sesDili matches no entry the row falls back to
        // index 0, which is also Otomatik.
        val secenekler = listOf(null to "Otomatik", "tur" to "Türkçe", "eng" to "İngilizce")
        Secenekler(
            secenekler = secenekler.map { it.second },
            secili = secenekler.indexOfFirst { it.first == library.sesDili }.coerceAtLeast(0),
            sec = { library.dilTercihi(secenekler[it].first) }
        )
    }
}

/** Control shown at the end of a settings row, chosen by [mod]. */
@Composable
internal fun HizliAyarlarSatirIcerik(library: Kutuphane, mod: Int) {
    // Any mode outside 0 to 12 renders nothing.
    when (mod) {
        0 -> Secenekler(listOf("Küçük", "Orta", "Büyük"), library.altyaziBoyut, { AltyaziStiliAksiyonu(library, it, 0)() })
        1 -> Secenekler(listOf("Yok", "Yarı saydam", "Koyu"), library.altyaziArka, { AltyaziStiliAksiyonu(library, it, 1)() })
        // Unlike the other switches, the sync switch persists through kaydet rather than
        // ayarDegisti.
        2 -> Anahtar(library.esitlemeAcik, null, onCheckedChange = { library.esitlemeAcik = it; library.kaydet() })
        3 -> Anahtar(library.otoBaglan, null, onCheckedChange = { library.otoBaglan = it; library.ayarDegisti() })
        4 -> Anahtar(library.otomatikOynat, null, onCheckedChange = { library.otomatikOynat = it; library.ayarDegisti() })
        5 -> Anahtar(library.hatirlatmaAcik, null, onCheckedChange = { library.hatirlatmaAcik = it; library.ayarDegisti() })
        6 -> Anahtar(library.otoGuncelle, null, onCheckedChange = { library.otoGuncelle = it; library.ayarDegisti() })
        7 -> Anahtar(library.otoRapor, null, onCheckedChange = { library.otoRapor = it; library.ayarDegisti() })
        8 -> Anahtar(library.kanalNumarasi, null, onCheckedChange = { library.kanalNumarasi = it; library.ayarDegisti() })
        9 -> Anahtar(library.otoRapor, null, onCheckedChange = { library.otoRapor = it; library.ayarDegisti() })
        10 -> Anahtar(library.kanalNumarasi, null, onCheckedChange = { library.kanalNumarasi = it; library.ayarDegisti() })
        11 -> Secenekler(listOf("Kısa", "Normal", "Uzun"), library.arabellek, { library.arabellek = it; library.ayarDegisti() })
        // The boolean is shown as index 1 for Son kanal and 0 for Ana sayfa, and the pick is
        // turned back into a boolean with it == 1.
        12 -> Secenekler(listOf("Ana sayfa", "Son kanal"), if (library.acilisSonKanal) 1 else 0, { library.acilisSonKanal = it == 1; library.ayarDegisti() })
    }
}

@Composable
internal fun ColumnScope.AltyaziIcerigiContent(library: Kutuphane) {
// Reads and writes the same library.arabellek as quick-settings mode 11, so both controls always
// show the same value.
AyarSatiri(
    baslik = "Arabellek",
    aciklama = "Yayın takılıyorsa uzun seç; uzun arabellek kanal değişimini biraz yavaşlatır",
    satirlarArasi = true,
    secim = {
        Secenekler(
            secenekler = listOf("Kısa", "Normal", "Uzun"),
            secili = library.arabellek,
            sec = { library.arabellek = it; library.ayarDegisti() }
        )
    }
)

AyarCizgisi()

AyarSatiri(
    "Kanal numaralarını göster",
    secim = {
        Anahtar(
            library.kanalNumarasi,
            null,
            onCheckedChange = { library.kanalNumarasi = it; library.ayarDegisti() }
        )
    }
)

}

@Composable
internal fun ColumnScope.EsitlemeIcerigi(library: Kutuphane, durumu: UygulamaDurumu) {
// Toggling is handled by EsitlemeLambda, built from both the library and durumu, instead of
// setting the field inline.
AyarSatiri(
    "Eski cihazınla eşit kalsın",
    "Listem ve kaldığın yerler iki cihazda da aynı olur",
    secim = {
        Anahtar(
            library.esitlemeAcik,
            null,
            onCheckedChange = EsitlemeLambda(library, durumu)
        )
    }
)

}
