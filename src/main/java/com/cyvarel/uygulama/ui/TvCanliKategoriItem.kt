/*
 * Draws one category-filter item inside a lazy list, with classId choosing the form. The forms are
 * an "all" row with the channel count, an "all" chip, a "favorites" chip, a horizontal row holding
 * an "all" chip, or an empty-list message. Selectable items highlight by comparing the shared
 * selected category, and they set that category on click. Null means all channels and "__favori"
 * means favorites.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class TvCanliKategoriItem(private val durum: CanliDurum, private val classId: Int) {
    @Composable
    fun LazyItemScope.Icerik() {
        // Any classId outside 0 to 3 shows the empty message, with favorites wording when that
        // filter is active.
        when (classId) {
                // The count is the total number of channels, whatever filter is selected.
                0 -> com.cyvarel.uygulama.ui.KategoriSatiri(
                    ad = "Tümü", adet = durum.kanallar.size, secili = durum.seciliKategori == null, onClick = remember(durum) { { durum.seciliKategori = null } },
                )
                // Each click handler is remembered per durum, so the same lambda is reused across
                // recompositions.
                1 -> com.cyvarel.uygulama.ui.SecimCipi(
                    ad = "Tümü", secili = durum.seciliKategori == null, yukseklik = 36.dp, onClick = remember(durum) { { durum.seciliKategori = null } },
                )
                2 -> com.cyvarel.uygulama.ui.SecimCipi(
                    ad = "Favoriler", secili = durum.seciliKategori == "__favori", yukseklik = 36.dp,
                    onClick = remember(durum) { { durum.seciliKategori = "__favori" } },
                )
                // The fixed item key keeps the single chip stable inside this inner row.
                3 -> LazyRow(
                    modifier = Modifier.padding(vertical = 10.dp),
                    contentPadding = PaddingValues(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) { item(key = "yardimci_tümü") {
                    com.cyvarel.uygulama.ui.SecimCipi(
                        ad = "Tümü", secili = durum.seciliKategori == null,
                        onClick = remember(durum) { { durum.seciliKategori = null } },
                    )
                } }
                else -> com.cyvarel.uygulama.ui.BosMesaj(
                    if (durum.seciliKategori == "__favori")
                        "Favori kanalın yok. Kanalın yanındaki yıldıza dokunarak ekle."
                    else "Bu kategoride kanal yok.",
                )
            }
    }
}
