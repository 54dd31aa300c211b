/*
 * Builds the phone's Listem tab as a three-column lazy grid from the library's saved list and its
 * favourite channels. The remembered tab, query and category states drive the filtering, so each
 * keystroke or chip tap recomputes the lists on recomposition. The title with its tabs and the
 * search field are always added, each spanning a full row. A "no results" row, the
 * favourite-channel section and the poster cells are added only when their lists call for them.
 * listeDegistir and listedeMi share one type tag, so an item's membership is toggled and checked
 * under the same key.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import com.cyvarel.uygulama.veri.ListeOgesi
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Kanal

/** Listem sekmeleri. */
val SEKMELER = listOf("Tümü", "Filmler", "Diziler", "Kanallar")

/**
 * Any Icerik that is not a Film is tagged "dizi", so this file only ever stores the tags "film"
 * and "dizi".
 */
private fun Icerik.tur() = if (this is com.cyvarel.uygulama.veri.Film) "film" else "dizi"

/** İçeriği listeye ekler ya da listeden çıkarır. */
fun listeDegistir(durumu: UygulamaDurumu, ic: Icerik) =
    durumu.kutuphane.listeDegistir(ListeOgesi(ic.tur(), ic.id, ic.ad, ic.afis, ic.yil, System.currentTimeMillis()))

/**
 * Looks an item up by the same tag and id that listeDegistir stores, so the two calls agree for
 * the same content.
 */
fun listedeMi(durumu: UygulamaDurumu, ic: Icerik) = durumu.kutuphane.listedeMi(ic.tur(), ic.id)

@JvmName("MobilListemHam")
fun MobilListem(durumu: UygulamaDurumu, composer: androidx.compose.runtime.Composer, changed: Int) = composer.call(changed) { MobilListem(durumu) }

/**
 * Telefonda Listem sekmesi: başlık ve sekmeler, arama kutusu, favori kanallar, listedeki film ve
 * dizilerin afişleri; aramada eşleşme yoksa "sonuç yok".
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MobilListem(durumu: UygulamaDurumu) {
    val ic = durumu.icerik
    // With Unit as its key, the effect starts once when the screen enters composition and is not
    // restarted when ic changes.
    LaunchedEffect(Unit, mobilListemYukle(ic))
    val sekme = remember { mutableStateOf(SEKMELER[0]) }
    val sorgu = remember { mutableStateOf("") }
    val q = sade(sorgu.value.trim())
    val kutuphane = durumu.kutuphane
    // Channels are gathered only on the Tümü and Kanallar tabs, so on Filmler and Diziler the
    // channel section disappears. A null canli yields an empty list.
    val kanallar = if (sekme.value == SEKMELER[0] || sekme.value == SEKMELER[3])
        durumu.canli?.kanallar.orEmpty().filter { kutuphane.favoriMi(it.akisId) && sade(it.ad).contains(q) } else emptyList()
    val secili = remember { mutableStateOf<String?>(null) }
    // A null secili keeps every favourite; otherwise only channels whose kategoriId equals it
    // remain. The section still shows while kanallar is non-empty, even when this narrowing leaves
    // zero channels.
    val gosterilen = kanallar.filter { secili.value == null || it.kategoriId == secili.value }
    // Haritada bulunmayan öğe (katalogdan kalkmış ya da henüz yüklenmemiş) gösterilmez.
    val ogeler = ArrayList(kutuphane.listem.filter { o ->
        sade(o.ad).contains(q) && when (sekme.value) {
            SEKMELER[1] -> o.tur == "film"
            // Any tag other than "film" counts as a series here, which matches how tur() writes
            // entries.
            SEKMELER[2] -> o.tur != "film"
            // The Kanallar tab drops every saved film and series, so only channels can appear.
            SEKMELER[3] -> false
            else -> true
        }
    }.mapNotNull { o -> (if (o.tur == "film") ic.filmHaritasi else ic.diziHaritasi)[o.id] })
    // With three fixed columns, each full-span item below fills a whole row, while poster cells
    // share rows three at a time.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxSize().statusBarsPadding(),
        contentPadding = PaddingValues(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        item(span = { GridItemSpan(maxLineSpan) }, content = listemBaslik(sekme))
        item(span = { GridItemSpan(maxLineSpan) }) {
            // MetinVeOdakYazici with class 4 writes each new string straight into sorgu, which
            // recomputes q and all the filters.
            BasicTextField(
                sorgu.value, MetinVeOdakYazici(sorgu as MutableState<Any?>, 4) as (String) -> Unit, Modifier.fillMaxWidth(), singleLine = true,
                textStyle = TextStyle(Color.White, 15.sp, FontWeight.SemiBold, fontFamily = Manrope),
                cursorBrush = SolidColor(Renk.Vurgu), decorationBox = aramaKutusu(sorgu),
            )
        }
        // An empty query never shows this row, even when nothing at all is saved.
        if (q.isNotEmpty() && kanallar.isEmpty() && ogeler.isEmpty()) {
            item(span = { GridItemSpan(maxLineSpan) }, content = sonucYok(sorgu))
        }
        if (kanallar.isNotEmpty()) {
            // The count uses gosterilen, so it reflects the selected category rather than all
            // favourites.
            item(span = { GridItemSpan(maxLineSpan) }) { Text("FAVORİ KANALLAR · ${gosterilen.size}", style = Yazi.Etiket) }
            // Kategori çipleri: "Tümü" ve her canlı kategori; seçilen kategori favorileri daraltır.
            durumu.canli?.let { canli -> item(span = { GridItemSpan(maxLineSpan) }) {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = MobilListemKategorilerLambda(canli, secili) as Any as LazyListScope.() -> Unit)
            } }
            // Items are keyed by akisId, and a lazy row requires every key in it to be unique.
            item(span = { GridItemSpan(maxLineSpan) }) { LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) { items(gosterilen.size, { gosterilen[it].akisId }, itemContent = MobilKartOgesi(6, durumu, gosterilen, gosterilen) as Any as @Composable LazyItemScope.(Int) -> Unit) } }
        }
        if (ogeler.isNotEmpty()) {
            item(span = { GridItemSpan(maxLineSpan) }, content = eklenenBaslik(ogeler))
            // Afiş hücreleri: MobilKartOgesi tür 0 (kart, alt satır, dokununca içerik açılır).
            items(ogeler.size, key = { "${ogeler[it].tur()}:${ogeler[it].id}" },
                itemContent = MobilKartOgesi(0, durumu, ic, ogeler) as Any as @Composable LazyGridItemScope.(Int) -> Unit)
        }
    }
}
