/*
 * Fills a lazy grid in a fixed order: a full-width header item, an empty-state item when the list
 * is empty, and then one card per item. The header builds its platform boxes from counts taken
 * from icerik. Each card opens its content through UygulamaDurumu.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.cyvarel.uygulama.veri.Bolum
import com.cyvarel.uygulama.veri.Icerik
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** Katalog ızgarası: üstte platform şeridi, liste boşsa boş durum, ardından öğe hücreleri. */
private class TvPlatformlarIzgarasi(
    private val ogeler: List<Icerik>,
    private val platformlar: List<String>,
    private val filtre: FiltreDurumu,
    private val icerik: IcerikDurumu,
    private val odakIsteyici: FocusRequester,
    private val tiklaIslemi: (Icerik) -> Unit,
    private val ustDurum: MutableState<AcikSecim?>,
    private val altDurum: MutableState<Bolum?>,
    private val uygulama: UygulamaDurumu,
) : (LazyGridScope) -> Unit {
    override operator fun invoke(liste: LazyGridScope) {
        // The fixed key "ust" keeps the header as the same grid item across recompositions, and
        // maxLineSpan stretches it over every column.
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
        // The header is still placed above the empty message, and items with a count of 0 adds no
        // cells.
        if (ogeler.isEmpty()) {
            liste.item(span = { GridItemSpan(maxLineSpan) }) { MobilKesfetBos(icerik, dizilerModu = true) }
        }
        liste.items(
            count = ogeler.size,
            key = { ogeler[it].id },
        ) { i -> TvPlatformlarSatiri(ogeler[i], icerik, uygulama) }
    }
}

/**
 * Platform ızgarasının başlığı: TvPlatformlarIcerik (platform kutuları, filtre çipleri, sonuç sayısı).
 * Kutular içerikten sayılır; altDurum bu başlıkta kullanılmaz.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
private fun TvPlatformlarUst(
    platformlar: List<String>, filtre: FiltreDurumu, icerik: IcerikDurumu, odakIsteyici: FocusRequester, tiklaIslemi: (Icerik) -> Unit,
    altDurum: MutableState<Bolum?>, ustDurum: MutableState<AcikSecim?>, ogeler: List<Icerik>,
) {
    // Which chip is open is remembered inside the header item, so it survives recomposition but
    // resets once the header leaves composition.
    val acanCip = remember { mutableStateOf<String?>(null) }
    // The platform counts come from platformSayilari(icerik) rather than the platformlar argument,
    // and the modifier lambda always returns the plain Modifier.
    TvPlatformlarIcerik(platformSayilari(icerik), filtre, icerik, odakIsteyici, { Modifier }, acanCip, ustDurum, ogeler)
}

/** Filtreye uyan içerik yoksa boş mesajı (BosMesajIcerik). */
@Suppress("UNUSED_PARAMETER")
@Composable
private fun MobilKesfetBos(icerik: IcerikDurumu, dizilerModu: Boolean) {
    // Calls BosMesajIcerik directly with a null first argument and change flags of 0.
    BosMesajIcerik(icerik, 0).invoke(null, currentComposer, 0)
}

/** Platform ızgarasında bir kart: afiş, alt satır ve platform adı; dokununca içerik açılır. */
@Composable
private fun TvPlatformlarSatiri(ic: Icerik, icerik: IcerikDurumu, uygulama: UygulamaDurumu) {
    // The subtitle and the platform label both come from IcerikDurumu, and a tap passes this item
    // to icerikAc.
    AfisKarti(ic, icerik.altSatir(ic), platform = icerik.platformAdi(ic)) { uygulama.icerikAc(ic) }
}
