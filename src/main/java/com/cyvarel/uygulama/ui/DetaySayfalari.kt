/*
 * Builds the film and series detail pages in Compose. On phones each page hands a LazyColumn
 * content builder; on TV it wraps a composed body in DetayKabugu's gradient-backed scrolling
 * column. Both pages keep state keyed on the film or series, start loading through LaunchedEffect,
 * and on TV set up a FocusRequester for the first focus. Helpers format durations and episode
 * subtitles, open trailers in another app, and start playback for either kind of content. Three
 * overloads take an explicit Composer and changed flags and route through composer.call to the
 * ordinary composable calls.
 */
package com.cyvarel.uygulama.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvarel.uygulama.veri.Bolum
import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.DiziDetayi
import com.cyvarel.uygulama.veri.Film
import com.cyvarel.uygulama.veri.FilmDetayi
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Izleme
import com.cyvarel.uygulama.veri.ListeOgesi
import kotlinx.coroutines.launch

// ── Film ve dizi sayfaları ───────────────────────────────────────────────

/** Film sayfası: arka plan, bilgi, düğmeler (FilmSayfasiIcerik), benzer filmler. */
@Composable
fun FilmSayfasi(film: Film, durumu: UygulamaDurumu, tv: Boolean) {
    // Keyed on film, so switching films creates fresh null state. Until the new detail arrives,
    // the background falls back to film.afis.
    val detay = remember(film) { mutableStateOf<FilmDetayi?>(null) }
    // Keyed on film, so the load is cancelled and restarted when the film changes. The result of
    // FilmDetayYukle is invoked with the effect's coroutine scope.
    LaunchedEffect(film) { FilmDetayYukle(durumu, film, detay)(this) }
    val ilk = remember { FocusRequester() }
    if (tv) LaunchedEffect(film) { FilmOdakYukle(ilk)(this) }
    val baglam = LocalContext.current
    // The watch record is looked up under "film:<id>", so id 7 reads "film:7". takeIf drops
    // finished records, so kayit is null both for unwatched and for finished films.
    val kayit = durumu.kutuphane.izlemeler["film:${film.id}"]?.takeIf { !it.bitti }
    // Recomputed when the film or the catalog list changes. It keeps other films in the same
    // kategoriId, in catalog order, capped at 12. The `is Film` check in the filter is what lets
    // the later cast succeed.
    val benzer = remember(film, durumu.icerik.filmler) {
        durumu.icerik.filmler.filter { it is Film && it.id != film.id && it.kategoriId == film.kategoriId }.map { it as Film }.take(12)
    }
    // Telefonda: arka plan, Geri ve ad başlığı, ayrıntılar, benzer filmler şeridi; TV'de kabuk içinde gövde.
    if (!tv) return LazyColumn(Modifier.fillMaxSize(), content = MobilFilmVeKesfetIcerigi(benzer, film, durumu, detay, kayit, baglam) as LazyListScope.() -> Unit)
    val icerik = FilmSayfasiIcerik(film, durumu, kayit, benzer, detay, ilk, baglam)
    // Once loaded, the detail's arkaPlan replaces the poster. The body lambda is invoked with the
    // current composer and changed flags 0.
    DetayKabugu(detay.value?.arkaPlan ?: film.afis, tv) { icerik(currentComposer, 0) }
}

/** Sayfa kabuğu: üstte solan arka plan görseli, üzerinde kaydırılan içerik. */
@Composable
fun DetayKabugu(arkaPlan: String?, tv: Boolean, icerik: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().background(Renk.ArkaPlan)) {
        // On TV the backdrop covers the whole screen. On phones it is a full-width band with a
        // 16:10 aspect ratio.
        Box(if (tv) Modifier.fillMaxSize() else Modifier.fillMaxWidth().aspectRatio(16f / 10f)) {
            Gorsel(arkaPlan, null, Modifier.fillMaxSize())
            // Fades the image into the page colour toward the bottom.
            Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color.Transparent, Renk.ArkaPlan))))
            // On TV a second fade runs from the page colour on the left to transparent, so the
            // left-aligned text sits over the background colour.
            if (tv) Box(Modifier.fillMaxSize().background(Brush.horizontalGradient(listOf(Renk.ArkaPlan, Color.Transparent))))
        }
        // The 180dp top padding on phones starts the text partway down the 16:10 band. On TV the
        // column is capped at 760dp wide.
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                .padding(start = if (tv) 56.dp else 16.dp, end = 16.dp, top = if (tv) 48.dp else 180.dp, bottom = 32.dp)
                .then(if (tv) Modifier.widthIn(max = 760.dp) else Modifier),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) { icerik() }
    }
}

/** Başlık, yıl/puan/kalite/süre satırı, özet, oyuncular ve yönetmen. */
@Composable
fun TvBilgi(ic: Icerik, ozet: String, oyuncular: String, yonetmen: String, ekler: List<*>, durumu: UygulamaDurumu) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(ic.ad, style = Yazi.Baslik, maxLines = 2, overflow = TextOverflow.Ellipsis)
        // listOfNotNull drops a missing year, type name or quality, and ekler items are appended
        // via toString. With yil 2019, turAdi and kalite null, and ekler ["2 sezon"], the line
        // reads "2019 · 2 sezon".
        val meta = listOfNotNull(ic.yil?.toString(), durumu.icerik.turAdi(ic), ic.kalite) + ekler.map { it.toString() }
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            ic.puan?.let { PuanRozeti(it) }
            Text(meta.joinToString(" · "), style = Yazi.Kucuk)
        }
        // Blank summary, cast or director strings hide their rows entirely.
        if (ozet.isNotBlank()) Text(ozet, style = Yazi.Govde, maxLines = 5, overflow = TextOverflow.Ellipsis)
        if (oyuncular.isNotBlank()) KunyeSatiri("Oyuncular", oyuncular)
        if (yonetmen.isNotBlank()) KunyeSatiri("Yönetmen", yonetmen)
    }
}

/**
 * Takes the Composer and changed flags explicitly and runs the composable TvBilgi through
 * composer.call. The JvmName gives it a separate JVM method name.
 */
@JvmName("TvBilgiHam")
fun TvBilgi(ic: Icerik, ozet: String, oyuncular: String, yonetmen: String, ekler: List<*>, durumu: UygulamaDurumu, composer: Composer, changed: Int) =
    composer.call(changed) { TvBilgi(ic, ozet, oyuncular, yonetmen, ekler, durumu) }

/** Künye satırı: soluk etiket, yanında değer. */
@Composable
fun KunyeSatiri(etiket: String, deger: String) = Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
    Text(etiket, color = Renk.Yazi3, fontSize = 13.sp, fontWeight = FontWeight.Bold)
    Text(deger, color = Renk.Yazi2, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
}

/** Dakikayı "1 sa 37 dk" biçiminde verir; süre yoksa null. */
fun sureMetni(dk: Int?): String? = dk?.let { if (it >= 60) "${it / 60} sa ${it % 60} dk" else "$it dk" }

/** Fragmanı (YouTube adresi) dış uygulamada açar. */
fun fragmanAc(baglam: Context, adres: String) {
    // runCatching swallows failures such as no app being able to handle the URI. NEW_TASK lets the
    // start work from a non-Activity context.
    runCatching { baglam.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(adres)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}

/** LazyRow'un düşürülmüş biçimi (gövdelerdeki ham çağrılar için). */
fun LazyRow(
    modifier: Modifier?, state: LazyListState?, dolgu: PaddingValues?, ters: Boolean, aralik: Arrangement.Horizontal?,
    hiza: Alignment.Vertical?, fling: FlingBehavior?, kaydir: Boolean, icerik: (LazyListScope) -> Unit,
    composer: Composer, changed: Int, varsayilan: Int,
) = composer.call(changed) {
    // For positions 1 to 7, when varsayilan.varsayilan(n) holds, that argument takes LazyRow's
    // usual default: reverse becomes false and scrolling true. Otherwise the passed value is used,
    // and nullable ones are forced with !!.
    LazyRow(
        modifier ?: Modifier, if (varsayilan.varsayilan(1)) rememberLazyListState() else state!!,
        if (varsayilan.varsayilan(2)) PaddingValues(0.dp) else dolgu!!, !varsayilan.varsayilan(3) && ters,
        if (varsayilan.varsayilan(4)) Arrangement.Start else aralik!!, if (varsayilan.varsayilan(5)) Alignment.Top else hiza!!,
        if (varsayilan.varsayilan(6)) androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior() else fling!!,
        varsayilan.varsayilan(7) || kaydir, icerik,
    )
}

/**
 * Only modifier and renk reach the Material indicator; kalinlik, iz, uc and varsayilan are
 * ignored.
 */
fun CircularProgressIndicator(
    modifier: Modifier, renk: Color, @Suppress("UNUSED_PARAMETER") kalinlik: Float, @Suppress("UNUSED_PARAMETER") iz: Long,
    @Suppress("UNUSED_PARAMETER") uc: Int, composer: Composer, changed: Int, @Suppress("UNUSED_PARAMETER") varsayilan: Int,
) = composer.call(changed) { CircularProgressIndicator(modifier, renk) }

/** Dizi sayfası: bilgi, düğmeler, sezon çipleri ve seçili sezonun bölümleri (DiziSayfasiIcerik). */
@Composable
fun DiziSayfasi(dizi: Dizi, durumu: UygulamaDurumu, tv: Boolean) {
    // All three states reset when the series changes. yukleniyor starts true, and sezon starts
    // null, so bolumler stays empty until a season is set.
    val detay = remember(dizi) { mutableStateOf<DiziDetayi?>(null) }
    val yukleniyor = remember(dizi) { mutableStateOf(true) }
    val sezon = remember(dizi) { mutableStateOf<Int?>(null) }
    LaunchedEffect(dizi) { diziDetayiYukle(durumu, dizi, detay, yukleniyor, sezon) }
    val ilk = remember { FocusRequester() }
    if (tv) LaunchedEffect(dizi) { ilkOdakAyarla(ilk) }
    val kapsam = rememberCoroutineScope()
    val d = detay.value
    // The primary button reads "Devam et" whenever the library has a last watch for this series.
    val birincilMetin = if (durumu.kutuphane.diziSonIzleme(dizi.id) != null) "Devam et" else "İzle"
    // Empty until detail loads; three seasons gives ["3 sezon"], which is passed as the info
    // extras.
    val sezonBilgisi = d?.let { listOf("${it.sezonlar.size} sezon") } ?: emptyList()
    // A null sezon or a season missing from the map yields an empty list.
    val bolumler = d?.bolumler?.get(sezon.value) ?: emptyList()
    // Telefonda: başlık, bilgiler, Oynat/Devam et, sezon çipleri ve alt alta bölüm satırları; TV'de kabuk içinde gövde.
    if (!tv) return LazyColumn(Modifier.fillMaxSize(), content = MobilDiziSayfasiIcerigi(
        bolumler, dizi, durumu, sezonBilgisi, birincilMetin, { kapsam.launch { DiziOynatIslemi(durumu, dizi)(this) } },
        durumu.kutuphane.diziSonIzleme(dizi.id), d, sezon, yukleniyor,
    ) as LazyListScope.() -> Unit)
    val icerik = DiziSayfasiIcerik(
        dizi, sezonBilgisi, durumu, d, bolumler, birincilMetin, ilk, { kapsam.launch { DiziOynatIslemi(durumu, dizi)(this) } },
        LocalContext.current, sezon, yukleniyor,
    )
    // Unlike the film page, this background uses the series' own arkaPlan, not the loaded detail,
    // falling back to afis.
    DetayKabugu(dizi.arkaPlan ?: dizi.afis, tv) { icerik(currentComposer, 0) }
}

/** Bölüm kartı: izleme kaydıyla, tıklanınca bölümü (kalınan yerden) oynatır. */
@Composable
fun TvBolumKarti(dizi: Dizi?, bolum: Bolum, durumu: UygulamaDurumu) =
    TvBolumKarti(bolum, durumu.kutuphane.izlemeler["bolum:${bolum.id}"], false, BolumOynatmaEylemi(bolum, durumu, dizi), Modifier.width(if (LocalTv.current) 420.dp else 280.dp))

@Composable
fun MobilBolumSatiri(dizi: Dizi?, bolum: Bolum, durumu: UygulamaDurumu) =
    TvBolumKarti(bolum, durumu.kutuphane.izlemeler["bolum:${bolum.id}"], false, BolumOynatmaEylemi(bolum, durumu, dizi), Modifier.padding(horizontal = 20.dp).fillMaxWidth())

/** Bölüm görselinin altında izleme çubuğu; bitenlerde köşede tik. */
@Composable
fun BoxScope.BolumIsaretleri(bitti: Boolean, oran: Float?) {
    // A finished episode shows only the tick. The progress bar appears only for a positive oran,
    // so null or 0 shows nothing.
    if (bitti) Icon(Ikon.getTik(), "İzlendi", Modifier.align(Alignment.TopEnd).padding(4.dp).size(18.dp), tint = Renk.Vurgu)
    else if (oran != null && oran > 0f) IlerlemeCubugu(oran, Modifier.align(Alignment.BottomStart))
}

/** "45 dk · 12 dk kaldı" gibi bölüm alt yazısı. */
fun bolumAltYazi(bolum: Bolum, kayit: Izleme?): String? =
    listOfNotNull(sureMetni(bolum.sureDk), kayit?.takeIf { !it.bitti && it.konumMs > 0 }?.let { "${it.kalanDk} dk kaldı" })
        .joinToString(" · ").ifEmpty { null }

/** İçeriği oynatır: film kalınan yerden, dizi devam bölümünden. */
fun oynat(durumu: UygulamaDurumu, ic: Icerik) {
    // Films go straight to filmOynat with false. Series playback is launched in durumu.kapsam
    // because DiziOynatIslemi runs inside a coroutine.
    when (ic) {
        is Film -> durumu.filmOynat(ic, false)
        is Dizi -> durumu.kapsam.launch { DiziOynatIslemi(durumu, ic)(this) }
    }
}
