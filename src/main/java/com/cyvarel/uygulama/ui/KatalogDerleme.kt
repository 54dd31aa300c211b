/*
 * Katalog, platformlar ve Listem gövdelerinin derlenmesi için yardımcılar.
 * Gövdeler uygulamanın kendi bileşenlerini ve yerleşim yardımcılarını buradaki KatalogDerleme nesnesi üzerinden,
 * composer ve değişim bayraklarıyla çağırır.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Bolum
import com.cyvarel.uygulama.veri.Cihaz
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Kanal

/** Katalog/Listem gövdelerinin çağırdığı yardımcılar (ham Float = dp, ham Long = renk ya da sp). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "FunctionName")
internal object KatalogDerleme {
    // --- Düğüm yazımı ---
    /** Düğümün bileşik anahtarını yazar (hatırla, sonra uygula). */
    fun m(anahtar: Int, composer: Composer, deger: Int, ayar: ComposeUiNode.(Int) -> Unit) {
        // Stores deger in the current remembered slot before the node update is scheduled.
        composer.updateRememberedValue(deger)
        // Composer.apply queues ayar to run on the node being built, with deger as its argument.
        composer.apply(deger, ayar)
    }

    // --- Uygulama bileşenlerinin düşürülmüş biçimleri ---
    fun AfisKarti(
        icerik: Icerik, altSatir: String?, modifier: Modifier?, kartModifier: Modifier?, platform: String?, odaklaninca: (() -> Unit)?,
        onClick: () -> Unit, composer: Composer, changed: Int, varsayilan: Int,
    ) = com.cyvarel.uygulama.ui.AfisKarti(icerik, altSatir, modifier, kartModifier, platform, odaklaninca, onClick, composer, changed, varsayilan)

    /** OdakKutu-EOp_iR4: köşe ham Float dp, renk ham Long (varsayılan maskesi: 1 köşe, 2 renk). */
    fun OdakKutu_EOp_iR4(
        modifier: Modifier?, kose: Float, renk: Long, odaklaninca: (() -> Unit)?, onClick: () -> Unit, icerik: Any,
        composer: Composer, changed: Int, varsayilan: Int,
    ) = OdakKutu(modifier, kose.dp, renk.renk(), odaklaninca, onClick, icerik, composer, changed, varsayilan)

    /**
     * Same target as the KalanDerleme wrapper, but onClick is already typed here, so no cast is
     * needed.
     */
    fun KategoriSatiri(ad: String, adet: Int, secili: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.KategoriSatiri(ad, adet, secili, onClick) }

    /**
     * kanallar passes through untyped as List<*>. FavoriKanalKarti receives it exactly as given.
     */
    fun FavoriKanalKarti(kanal: Kanal, durumu: UygulamaDurumu, kanallar: List<*>, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.FavoriKanalKarti(kanal, durumu, kanallar) }

    /** PlatformKutusu, R8'in dizdiği sırayla: adet, bayraklar, composer, modifier, ad, tıklama, seçili. */
    fun PlatformKutusu(adet: Int, changed: Int, composer: Composer, modifier: Modifier, ad: String, tikla: Function0<*>, secili: Boolean) =
        composer.call(changed) { com.cyvarel.uygulama.ui.PlatformKutusu(ad, adet, secili, modifier, tikla as () -> Unit) }

    /** AyarCipi, aynı sırayla (ikinci bayrak kullanılmaz). */
    fun AyarCipi(changed: Int, changed1: Int, composer: Composer, modifier: Modifier, etiket: String, tikla: Function0<*>, secili: Boolean) =
        composer.call(changed) { com.cyvarel.uygulama.ui.AyarCipi(etiket, secili, modifier, tikla as () -> Unit) }

    /** RakamTusu, aynı sırayla; seçili bayrağı tuşun etkinliğidir. */
    fun RakamTusu(changed: Int, changed1: Int, composer: Composer, modifier: Modifier, metin: String, tikla: Function0<*>, aktif: Boolean) =
        composer.call(changed) { com.cyvarel.uygulama.ui.RakamTusu(metin, modifier, aktif, tikla as () -> Unit) }

    /**
     * This and the next three wrappers pass only their own arguments to the composable. changed
     * goes to composer.call.
     */
    fun TvPlatformlar(durumu: UygulamaDurumu, aktif: Boolean, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.TvPlatformlar(durumu, aktif) }

    /**
     * durumu and aktif go straight to TvAnaSayfa.
     */
    fun TvAnaSayfa(durumu: UygulamaDurumu, aktif: Boolean, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.TvAnaSayfa(durumu, aktif) }

    /**
     * acik is passed in the position TvAyarlar expects for its second parameter.
     */
    fun TvAyarlar(durumu: UygulamaDurumu, acik: Boolean, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.TvAyarlar(durumu, acik) }

    /**
     * kod and aktif pass through unchanged.
     */
    fun KodKutulari(kod: String, aktif: Boolean, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.KodKutulari(kod, aktif) }

    /**
     * The cast to List<String> is unchecked, so the element types are not verified at this point.
     */
    fun SecimPaneli(baslik: String, secenekler: List<*>, secili: String?, modifier: Modifier, bitti: (Int, String) -> Unit, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.SecimPaneli(baslik, secenekler as List<String>, secili, modifier, bitti) }

    /** Numara girişi: yazılan metin, kanallar, (eşleşen kanal), canlı durum, tamamlanınca. */
    fun TvNumaraGirisi(metin: String, kanallar: List<Kanal>, kanal: Kanal?, durum: CanliDurum, tamamla: () -> Unit, composer: Composer, changed: Int) =
        composer.call(changed) {
            // remember runs its initializer only on the first composition, so metin seeds the
            // state once.
            val numara = remember { mutableStateOf(metin) }
            // Writing metin on every composition keeps the state in step with later text. Without
            // this line it would keep the first value. An equal value causes no state change under
            // the default structural equality.
            numara.value = metin
            // durum comes before kanallar in the callee's order, and Modifier is passed as the
            // plain empty modifier.
            com.cyvarel.uygulama.ui.TvNumaraGirisi(numara, durum, kanallar, tamamla, Modifier)
        }

    /**
     * Arguments keep the same order in SecimSatiri, alt included as nullable.
     */
    fun SecimSatiri(metin: String, secili: Boolean, modifier: Modifier, alt: String?, tiklandi: () -> Unit, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.SecimSatiri(metin, secili, modifier, alt, tiklandi) }

    /**
     * Order changes here: odaklaninca goes before tikla in MenuHapi. Swapping them would make
     * focus trigger the click action.
     */
    fun MenuHapi(yazi: String, secili: Boolean, mod: Modifier, tikla: () -> Unit, odaklaninca: () -> Unit, composer: Composer, changed: Int) =
        composer.call(changed) { com.cyvarel.uygulama.ui.MenuHapi(yazi, secili, mod, odaklaninca, tikla) }

    /** Cihaz kartı: ad, tür ve son görülme; seçiliyken vurgu kenarlığı. */
    fun CihazKarti(cihaz: Cihaz, secili: Boolean, modifier: Modifier, icModifier: Modifier, tikla: () -> Unit, composer: Composer, changed: Int) =
        composer.call(changed) {
            // The caller's modifier gets fillMaxWidth. A selected card uses VurguYumusak and any
            // other uses Cip, both with a 12 dp corner.
            OdakKutu(modifier.fillMaxWidth(), 12.dp, if (secili) Renk.VurguYumusak else Renk.Cip, onClick = tikla) {
                // Padding goes on icModifier, the inner content, so the outer box keeps the
                // caller's modifier untouched.
                Column(icModifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
                    // The device name is shown in white, in the body style.
                    Text(cihaz.ad, style = Yazi.Govde, color = Color.White)
                    // Only tur exactly "tv" shows "TV"; any other value, including "TV", shows
                    // "Telefon". Blank parts are dropped. Example: "tv" with an empty son gives
                    // "TV", and "phone" with son "2 saat" gives "Telefon · 2 saat".
                    Text(listOf(if (cihaz.tur == "tv") "TV" else "Telefon", cihaz.son).filter { it.isNotBlank() }.joinToString(" · "), style = Yazi.Kucuk)
                }
            }
        }

    /** Telefonda sonraki bölüm kartı: SonrakiBolum'un telefon biçimi. */
    fun MobilSonrakiBolum(bolum: Bolum, otomatik: Boolean, oynat: () -> Unit, modifier: Modifier, kapat: () -> Unit, composer: Composer, changed: Int) =
        composer.call(changed) { SonrakiBolum(bolum, bolum.ad, false, otomatik, oynat, kapat, modifier) }

    /**
     * Delegates to the package-level tarihMetni and returns its result unchanged.
     */
    fun tarihMetni(tarih: String) = com.cyvarel.uygulama.ui.tarihMetni(tarih)

    // --- Yerleşim ve çizim (TvKatalogItemContent): Float ham dp, Long ham renk/sp ---
    fun getSp(boyut: Int): Long = boyut.sp.packedValue
    /**
     * Raw Float values count as dp here and in the helpers below: 48f becomes 48.dp.
     */
    fun height_3ABfNKs(modifier: Modifier, boy: Float) = modifier.height(boy.dp)
    /**
     * Sets both width and height to the same dp value.
     */
    fun size_3ABfNKs(modifier: Modifier, boyut: Float) = modifier.size(boyut.dp)
    /**
     * oran is a fraction, not dp: 0.5f fills half the available width.
     */
    fun fillMaxWidth(modifier: Modifier, oran: Float) = modifier.fillMaxWidth(oran)
    /**
     * Content outside sekil is clipped.
     */
    fun clip(modifier: Modifier, sekil: Shape) = modifier.clip(sekil)
    /**
     * The library's rectangle shape, exposed as a property for the callers.
     */
    val RectangleShape: Shape = androidx.compose.ui.graphics.RectangleShape
    /**
     * Unlike the raw Long colours elsewhere, renk already arrives as a Color here.
     */
    fun background_bw27NRU(modifier: Modifier, renk: Color, sekil: Shape) = modifier.background(renk, sekil)
    /**
     * Border width is converted from a raw Float to dp. Colour and shape pass unchanged.
     */
    fun border_xT4_qwU(modifier: Modifier, kalinlik: Float, renk: Color, sekil: Shape) = modifier.border(kalinlik.dp, renk, sekil)
    /** padding-qDBjuR0$default: başlangıç, üst, son, alt (maskedeki varsayılanlar 0 dp). */
    fun `padding_qDBjuR0$default`(modifier: Modifier, bas: Float, ust: Float, son: Float, alt: Float, maske: Int) =
        modifier.padding(bas.dp, ust.dp, son.dp, alt.dp)
    /** clickable-XHw0xAI$default: maske, modifier, tıklama etiketi, tıklama, etkin (maskede varsayılan). */
    fun `clickable_XHw0xAI$default`(maske: Int, modifier: Modifier, etiket: String?, tikla: () -> Unit, etkin: Boolean) =
        modifier.clickable(onClickLabel = etiket, onClick = tikla)
    /**
     * Returns the foundation Box measure policy for the alignment. kisitlar is passed as the flag
     * that decides whether minimum constraints propagate to children.
     */
    fun maybeCachedBoxMeasurePolicy(hiza: Alignment, kisitlar: Boolean) =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(hiza, kisitlar)
    /** RowScope.weight$default: el ile sürülen satır düğümünün çocuğuna ağırlık. */
    fun `weight$default`(agirlik: Float): Modifier = with(RowScopeInstance) { Modifier.weight(agirlik) }
    /**
     * The Spacer is called with changed 0 inside composer.call; only the modifier sizes it.
     */
    fun Spacer(composer: Composer, modifier: Modifier) = composer.call(0) { androidx.compose.foundation.layout.Spacer(modifier) }
    /**
     * Values are in start, top, end, bottom order, each converted from raw Float to dp.
     */
    fun PaddingValuesImpl(bas: Float, ust: Float, son: Float, alt: Float) = PaddingValues(bas.dp, ust.dp, son.dp, alt.dp)
    /**
     * renk is passed as the icon's tint, and aciklama as its content description.
     */
    fun Icon_ww6aTOc(ikon: ImageVector, aciklama: String?, modifier: Modifier, renk: Color, composer: Composer, changed: Int) =
        composer.call(changed) { Icon(ikon, aciklama, modifier, renk) }
    /** LazyRow'un düşürülmüş biçimi; varsayılan maskesi 0 modifier, 1 state, 3 ters, 5 dikey hiza, 6 fling, 7 kaydırma. */
    fun LazyRow(
        modifier: Modifier?, state: Any?, dolgu: PaddingValues, ters: Boolean, aralik: Arrangement.Horizontal, hiza: Alignment.Vertical?,
        fling: Any?, kaydirma: Boolean, icerik: (LazyListScope) -> Unit, composer: Composer, changed: Int, varsayilan: Int,
    ) = composer.call(changed) {
        // A null modifier becomes Modifier and a null hiza becomes Top. The row is reversed only
        // when varsayilan(3) is unset and ters is true. Scrolling is on when varsayilan(7) is set,
        // whatever kaydirma says. state and fling are not passed, so LazyRow uses its own.
        androidx.compose.foundation.lazy.LazyRow(
            modifier ?: Modifier, contentPadding = dolgu, reverseLayout = !varsayilan.varsayilan(3) && ters, horizontalArrangement = aralik,
            verticalAlignment = hiza ?: Alignment.Top, userScrollEnabled = varsayilan.varsayilan(7) || kaydirma, content = icerik,
        )
    }
    /** TextStyle.copy-p1EtxEg$default: renk (0), yazı boyu (1) ve satır yüksekliği (17) maskede verilmişse uygulanır. */
    fun `copy_p1EtxEg$default`(
        stil: TextStyle, renk: Long, boyut: Long, kalinlik: FontWeight?, bicem: FontStyle?, aralik: Long, satir: Long,
        a: Any?, b: Any?, maske: Int,
    ): TextStyle = stil.copy(
        color = if (maske.varsayilan(0)) stil.color else renk.renk(),
        fontSize = if (maske.varsayilan(1)) stil.fontSize else TextUnit(boyut),
        lineHeight = if (maske.varsayilan(17)) stil.lineHeight else TextUnit(satir),
    )
    /** material3 Text'in düşürülmüş biçimi; renk ham Long ya da Color gelir. */
    fun Text__4IGK_g(
        metin: String, modifier: Modifier?, renk: Any, boyut: Long, stil: FontStyle?, kalinlik: FontWeight?, aile: androidx.compose.ui.text.font.FontFamily?,
        aralik: Long, susleme: androidx.compose.ui.text.style.TextDecoration?, hiza: androidx.compose.ui.text.style.TextAlign?, satir: Long, tasma: Int,
        sar: Boolean, enCok: Int, enAz: Int, yerlesim: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, v: Int,
    ) = Derleme.Text__4IGK_g(metin, modifier, (renk as? Color)?.value?.toLong() ?: renk as Long, boyut, stil, kalinlik, aile, aralik, susleme,
        hiza, satir, tasma, sar, enCok, enAz, yerlesim, style, composer, changed, changed1, v)
}

/** Seçim paneli kanal satırlarının zemini. */
internal val PANEL_RENGI = Renk.Panel

/** Sırala düğmesi: sıralamayı döndürür (KatalogSiralamaAksiyonu tür 0). */
internal fun TvKatalogSortClick(katalog: KatalogDurumu, tur: Int) = KatalogSiralamaAksiyonu(tur, katalog)

/** Kategori şeridi: "Tümü" çipi ve kategori çipleri; seçilen kategori kataloğun kategoriId'si olur. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun CategoryRowContent(kategoriler: List<*>, tur: Int, katalog: KatalogDurumu): (LazyListScope) -> Unit = { kapsam ->
    kapsam.item { KucukCiplerLambda(2, katalog)() }
    kapsam.items(kategoriler.size) { i ->
        val k = kategoriler[i] as com.cyvarel.uygulama.veri.Kategori
        // Each element is cast to Kategori, and any other type throws. A click writes k.id into
        // katalog.kategoriId. Every chip whose id equals the current kategoriId shows as selected.
        SecimCipi(k.ad, katalog.kategoriId == k.id) { katalog.kategoriId = k.id }
    }
}

/** Şifre alanının göster/gizle düğmesi: durumu tersine çevirir. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun PasswordVisibilityToggle(gorunur: androidx.compose.runtime.MutableState<*>, tur: Int): () -> Unit =
    { (gorunur as androidx.compose.runtime.MutableState<Boolean>).value = !gorunur.value }

// --- TV katalog ızgarası (IzgaraVeDinleyiciLambda tür 0) parçaları ---
internal fun TvKatalogUstKisim(katalog: KatalogDurumu, kategoriler: List<*>, film: Boolean, ogeler: List<*>, tur: Int) =
    TvKatalogItemContent(katalog, kategoriler, film, ogeler, tur)

/**
 * Passes the film flag and the content state to TvKatalogErrorContent in that order.
 */
internal fun TvKatalogHataKismi(film: Boolean, icerik: IcerikDurumu) = TvKatalogErrorContent(film, icerik)

/**
 * The cast to List<Icerik> is unchecked. A wrong element type surfaces only when an element is
 * read as Icerik.
 */
@Suppress("UNCHECKED_CAST")
internal fun TvKatalogOgeIcerigi(ogeler: List<*>, ic: IcerikDurumu, hedefId: Int?, hedef: androidx.compose.ui.focus.FocusRequester,
    katalog: KatalogDurumu, durumu: UygulamaDurumu) = KatalogGridItemContent(ogeler as List<Icerik>, ic, hedefId, hedef, katalog, durumu)

/** Izgara öğe aralıkları: 5-8 tam satır (başlık, yükleniyor, hata, boş liste); 9 kartların anahtarı (içerik kimliği). */
@Suppress("UNUSED_PARAMETER")
internal fun TamSatirAraligi(tur: Int): androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope.() -> androidx.compose.foundation.lazy.grid.GridItemSpan =
    { androidx.compose.foundation.lazy.grid.GridItemSpan(maxLineSpan) }

/** items(liste, key) anahtar seçicisi: i. öğenin kimliği. */
@Suppress("UNUSED_PARAMETER")
internal fun TvKatalogOgeAnahtari(tur: Int, ogeler: List<*>, anahtar: Any?): (Int) -> Any = { i -> (ogeler[i] as Icerik).id }

/** items(liste) içerik türü: kartların hepsi aynı tür. */
@Suppress("UNUSED_PARAMETER")
internal fun TvKatalogOgeTuru(tur: Int, ogeler: List<*>): (Int) -> Any? = { "içerik" }

/** Izgaranın sabit satırları: boş liste ve yükleniyor. */
internal object KatalogSabitIcerikler {
    /**
     * Built once with the object, so the empty-list row reuses the same composable content.
     */
    val bosListeOgesi: @Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.() -> Unit = { BosMesaj("Bu tür için içerik bulunamadı.") }
    /**
     * A centred "Yükleniyor" text at 20 sp in Renk.Yazi2, full width with 28 dp padding.
     */
    val yukleniyorOgesi: @Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.() -> Unit = {
        Text("Yükleniyor", color = Renk.Yazi2, fontSize = 20.sp, modifier = Modifier.fillMaxWidth().padding(28.dp),
            textAlign = androidx.compose.ui.text.style.TextAlign.Center)
    }
}

/** ComposableLambdaImpl(anahtar, gövde, izlenen) sırasıyla: el ile yazılmış gövde nesnesi doğrudan içerik olarak geçer. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun <T> katalogGovdesi(anahtar: Int, govde: Any, izlenen: Boolean): T = govde as T

/** Arrangement.spacedBy-0680j_4: aralık ham Float dp olarak gelir. */
@Suppress("UnusedReceiverParameter")
internal fun Arrangement.katalogAraligi(aralik: Float) = Arrangement.spacedBy(aralik.dp)
