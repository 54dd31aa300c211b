package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.cyvarel.uygulama.veri.Bolum

/** Katalog ızgarası: üstte platform şeridi, liste boşsa boş durum, ardından öğe hücreleri. */
private class KatalogIzgaraLambda(
    private val ogeler: List<Icerik>,
    private val platformlar: List<String>,
    private val filtre: FiltreDurumu,
    private val icerik: IcerikDurumu,
    private val odakIsteyici: FocusRequester,
    private val tiklaIslemi: (Icerik) -> Unit,
    private val ustDurum: MutableState<BolumRef?>,
    private val altDurum: MutableState<Bolum?>,
    private val uygulama: UygulamaDurumu,
) : (LazyGridScope) -> Unit {
    override operator fun invoke(liste: LazyGridScope) {
        // The fixed key "ust" keeps the header's identity across list changes, and the full span
        // gives it a row to itself.
        liste.item(span = { GridItemSpan(maxLineSpan) }, key = "ust") {
            TvPlatformlarUst(
                platformlar = platformlar,
                filtre = filtre,
                icerik = icerik,
                odakIsteyici = odakIsteyici,
                tiklaIslemi = tiklaIslemi,
                altDurum = altDurum,
                ustDurum = ustDurum,
                ogeler = ogeler,
            )
        }
        // The empty state also spans a whole row. The items call below adds nothing then, because
        // count is zero.
        if (ogeler.isEmpty()) {
            liste.item(span = { GridItemSpan(maxLineSpan) }) { MobilKesfetBos(icerik, dizilerModu = true) }
        }
        // Keys come from id, so the ids in ogeler must be unique for the lazy grid.
        liste.items(
            count = ogeler.size,
            key = { ogeler[it].id },
        ) { i -> TvPlatformlarSatiri(ogeler[i], icerik, uygulama) }
    }
}
