/*
 * ListeIcerigiVeIsleyiciler'in gövdelerinin kullandığı yardımcılar: tembel liste anahtar seçicileri, öge gövdeleri
 * ve bölüm başlıkları.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Film
import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Kategori
import com.cyvarel.uygulama.veri.Kutuphane
import com.cyvarel.uygulama.veri.ListeOgesi
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.internal.ComposableLambdaImpl as BestelenebilirLambda

/** ComposableLambdaImpl gövdelerde (anahtar, gövde, izlenen) sırasıyla kurulur; gövde zaten bir ComposableLambdaImpl ise odur. */
internal fun ComposableLambdaImpl(key: Int, block: Any?, tracked: Boolean) = block as? BestelenebilirLambda ?: BestelenebilirLambda(key, tracked, block)

/**
 * Denetimsiz tür dönüşümü. ComposableLambdaImpl Function2..21'in hepsini uygular; Kotlin'in işlev türüne
 * `as` dönüşümü ilk uyanı (Function2) arity sayar ve ClassCastException atar, bu yüzden burada yalnız JVM checkcast kalır.
 */
internal fun <T> Any.olarak(): T = this as T

/** Tek öge: ComposableLambdaImpl bir `LazyItemScope.() -> Unit` olarak geçer. */
internal fun LazyListIntervalContent.item(key: Any? = null, contentType: Any? = null, content: BestelenebilirLambda) =
    item(key, contentType, content.olarak<@Composable LazyItemScope.() -> Unit>())

/** Sayılı ögeler: anahtar ve tür uyarlayıcıları `(Int) -> Any?` işlevleridir. */
internal fun LazyListIntervalContent.items(count: Int, key: Any?, contentType: Any?, itemContent: BestelenebilirLambda) =
    items(count, key?.olarak<(Int) -> Any>(), contentType!!.olarak<(Int) -> Any?>(), itemContent.olarak<@Composable LazyItemScope.(Int) -> Unit>())

/** Anahtar seçici: ögenin türüne göre kararlı bir anahtar (içerikte tür öneki, kanalda akış kimliği). */
internal fun ogeAnahtari(tur: Int): (Any?) -> Any = { oge ->
    when (oge) {
        is ListeOgesi -> oge.tur + oge.id
        is Icerik -> (if (oge is Film) "f" else "d") + oge.id
        is Kanal -> oge.akisId
        is Kategori -> oge.id
        else -> oge!!
    }
}

/** Anahtar uyarlayıcı: sıradaki ögeyi seçiciye verir. */
internal fun siraAnahtari(secici: (Any?) -> Any?, tur: Int, liste: List<*>) =
    KatalogItemsKeyLambda(tur, liste, secici)


/** Son aramalar bölümü (AramaSonAramalarBolumu) tek öge olarak. */
internal fun sonAramalarOgesi(durumu: UygulamaDurumu, sorgu: MutableState<String>, tur: Int): @Composable LazyItemScope.() -> Unit =
    { with(AramaSonAramalarBolumu(durumu, sorgu, tur)) { Icerik() } }

/** Tür 4: "Tümü" çipi (tumuCipi); öbürleri "sonuç yok" satırı (sonucYok). */
internal fun tumuCipiYaDaSonucYok(sorgu: MutableState<*>, tur: Int) =
    if (tur == 4) tumuCipi(sorgu as MutableState<String?>) else sonucYok(sorgu as MutableState<String>)

/** Kanal sonuçlarının ögeleri (AramaKanalSatiri). */
internal fun kanalSonucuOgeleri(
    kanallar: List<*>, durumu: UygulamaDurumu, sonuc: AramaSonucu, sorgu: MutableState<String>, tur: Int,
): @Composable LazyItemScope.(Int) -> Unit =
    { i -> with(AramaKanalSatiri(kanallar as List<Kanal>, durumu, sonuc, sorgu, tur)) { Icerik(i) } }

/** Canlı TV kategori listesinin sabit ögesi (TvCanliKategoriItem). */
internal fun canliKategoriOgesi(durum: CanliDurum, tur: Int): @Composable LazyItemScope.() -> Unit =
    { with(TvCanliKategoriItem(durum, tur)) { Icerik() } }

/** Yaşam döngüsü dinleyicisi (YasamDongusuDinleyici): durum ve yaşam işlemleri bu sırayla. */
internal fun yasamDinleyicisi(bayrak: Ref.BooleanRef, durum: MutableState<*>, yasam: MutableState<*>) =
    YasamDongusuDinleyici(bayrak, durum as MutableState<() -> Unit>, yasam as MutableState<() -> Unit>)

/** DisposableEffect sonucu: bırakılınca dinleyiciyi sahibin yaşam döngüsünden çıkarır. */
internal fun birakmaSonucu(ev: LifecycleOwner, tur: Int, dinleyici: LifecycleObserver) =
    object : DisposableEffectResult {
        override fun dispose() = ev.lifecycle.removeObserver(dinleyici)
    }


/** SecimPaneli'nin kanal ögesi: `secimPaneliItems`'in kanal satırı (numara, logo, ad, favori, gizle; ilk kanalın yıldızı odağı alır). */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
internal fun secimPaneliKanalOgesi(a: Any?, b: Any?, c: Any?, d: Any?): Any =
    LazyListIntervalContent {}.apply { secimPaneliItems(a as List<Kanal>, b as Kutuphane, c as List<Kanal>, d as FocusRequester) }.intervals[0].value.item

/** Arama listesinin bölüm başlıkları. */
internal object AramaBasliklari {
    val filmlerVeDiziler: @Composable LazyItemScope.() -> Unit = { Text("FİLMLER VE DİZİLER", style = Yazi.Etiket) }
    val kanallar: @Composable LazyItemScope.() -> Unit = { Text("KANALLAR", style = Yazi.Etiket) }
}

/** Ayarlar listesinin bölüm başlıkları. */
internal object AyarlarBasliklari {
    val hesap: @Composable LazyItemScope.() -> Unit = { Text("HESAP", style = Yazi.Etiket) }
    val oynatma: @Composable LazyItemScope.() -> Unit = { Text("OYNATMA", style = Yazi.Etiket) }
    val gorunum: @Composable LazyItemScope.() -> Unit = { Text("GÖRÜNÜM", style = Yazi.Etiket) }
    val kanallarVeYedek: @Composable LazyItemScope.() -> Unit = { Text("KANALLAR VE YEDEK", style = Yazi.Etiket) }
    val uygulama: @Composable LazyItemScope.() -> Unit = { Text("UYGULAMA", style = Yazi.Etiket) }
}
