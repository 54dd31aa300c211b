/*
 * Builds a TV catalog header as three stacked rows: platform boxes with their counts, a row of
 * filter chips, and a summary line. Platform boxes and chips share filtreDurumu, and most chips
 * also take icerikDurumu. The catalog filter chips share acanCip, acik and cipIsareti. The first
 * platform box is attached to ilkKutu, so the caller can move focus onto it.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Icerik

@Composable
internal fun TvPlatformlarIcerik(
    platformlar: List<PlatformSayisi>,
    filtreDurumu: FiltreDurumu,
    icerikDurumu: IcerikDurumu,
    ilkKutu: FocusRequester,
    cipIsareti: (String) -> Modifier,
    acanCip: MutableState<String?>,
    acik: MutableState<AcikSecim?>,
    sonuc: List<Icerik>
) {
    Column(verticalArrangement = Arrangement.spacedBy(14.dp), horizontalAlignment = Alignment.Start) {
        LazyRow(contentPadding = PaddingValues(4.dp), horizontalArrangement = Arrangement.spacedBy(14.dp)) {
            // A platform whose ad is null is labelled Tümü and shows as selected while
            // filtreDurumu.platform is also null. The first-box check compares by identity, so
            // only the first list object gets the focus requester, even if a later entry is equal
            // to it.
            items(platformlar) { platform ->
                PlatformKutusu(
                    platform.ad ?: "Tümü", platform.adet, filtreDurumu.platform == platform.ad,
                    modifier = if (platform === platformlar.first()) Modifier.focusRequester(ilkKutu) else Modifier,
                    tikla = PlatformSecimi(filtreDurumu, platform, 0),
                )
            }
        }
        // One chip for each IcerikTuru entry comes before the catalog filter chips. The casts pass
        // prebuilt content objects to item, so each object must be a LazyItemScope composable at
        // runtime.
        LazyRow(contentPadding = PaddingValues(4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // İçerik türü çipleri (Filmler, Diziler, Tümü): DetayDiziSayfasiLambda tür 5.
            IcerikTuru.entries.forEach { item(content = DetayDiziSayfasiLambda(it, 5, filtreDurumu) as Any as @Composable LazyItemScope.() -> Unit) }
            item(content = KatalogFiltreItem(filtreDurumu, cipIsareti, icerikDurumu, acanCip, acik) as Any as @Composable LazyItemScope.() -> Unit)
            // This call takes the same values as the one above in a different order, which selects
            // a different KatalogFiltreItem overload.
            item(content = KatalogFiltreItem(icerikDurumu, filtreDurumu, cipIsareti, acanCip, acik) as Any as @Composable LazyItemScope.() -> Unit)
            // Unlike the two items above, the remaining chips call KatalogFiltreItem inside the
            // item block, one call for each KatalogFiltreCipi value.
            item { KatalogFiltreItem(KatalogFiltreCipi.PUAN, filtreDurumu, cipIsareti, acanCip, acik) }
            item { KatalogFiltreItem(KatalogFiltreCipi.SES, filtreDurumu, cipIsareti, acanCip, acik) }
            item { KatalogFiltreItem(KatalogFiltreCipi.KALITE, filtreDurumu, cipIsareti, acanCip, acik) }
            item { KatalogFiltreItem(KatalogFiltreCipi.SIRALAMA, filtreDurumu, cipIsareti, acanCip, acik) }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The count covers the whole sonuc list, so an empty result reads "0 sonuç".
            Text(text = "${sonuc.size} sonuç", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.ExtraBold)
            // The button appears only while filtreSayisi is above zero. For example, with one
            // active filter it shows, and clicking it calls temizle.
            if (filtreDurumu.filtreSayisi > 0) OdakKutu(kose = 8.dp, onClick = { filtreDurumu.temizle() }) { Text(text = "Temizle", color = Color.White) }
            // The weighted spacer takes up the leftover width and pushes the hint text to the
            // right edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            Text(text = "Platformlar listendeki kategorilerden otomatik oluşur", color = Renk.Not, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}
