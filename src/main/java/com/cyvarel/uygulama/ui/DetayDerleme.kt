/*
 * Film/dizi sayfası, VOD oynatıcı ve yönlendirici gövdelerinin (BaslikliIcerikYenidenCizim, TvBilgiYenidenCizim,
 * IkiArgumanliYenidenCizim, KontrollerGosterici, TvSonrakiBolumGosterici, EkranYenidenCizim) çağırdığı düşürülmüş
 * (lowered) aşırı yüklemeler; Derleme.kt'deki `composer.call` kalıbıyla. Uygulamada karşılığı olmayan birkaç küçük
 * parça (TvDetayKabugu, ArkaPlandaDur, KategoriOku, AyarYanPaneli, TvKanalBilgisi) çağıranlarından, en az biçimde
 * yazıldı.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.cyvarel.uygulama.veri.Bolum
import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.Duyuru
import com.cyvarel.uygulama.veri.Film
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Izleme
import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Program
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.text.style.TextOverflow

/**
 * Turns content received as a plain object back into a composable lambda. The cast is unchecked,
 * so a wrong object only fails when it is invoked: a composable lambda is called as a (Composer,
 * Int) function, and anything else gives a ClassCastException there.
 */
@Suppress("UNCHECKED_CAST")
private fun Any.composable(): @Composable () -> Unit = this as @Composable () -> Unit

// --- Sayfalar (yönlendiricinin dalları) ---

@JvmName("FilmSayfasiHam")
fun FilmSayfasi(film: Film, durumu: UygulamaDurumu, tv: Boolean, composer: Composer, changed: Int) =
    composer.call(changed) { FilmSayfasi(film, durumu, tv) }

/**
 * Like every overload here, it goes through Composer.call, which keeps only bit 0 of changed. For
 * example, changed 0b1011 becomes 1. The other bits are cleared, so the callee compares its
 * arguments itself.
 */
@JvmName("DiziSayfasiHam")
fun DiziSayfasi(dizi: Dizi, durumu: UygulamaDurumu, tv: Boolean, composer: Composer, changed: Int) =
    composer.call(changed) { DiziSayfasi(dizi, durumu, tv) }

/**
 * The JVM name keeps this overload from clashing with the composable's own JVM signature, which
 * also ends in a Composer and an Int.
 */
@JvmName("VodOynaticiEkraniHam")
fun VodOynaticiEkrani(ekran: Ekran.VodOynatici, durumu: UygulamaDurumu, tv: Boolean, composer: Composer, changed: Int) =
    composer.call(changed) { VodOynaticiEkrani(ekran, durumu, tv) }

/**
 * Forwards the player route's screen object and tv flag unchanged; only the flags are reduced.
 */
@JvmName("OynaticiEkraniHam")
fun OynaticiEkrani(e: Ekran.Oynatici, durumu: UygulamaDurumu, tv: Boolean, composer: Composer, changed: Int) =
    composer.call(changed) { OynaticiEkrani(e, durumu, tv) }

/**
 * Same pattern for the device-selection route.
 */
@JvmName("CihazSecEkraniHam")
fun CihazSecEkrani(e: Ekran.CihazSec, durumu: UygulamaDurumu, tv: Boolean, composer: Composer, changed: Int) =
    composer.call(changed) { CihazSecEkrani(e, durumu, tv) }

/**
 * Same pattern for the preparing route.
 */
@JvmName("HazirlaniyorEkraniHam")
fun HazirlaniyorEkrani(e: Ekran.Hazirlaniyor, durumu: UygulamaDurumu, tv: Boolean, composer: Composer, changed: Int) =
    composer.call(changed) { HazirlaniyorEkrani(e, durumu, tv) }

/**
 * Takes no tv flag, matching the two-argument composable it forwards to.
 */
@JvmName("TasindiEkraniHam")
fun TasindiEkrani(ozet: TasimaOzeti, durumu: UygulamaDurumu, composer: Composer, changed: Int) =
    composer.call(changed) { TasindiEkrani(ozet, durumu) }

/**
 * Forwards the focus target as given, so focus goes to the same FocusRequester the caller holds.
 */
@JvmName("SayfaHedefiHam")
fun SayfaHedefi(durumu: UygulamaDurumu, hedef: FocusRequester, composer: Composer, changed: Int) =
    composer.call(changed) { SayfaHedefi(durumu, hedef) }

// --- Parçalar ---

@JvmName("KunyeSatiriHam")
fun KunyeSatiri(etiket: String, deger: String, composer: Composer, changed: Int) = composer.call(changed) { KunyeSatiri(etiket, deger) }

/**
 * Vitrin overload for phones: state first, then the content item.
 */
@JvmName("MobilVitrinHam")
fun MobilVitrin(durumu: UygulamaDurumu, icerik: Icerik, composer: Composer, changed: Int) = composer.call(changed) { MobilVitrin(durumu, icerik) }

/**
 * Phone live overload: the live state comes before the app state, unlike the TV pair.
 */
@JvmName("MobilCanliHam")
fun MobilCanli(canli: CanliDurum, durumu: UygulamaDurumu, composer: Composer, changed: Int) = composer.call(changed) { MobilCanli(canli, durumu) }

/**
 * Forwards the other-device card with its watch record.
 */
@JvmName("BaskaCihazKartiHam")
fun BaskaCihazKarti(durumu: UygulamaDurumu, iz: Izleme, composer: Composer, changed: Int) = composer.call(changed) { BaskaCihazKarti(durumu, iz) }

/**
 * Forwards the announcement card with its announcement.
 */
@JvmName("DuyuruKartiHam")
fun DuyuruKarti(durumu: UygulamaDurumu, d: Duyuru, composer: Composer, changed: Int) = composer.call(changed) { DuyuruKarti(durumu, d) }

/** detay ve ekstra öğeleri ham `Function3` (Modifier, Composer, Int) nesneleri olarak gelir. */
@Suppress("UNCHECKED_CAST")
@JvmName("KartDugmeleriHam")
fun KartDugmeleri(detay: Any, ekstra: List<*>, composer: Composer, changed: Int) = composer.call(changed) {
    // Both casts are unchecked, including the element type of the list. A non-composable entry in
    // ekstra only fails when that button is drawn.
    KartDugmeleri(detay as @Composable (Modifier) -> Unit, ekstra as List<@Composable (Modifier) -> Unit>)
}

/**
 * modifier may be null here and is passed on as null, not replaced with Modifier.
 */
@JvmName("AnahtarHam")
fun Anahtar(acik: Boolean, modifier: Modifier?, onCheckedChange: (Boolean) -> Unit, composer: Composer, changed: Int) =
    composer.call(changed) { Anahtar(acik, modifier, onCheckedChange) }

/**
 * with(kutu) makes the given BoxScope the receiver, so the markers are placed inside the caller's
 * box.
 */
@JvmName("BolumIsaretleriHam")
fun BolumIsaretleri(kutu: BoxScope, bitti: Boolean, oran: Float?, composer: Composer, changed: Int) =
    composer.call(changed) { with(kutu) { BolumIsaretleri(bitti, oran) } }

/** Gövdede bayraklar ve composer önde, `acik` sonda gelir. */
@JvmName("GozDugmesiHam")
fun GozDugmesi(changed: Int, composer: Composer, modifier: Modifier, onClick: () -> Unit, acik: Boolean) =
    composer.call(changed) { GozDugmesi(acik, modifier, onClick) }

/**
 * The title row's content is rebuilt from the raw object with composable() before it is forwarded.
 */
@JvmName("SatirBaslikliHam")
internal fun SatirBaslikli(baslik: String, icerik: Any, composer: Composer, changed: Int) =
    composer.call(changed) { SatirBaslikli(baslik, icerik.composable()) }

/** TV detay kabuğu: arka plan görseli üstünde içerik (DetayKabugu'nun TV biçimi). */
@Composable
fun TvDetayKabugu(arkaPlan: String?, icerik: @Composable () -> Unit) = DetayKabugu(arkaPlan, true, icerik)

/**
 * Raw overload of the TV shell; the content object goes through composable(), and the shell always
 * passes true for the TV layout.
 */
@JvmName("TvDetayKabuguHam")
fun TvDetayKabugu(arkaPlan: String?, icerik: Any, composer: Composer, changed: Int) =
    composer.call(changed) { TvDetayKabugu(arkaPlan, icerik.composable()) }

/** Uygulama arka plana geçince [dur], geri gelince [devam] çalışır (YasamDongusuDinleyici ile). */
@Composable
fun ArkaPlandaDur(dur: () -> Unit, devam: () -> Unit) {
    // The effect below is keyed on this owner, so it is disposed and registered again only when
    // the lifecycle owner changes.
    val ev = LocalLifecycleOwner.current
    // rememberUpdatedState lets the registered callbacks call the latest dur even if the caller
    // passes a new lambda on a later recomposition, without restarting the effect.
    val durGuncel = rememberUpdatedState(dur)
    // Same for devam. The wrappers below read .value when they are called, so they always reach
    // the current callbacks.
    val devamGuncel = rememberUpdatedState(devam)
    // Dinleyici ve bırakılınca çıkarılması: ListeIcerigiVeIsleyiciler dalı 9.
    DisposableEffect(ev) { ListeIcerigiVeIsleyiciler(ev, mutableStateOf({ durGuncel.value() }), mutableStateOf({ devamGuncel.value() })).invoke(null) as DisposableEffectResult }
}

/**
 * Raw overload that runs the lifecycle hook under the given composer.
 */
@JvmName("ArkaPlandaDurHam")
fun ArkaPlandaDur(dur: () -> Unit, devam: () -> Unit, composer: Composer, changed: Int) = composer.call(changed) { ArkaPlandaDur(dur, devam) }

/** Kategori şeridinin kaydırma oku: simge düğmesi. */
@Composable
fun KategoriOku(ikon: ImageVector, onClick: () -> Unit) = IkonDugme(ikon, "", dolgu = true, onClick = onClick)

/**
 * Raw overload of the scroll arrow; the icon and click handler are forwarded as they are.
 */
@JvmName("KategoriOkuHam")
fun KategoriOku(ikon: ImageVector, onClick: () -> Unit, composer: Composer, changed: Int) = composer.call(changed) { KategoriOku(ikon, onClick) }

/** Ayar sayfasının yan paneli: Hakkında bölümünde raporda neyin gönderildiği (AyarYanPaneliLambda). */
@Suppress("UNCHECKED_CAST")
@Composable
fun AyarYanPaneli(bolumu: AyarBolumu, modifier: Modifier, acikErisim: Boolean) {
    // Only the About section draws anything; for every other section the function emits nothing.
    // The panel content is an AyarYanPaneliLambda object cast to a ColumnScope composable, so it
    // must really be one.
    if (bolumu == AyarBolumu.Hakkinda) Column(modifier.background(Renk.Panel, RoundedCornerShape(18.dp)).padding(20.dp), Arrangement.spacedBy(10.dp),
        content = AyarYanPaneliLambda(acikErisim) as Any as @Composable ColumnScope.() -> Unit)
}

/**
 * Raw overload; the section, modifier and access flag pass straight through.
 */
@JvmName("AyarYanPaneliHam")
fun AyarYanPaneli(bolumu: AyarBolumu, modifier: Modifier, acikErisim: Boolean, composer: Composer, changed: Int) =
    composer.call(changed) { AyarYanPaneli(bolumu, modifier, acikErisim) }

/**
 * Seçili kanalın bilgisi (TV): ad, odaktaki program (yoksa şimdiki) saati ve açıklamasıyla, şimdiki programda sıradaki,
 * OK'un ne yapacağı (TvCanli'nin sağ sütunundaki satırlar).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun TvKanalBilgisi(kanal: Kanal, program: Program?, durum: CanliDurum, durumu: UygulamaDurumu, liste: List<*>, modifier: Modifier) =
    Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Takes the current and following programme of this channel from the live state; either
        // can be null.
        val (simdi, sonraki) = simdiSonraki(durum, kanal)
        // The focused programme wins; with no focus the current one is shown, and p is null only
        // when both are missing.
        val p = program ?: simdi
        // True only for a programme that starts after the wall-clock time now; a null p gives
        // false.
        val ileri = p != null && p.bas > System.currentTimeMillis()
        Text(kanal.ad, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold)
        // The "Şimdi · " prefix appears only when the shown programme is the current one, for
        // example "Şimdi · 20:00–21:00  Haberler".
        p?.let { Text("${if (it == simdi) "Şimdi · " else ""}${saat(it.bas)}–${saat(it.bit)}  ${it.baslik}", style = Yazi.Govde) }
        // isNullOrBlank is true for a null p, so p!! is reached only when p exists and has a
        // description.
        if (!p?.aciklama.isNullOrBlank()) Text(p!!.aciklama, style = Yazi.Kucuk, maxLines = 4, overflow = TextOverflow.Ellipsis)
        // When p and simdi are both null, p == simdi holds, so the next programme is still listed
        // whenever it exists.
        if (sonraki != null && p == simdi) Text("Sonra · ${saat(sonraki.bas)}  ${sonraki.baslik}", style = Yazi.Kucuk)
        // p!! is evaluated only when ileri is true, which needs a non-null p. The reminder is
        // looked up by start time and the channel's akisId, so the hint toggles between setting
        // and removing it; a programme that is not in the future opens the channel.
        TusIpucu("OK", if (!ileri) "Kanalı aç" else if (durumu.kutuphane.hatirlaticiVarMi(p!!.bas, kanal.akisId)) "Hatırlatıcıyı kaldır" else "Hatırlatıcı kur")
    }

/**
 * Raw overload; all six arguments are forwarded in order.
 */
@JvmName("TvKanalBilgisiHam")
fun TvKanalBilgisi(kanal: Kanal, program: Program?, durum: CanliDurum, durumu: UygulamaDurumu, liste: List<*>, modifier: Modifier, composer: Composer, changed: Int) =
    composer.call(changed) { TvKanalBilgisi(kanal, program, durum, durumu, liste, modifier) }

// --- VOD oynatıcı ---

/** Sıradaki bölüm kartının TV biçimi: SonrakiBolum'a gider (altBaslik kartta yer almaz). */
@Suppress("UNUSED_PARAMETER")
@JvmName("TvSonrakiBolumHam")
fun TvSonrakiBolum(u: UygulamaDurumu, bolum: Bolum?, baslik: String?, altBaslik: String?, otomatik: Boolean, oynat: () -> Unit, kapat: () -> Unit,
    composer: Composer, changed: Int) = composer.call(changed) {
    // Draws nothing without an episode. A null title becomes empty, true selects the TV card, and
    // Modifier is the plain default.
    if (bolum != null) SonrakiBolum(bolum, baslik.orEmpty(), true, otomatik, oynat, kapat, Modifier)
}

/**
 * Kontroller'in 15 parametreli düşürülmüş biçimi (KontrollerGosterici): görüntü ve uyku durumu
 * taşımaz; sıradaki bölüm düğmesi [sonrakiVar] iken çıkar, görüntü 0 ve uyku kapalı gösterilir.
 */
@Suppress("UNUSED_PARAMETER")
@JvmName("KontrollerHam")
fun Kontroller(
    baslik: String?, altBaslik: String?, konumMs: Long, sureMs: Long, oynuyor: Boolean, tv: Boolean, menuOdak: FocusRequester,
    sonrakiVar: Boolean, geri: () -> Unit, sar: (Any?) -> Unit, git: (Any?) -> Unit, oynatDuraklat: () -> Unit,
    goruntuDegistir: () -> Unit, ayarlar: () -> Unit, sonraki: () -> Unit,
    composer: Composer, changed: Int, changed1: Int,
) = composer.call(changed) {
    // Maps the 15 values onto Kontroller. sar and git are wrapped so their Any? parameters fit, 0,
    // null and {} fill the picture and sleep slots, and sonraki is passed only when sonrakiVar is
    // true; false gives null.
    Kontroller(baslik.orEmpty(), altBaslik, konumMs, sureMs, oynuyor, tv, menuOdak, geri, { sar(it) }, { git(it) }, oynatDuraklat,
        0, goruntuDegistir, null, {}, if (sonrakiVar) sonraki else null, ayarlar)
}

// --- Telefon dizi sayfası parçaları (DiziDetayItem) ---

/** Yıl, tür, kalite ve ek bilgiler (ör. "2 sezon") tek satırda; puan rozetiyle (TvBilgi'deki satır). */
@Composable
fun DetayMeta(ic: Icerik, ekler: List<*>, durumu: UygulamaDurumu) =
    androidx.compose.foundation.layout.Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        // The score badge is drawn only when the content has a score.
        ic.puan?.let { PuanRozeti(it) }
        // Null year, type name or quality are dropped by listOfNotNull, and extras are appended
        // with toString. For example, 2020, "Dram", no quality and ["2 sezon"] give "2020 · Dram ·
        // 2 sezon".
        Text((listOfNotNull(ic.yil?.toString(), durumu.icerik.turAdi(ic), ic.kalite) + ekler.map { it.toString() }).joinToString(" · "), style = Yazi.Kucuk)
    }

/** Hap biçimli seçim çipi (sezon seçimi). */
@Composable
fun OdakHapi(text: String, secili: Boolean, onClick: () -> Unit) = SecimCipi(text, secili, yukseklik = 36.dp, onClick = onClick)

// --- DetayDiziSayfasiLambda'nın çağırdıkları ---

/** Telefon detay başlığı: arka plan görseli, alta doğru kararma, geri düğmesi ve ad. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MobilDetayBasi(arkaPlan: String?, ad: String, durumu: UygulamaDurumu, ic: Icerik) =
    androidx.compose.foundation.layout.Box(Modifier.fillMaxWidth().aspectRatio(16f / 10f)) {
        // The image fills the 16:10 box first, so every later child draws over it.
        Gorsel(arkaPlan, null, Modifier.fillMaxSize())
        // The gradient runs from transparent to the page background, and it must come after the
        // image to darken its lower part.
        androidx.compose.foundation.layout.Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color.Transparent, Renk.ArkaPlan))))
        // The back button sits at the top start corner and calls geriDon on the app state.
        IkonDugme(Ikon.getSolOk(), "Geri", Modifier.align(androidx.compose.ui.Alignment.TopStart).padding(12.dp), dolgu = true) { durumu.geriDon() }
        // The name is drawn last, over the gradient, at the bottom start corner and cut to two
        // lines.
        Text(ad, Modifier.align(androidx.compose.ui.Alignment.BottomStart).padding(20.dp), style = Yazi.Baslik, maxLines = 2)
    }

/**
 * Raw overload of the phone header; ic is forwarded even though the header only reads the image
 * and name.
 */
@JvmName("MobilDetayBasiHam")
fun MobilDetayBasi(arkaPlan: String?, ad: String, durumu: UygulamaDurumu, ic: Icerik, composer: Composer, changed: Int) =
    composer.call(changed) { MobilDetayBasi(arkaPlan, ad, durumu, ic) }

/**
 * Raw overload of the category row with its name, count, selection and click.
 */
@JvmName("KategoriSatiriHam")
fun KategoriSatiri(ad: String, adet: Int, secili: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
    composer.call(changed) { KategoriSatiri(ad, adet, secili, onClick) }

/**
 * The chip content arrives as a raw object and is converted with composable().
 */
@JvmName("KucukCiplerHam")
internal fun KucukCipler(icerik: Any, composer: Composer, changed: Int) = composer.call(changed) { KucukCipler(icerik.composable()) }

/** Telefon ayarlarındaki hesap özeti (0: OzetKarti) ve uyku süresi çipleri (1: UykuDakikaSecici). */
@Suppress("UNCHECKED_CAST")
internal class MobilAyarlarOzetIcerigi(val birinci: Any?, val classId: Int, val ikinci: Any?) : (Composer, Int) -> Unit {
    /**
     * classId picks which composable the two untyped slots feed; the casts only match the pairing
     * described above.
     */
    override fun invoke(composer: Composer, changed: Int) = composer.call(changed) {
        // With 0, birinci must be the app state and ikinci the content state. Otherwise birinci is
        // the selected minutes (null allowed) and ikinci the callback that receives the new
        // choice.
        if (classId == 0) OzetKarti(birinci as UygulamaDurumu, ikinci as IcerikDurumu)
        else UykuDakikaSecici(birinci as Int?) { (ikinci as (Int?) -> Unit?)(it) }
    }
}

/** OdakKutu'nun içeriği: özet lambdasını çizer. */
internal class MobilAyarlarOzetKutusu(@Suppress("unused") val classId: Int, val ozet: Any) : (BoxScope, Boolean, Composer, Int) -> Unit {
    /**
     * The box scope and focus flag are not passed on; only the summary content is drawn.
     */
    override fun invoke(kutu: BoxScope, odakli: Boolean, composer: Composer, changed: Int) = composer.call(changed) { ozet.composable()() }
}

/** Ses dili seçimi: seçilen çiftin ilk öğesi ses dili tercihi olur (DilSecimiLambda gibi). */
internal class SesDiliSecimi(val kutuphane: com.cyvarel.uygulama.veri.Kutuphane, @Suppress("unused") val classId: Int, val diller: List<Pair<Any?, String>>) : (Int) -> Unit {
    /**
     * sira indexes diller directly, so an index outside the list throws IndexOutOfBoundsException.
     * The first value of the pair is saved as the preference, and a null first value is passed as
     * null.
     */
    override fun invoke(sira: Int) = kutuphane.dilTercihi(diller[sira].first as String?)
}

/** Filtrenin içerik türünü seçer (IkiDegerliEylem id 10 gibi). */
internal class FiltreTuruSecimi(val filtre: FiltreDurumu, @Suppress("unused") val classId: Int, val tur: IcerikTuru) : () -> Unit {
    /**
     * Setting tur on the shared filter state is the whole action, so the type selection follows
     * this write.
     */
    override fun invoke() { filtre.tur = tur }
}

/** Favori kanallar şeridinin içeriği (Listem'deki LazyRow gibi). */
internal class FavoriKanallarSeridi(val kanallar: List<Any?>, val durumu: UygulamaDurumu, @Suppress("unused") val classId: Int) : (Any?) -> Unit {
    /**
     * The lazy list keys each card by akisId, so two channels with the same akisId would break
     * Compose's unique-key rule. Every card also receives the full list.
     */
    override fun invoke(kapsam: Any?) {
        (kapsam as androidx.compose.foundation.lazy.LazyListScope).items(kanallar.size, { (kanallar[it] as Kanal).akisId }) { i ->
            FavoriKanalKarti(kanallar[i] as Kanal, durumu, kanallar)
        }
    }
}

// --- MobilDiziSayfasiIcerigi'nin öğeleri ---

/** Dizi sayfasının (telefon) ayrıntı öğesi: DiziDetayItem'ı öğe kapsamında çizer. */
@Suppress("UNCHECKED_CAST")
internal class DiziAyrintiOgesi(
    val dizi: Dizi, val sezonBilgisi: List<*>, val durumu: UygulamaDurumu, val birincilMetin: String, val birincil: () -> Unit,
    val izleme: Izleme?, val detay: com.cyvarel.uygulama.veri.DiziDetayi?, val seciliSezon: androidx.compose.runtime.MutableState<Int?>,
    val yukleniyor: androidx.compose.runtime.MutableState<Boolean>,
) : (Any?, Composer, Int) -> Unit {
    /**
     * The object is invoked as a lazy item: kapsam must be a LazyItemScope.
     */
    override fun invoke(kapsam: Any?, composer: Composer, changed: Int) = composer.call(changed) {
        // DiziDetayItem builds the item body, and with(...) calls it with the item scope as
        // receiver; the season list is cast unchecked to List<Int>.
        with(DiziDetayItem(sezonBilgisi as List<Int>, dizi, durumu, birincilMetin, birincil, izleme, detay,
            seciliSezon, yukleniyor)) { (kapsam as androidx.compose.foundation.lazy.LazyItemScope).invoke() }
    }
}

/** Bölüm öğesi (DiziBolumSatiri): tür 0 telefon satırı (MobilBolumSatiri), öbürleri TV kartı. */
@Suppress("UNCHECKED_CAST")
internal class DiziBolumOgesi(
    val bolumler: List<*>, val dizi: Dizi, val durumu: UygulamaDurumu, val tur: Int,
) : (Any?, Int, Composer, Int) -> Unit {
    /**
     * Same pattern for an indexed item; i picks the episode.
     */
    override fun invoke(kapsam: Any?, i: Int, composer: Composer, changed: Int) = composer.call(changed) {
        // The episode list is cast unchecked to List<Bolum>, and tur is passed on so 0 gives the
        // phone row.
        with(DiziBolumSatiri(bolumler as List<Bolum>, dizi, durumu, tur)) { (kapsam as androidx.compose.foundation.lazy.LazyItemScope).invoke(i) }
    }
}

// --- MobilFilmVeKesfetIcerigi'nin öğeleri ---

/** Film sayfasının (telefon) başlık öğesi: arka plan (ayrıntı yüklendiyse onunki) ve ad. */
internal class FilmSayfasiBasi(val film: Film, val durumu: UygulamaDurumu, val detay: androidx.compose.runtime.MutableState<*>, @Suppress("unused") val classId: Int) :
    (Any?, Composer, Int) -> Unit {
    /**
     * Reads detay.value on each recomposition, so the header changes once the detail has loaded.
     */
    override fun invoke(kapsam: Any?, composer: Composer, changed: Int) = composer.call(changed) {
        // Uses the detail's background only when the state holds a FilmDetayi; otherwise,
        // including a null value, it falls back to film.afis.
        MobilDetayBasi((detay.value as? com.cyvarel.uygulama.veri.FilmDetayi)?.arkaPlan ?: film.afis, film.ad, durumu, film)
    }
}

/**
 * 0: film sayfasının ayrıntı öğesi (FilmSayfasiIcerik; benzer filmler ayrı şeritte olduğundan boş liste).
 * 1: keşfet ızgarasının başlığı: sonuç sayısı ve filtre paneli düğmesi (MobilKesfet'teki başlık).
 */
@Suppress("UNCHECKED_CAST")
internal class FilmAyrintiVeKesfetBasligi private constructor(
    val birinci: Any?, val ikinci: Any?, val durumu: UygulamaDurumu, val durum: androidx.compose.runtime.MutableState<*>, val ucuncu: Any?, val classId: Int,
) : (Any?, Composer, Int) -> Unit {
    /**
     * Reorders into the private slots: birinci is the film, ikinci the watch record, durum the
     * detail state and ucuncu the Context.
     */
    constructor(film: Film, durumu: UygulamaDurumu, izleme: Izleme?, detay: androidx.compose.runtime.MutableState<*>, baglam: android.content.Context, classId: Int) :
        this(film, izleme, durumu, detay, baglam, classId)
    /**
     * Always sets classId 1: durum is the panel-open state and ucuncu the shown list.
     */
    constructor(liste: List<*>, filtre: FiltreDurumu, durumu: UygulamaDurumu, panelAcik: androidx.compose.runtime.MutableState<*>, gosterilen: List<*>) :
        this(liste, filtre, durumu, panelAcik, gosterilen, 1)

    /**
     * classId decides how the shared untyped slots are read, so each branch relies on the
     * constructor that set it.
     */
    override fun invoke(kapsam: Any?, composer: Composer, changed: Int) = composer.call(changed) {
        if (classId == 0) {
            // remember keeps the same FocusRequester across recompositions of this item.
            val ilk = remember { FocusRequester() }
            Column(Modifier.padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // FilmSayfasiIcerik returns a composable that is called at once with the current
                // composer and flags 0; similar films get an empty list.
                FilmSayfasiIcerik(birinci as Film, durumu, ikinci as Izleme?, emptyList(), durum as androidx.compose.runtime.MutableState<com.cyvarel.uygulama.veri.FilmDetayi?>,
                    ilk, ucuncu as android.content.Context)(currentComposer, 0)
            }
        } else androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            // The count is the size of the shown list, for example "Keşfet (12)". weight(1f) takes
            // the free width and pushes the chip to the end.
            Text("Keşfet (${(ucuncu as List<*>).size})", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold, modifier = Modifier.weight(1f))
            // Tapping the chip sets the panel state to true, which opens the filter panel.
            FiltreCipi("Filtrele", null, Modifier) { (durum as androidx.compose.runtime.MutableState<Boolean>).value = true }
        }
    }
}

/** Keşfet ızgarasında sonuç yokken (MobilKesfet'teki metin). */
internal class KesfetBosIcerik(@Suppress("unused") val icerik: IcerikDurumu, @Suppress("unused") val classId: Int) : (Any?, Composer, Int) -> Unit {
    /**
     * Shows only fixed text; the scope and the content state are not read.
     */
    override fun invoke(kapsam: Any?, composer: Composer, changed: Int) = composer.call(changed) {
        // Centered across the full width, with vertical padding that keeps the empty grid from
        // collapsing.
        Text("Bu filtreyle eşleşen içerik yok.", color = Renk.Yazi2, fontSize = 14.sp, modifier = Modifier.fillMaxWidth().padding(vertical = 60.dp),
            textAlign = androidx.compose.ui.text.style.TextAlign.Center)
    }
}

/** Keşfet ızgarasının afiş öğesi (MobilKesfet'teki AfisKarti). */
internal class KesfetAfisOgesi(val liste: List<*>, val ic: IcerikDurumu, val durumu: UygulamaDurumu, @Suppress("unused") val classId: Int) : (Any?, Int, Composer, Int) -> Unit {
    /**
     * i indexes liste directly, so it must be within the list's range.
     */
    override fun invoke(kapsam: Any?, i: Int, composer: Composer, changed: Int) = composer.call(changed) {
        // Each element must be an Icerik; the cast fails otherwise.
        val icerik = liste[i] as Icerik
        // The subtitle and platform name come from the content state, and a tap opens that item
        // through the app state.
        AfisKarti(icerik, ic.altSatir(icerik), Modifier.fillMaxWidth(), platform = ic.platformAdi(icerik)) { durumu.icerikAc(icerik) }
    }
}
