/*
 * Fills a LazyColumn whose content depends on kind, reading four untyped arguments that are cast
 * according to that kind. Kind 0 lays out TV search results from the app state, a search result
 * object, a query state and a content callback. Kind 1 lists series, profiles and an empty-channel
 * notice from a library. Any other kind shows a chip row followed by one catalog card per content
 * item. A caller must pass the arguments in the order its kind expects, because a wrong object
 * type fails at the cast.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backup
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Kutuphane

// LazyColumn içeriği; kind: 0 TV arama sonuçları, 1 ayarlar listesi, diğerleri seçim paneli.
class AramaLazyColumnIcerik(
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val kind: Int
) : Function1<LazyListScope, Unit> {
    /**
     * Rows are added in source order, so the conditions below also decide the vertical order of
     * rows within each kind.
     */
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.apply {
        when (kind) {
            0 -> {
                val query = arg2 as MutableState<String>
                val durumu = arg0 as UygulamaDurumu
        val sonuclar = arg1 as AramaSonucu
        val profilSecici = arg3 as (Icerik) -> Unit

        // Recent searches appear only while the query is blank and the library holds at least one
        // past search.
        if (query.value.isBlank() && durumu.kutuphane.sonAramalar.isNotEmpty()) {
            item {
                TvAramaSonGecmisi(durumu, query)
            }
        }

        // A blank query gets only spacing. The not-found panel needs empty content and channel
        // results plus a trimmed query of at least two characters, so " a " trims to length 1 and
        // shows no panel.
        if (query.value.isBlank()) {
            item {
                Spacer(Modifier.height(38.dp))
            }
        } else if (sonuclar.icerikler.isEmpty() && sonuclar.kanallar.isEmpty() && query.value.trim().length >= 2) {
            item {
                GlassPanel(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(32.dp)) {
                        Text("Sonuç bulunamadı", color = TextPrimary, fontWeight = FontWeight.Black, fontSize = 24.sp)
                        Text("Farklı bir içerik veya kanal adıyla tekrar deneyin.", color = TextMuted, fontSize = 14.sp)
                    }
                }
            }
        }

        // Only the first content result gets the detailed row under key "en"; with no contents
        // this row is skipped.
        val aktifIcerik = sonuclar.icerikler.firstOrNull()
        aktifIcerik?.let { icerik ->
            item(key = "en") {
                HakkindaIcerigiSatiri(durumu, icerik, profilSecici, query)
            }
        }

        // The chip row is added only when there are two or more content results.
        if (sonuclar.icerikler.size > 1) {
            item(key = "ic") { AkisCipleriSatiri(sonuclar, durumu, profilSecici) }
        }
        // The channel header shows the count, then each channel gets one row keyed by its id.
        // LazyColumn requires unique keys, so duplicate channel ids must not occur.
        if (sonuclar.kanallar.isNotEmpty()) {
            item(key = "kan") {
                KucukCiplerSatiri("Canlı Yayınlar (${sonuclar.kanallar.size})")
            }
            items(
                sonuclar.kanallar.size,
                key = { i -> sonuclar.kanallar[i].id }
            ) { i ->
                TvAramaKanalSatiri(sonuclar.kanallar[i], durumu, sonuclar, query)
            }
        }

            }
            1 -> {
                // Only the emptiness of kanallar is read, so its element type does not matter
                // here.
                val diziler = arg0 as ArrayList<Dizi>
        val profileler = arg1 as ArrayList<Profil>
        val kanallar = arg2 as ArrayList<*>
        val durumu = arg3 as Kutuphane

        // The header is added only when at least one series exists.
        if (diziler.isNotEmpty()) {
            item {
                ListemBaslikSatiri("Nöbetleşik Verimlilik", "Tarayıcı havuzu tarafından optimize edilmiştir", Icons.Default.Backup)
            }
        }
        // Series and profile rows share one LazyColumn, so their ids must not collide with each
        // other.
        items(
            diziler.size,
            key = { i -> diziler[i].id }
        ) { i ->
            ListemDiziSatiri(diziler[i], durumu)
        }

        items(
            profileler.size,
            key = { i -> profileler[i].id }
        ) { i ->
            ListemProfilSatiri(profileler[i])
        }

        // A non-empty channel list adds no rows at all; only an empty one adds this placeholder.
        if (kanallar.isEmpty()) {
            item {
                ListemBosDurumu(
                    "Kanal yok",
                    "Canlı TV kaynağı bulunamadı.",
                    Icons.Default.Tv
                )
            }
        }
        // The trailing spacer is always added, even when every list is empty.
        item { Spacer(Modifier.height(24.dp)) }

            }
            else -> {
                val tumItem = arg0 as List<Icerik>
        val tab = arg1 as String
        val listFocus = arg2 as FocusRequester
        val profilSecici = arg3 as (String, Icerik) -> Unit

        // The chip row is keyed "tumu" and always comes first, ahead of every card.
        item(key = "tumu") { AkisCipleriSatiri(tab, listFocus, profilSecici) }

        // Keys combine tip and id, so two items sharing an id but differing in tip stay distinct.
        // Cards never report focus, and each click passes the current tab and its content item to
        // profilSecici.
        items(
            tumItem,
            key = { "icerik-${it.tip}-${it.id}" }
        ) { icerik ->
            AkisKatalogKarti(
                icerik = icerik,
                isFocused = false,
                onFocus = {},
                onClickKart = { profilSecici(tab, icerik) }
            )
        }

            }
        }
        }
    }
}
