/*
 * Builds the phone and TV catalog screens and the shared filtering and sorting they rely on. The
 * phone discover screen and the TV platform screen read films and series from the content state.
 * They run them through filtrele with the shared FiltreDurumu, which filters and then hands off to
 * sirala. Results are rebuilt via remember keys whenever any filter field changes. Controls write
 * straight into FiltreDurumu fields, and overlay panels are toggled by local state and closed with
 * the back key. On TV, focus is moved with FocusRequesters from LaunchedEffects, each request
 * wrapped in runCatching because the target may not be composed yet.
 */
package com.cyvarel.uygulama.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Film
import com.cyvarel.uygulama.veri.Icerik
import java.text.Collator
import java.util.Locale
import kotlin.math.exp
import kotlin.math.roundToInt

/**
 * Order and content matter: filtrele treats index 0 as the dubbing option and any other value as
 * subtitles, and the phone panel routes a tapped chip to ses or kalite by membership here, so the
 * two lists must not share an entry.
 */
val SES_SECENEKLERI = listOf("Türkçe dublaj", "Türkçe altyazı")
/**
 * These strings are compared for exact equality with each item's kalite field in filtrele.
 */
val KALITE_SECENEKLERI = listOf("4K", "Full HD")

/** Satır kaydıran seçim çipleri; [secili] içindeki seçenekler işaretlenir. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AkisCipleri(
    secenekler: List<String>,
    secili: Set<String>,
    sec: (String) -> Unit,
) {
    // FlowRow moves chips to a new line once the row's width runs out.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        secenekler.forEach { s ->
            val aktif = s in secili
            // A selected chip gets "✕" as its value, which is what makes FiltreCipi draw it
            // highlighted; a click always passes the option to sec, leaving toggling to the
            // caller.
            FiltreCipi(s, if (aktif) "✕" else null, Modifier) { sec(s) }
        }
    }
}

/** Bölümlü (segmented) denetim: tam genişlikte seçenekler tek satırda. */
@Composable
fun Bolumlu(
    secenekler: List<String>,
    secili: String,
    sec: (String) -> Unit,
) {
    // Each segment takes weight(1f), so all segments are equal width whatever their text; if
    // secili matches no option, nothing is highlighted.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Renk.Cip, RoundedCornerShape(14.dp))
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        secenekler.forEach { s ->
            val aktif = s == secili
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(36.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(if (aktif) Color.White else Color.Transparent)
                    .clickable(onClick = { sec(s) }),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    s,
                    color = if (aktif) Renk.ArkaPlan else Renk.Yazi2,
                    fontSize = 14.sp,
                    fontWeight = if (aktif) FontWeight.ExtraBold else FontWeight.Bold,
                    maxLines = 1,
                )
            }
        }
    }
}

/** Etiketli filtre çipi; bir [deger] varsa (ve [sade] değilse) yumuşak vurgu rengiyle gösterilir. */
@Composable
fun FiltreCipi(
    etiket: String,
    deger: String?,
    modifier: Modifier,
    sade: Boolean = false,
    tikla: () -> Unit,
) {
    // The background turns soft accent only when a value is present and sade is false; the value
    // text still shows in accent colour even when sade is true.
    OdakKutu(
        modifier,
        10.dp,
        if (deger != null && !sade) Renk.VurguYumusak else Renk.Cip,
        onClick = tikla,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(etiket, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            if (deger != null) {
                Text(deger, color = Renk.Vurgu, fontSize = 14.sp, fontWeight = FontWeight.ExtraBold)
            }
        }
    }
}

/**
 * Bottom sheet over a dimmed backdrop; every control mutates f directly, so the caller's
 * remembered results and sonucSayisi update while the panel is open, and the bottom button only
 * closes it.
 */
@Composable
fun MobilFiltrePaneli(
    durumu: IcerikDurumu,
    f: FiltreDurumu,
    platformSayilari: List<PlatformSayisi>,
    sonucSayisi: Int,
    kapat: () -> Unit,
) {
    // Years come from both films and series regardless of f.tur, and are recomputed only when
    // those lists change.
    val yillar = remember(durumu.filmler, durumu.diziler) {
        (durumu.filmler + durumu.diziler).mapNotNull { it.yil }
    }
    // Fallbacks apply only when no item has a year.
    val altSınır = yillar.minOrNull() ?: 2000
    val ustSınır = yillar.maxOrNull() ?: 2026
    // Keeps the slider range non-empty: if every item is from 2019, altSınır and ustSınır are both
    // 2019 and son becomes 2020.
    val son = maxOf(ustSınır, altSınır + 1)
    // Tapping the backdrop anywhere outside the sheet closes the panel.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x99000000))
            .clickable(onClick = kapat),
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .heightIn(max = 760.dp)
                .background(Color(0xFF0D1422), RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                // Panelin içine dokunmak arkadaki kapatma alanına geçmesin.
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = {})
                .safeDrawingPadding()
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IkonDugme(Ikon.Kapat, "Kapat", boyut = 36.dp, dolgu = true, onClick = kapat)
                Text("Filtrele", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold, modifier = Modifier.weight(1f).padding(start = 12.dp))
                OdakKutu(kose = 8.dp, onClick = { f.temizle() }) {
                    Text("Temizle", color = Renk.Yazi2, fontSize = 14.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp))
                }
            }
            // weight(1f, fill = false) lets the scrolling section shrink under the 760dp cap so
            // the result button below it stays on screen.
            Column(
                verticalArrangement = Arrangement.spacedBy(14.dp),
                modifier = Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()),
            ) {
                // platformSayilari always starts with the null-named total, so more than one entry
                // means at least one real platform exists.
                if (platformSayilari.size > 1) {
                    Text("PLATFORM", style = Yazi.Etiket)
                    // mapNotNull drops the total entry, so there is no "Tümü" chip here; tapping
                    // the selected platform again sets f.platform back to null.
                    val platformlar = platformSayilari.mapNotNull { it.ad }
                    AkisCipleri(platformlar, setOfNotNull(f.platform)) { f.platform = if (f.platform == it) null else it }
                }
                val turler = durumu.turAdlari()
                if (turler.isNotEmpty()) {
                    Text("TÜR", style = Yazi.Etiket)
                    // Genres are multi-select: each tap adds or removes the name in f.turler in
                    // place.
                    AkisCipleri(turler, f.turler.toSet()) { if (it in f.turler) f.turler.remove(it) else f.turler.add(it) }
                }
                Row {
                    Text("YIL", style = Yazi.Etiket, modifier = Modifier.weight(1f))
                    // A null bound is shown as the data's edge year.
                    Text("${f.yilAlt ?: altSınır} – ${f.yilUst ?: son}", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.ExtraBold)
                }
                // A thumb resting on an edge stores null (unbounded) rather than the year: with
                // range 2000..2026, dragging the start to 2000 sets yilAlt = null, dragging it to
                // 2005 sets 2005.
                RangeSlider(
                    value = (f.yilAlt ?: altSınır).toFloat()..(f.yilUst ?: son).toFloat(),
                    onValueChange = { r ->
                        f.yilAlt = r.start.roundToInt().takeIf { it > altSınır }
                        f.yilUst = r.endInclusive.roundToInt().takeIf { it < son }
                    },
                    valueRange = altSınır.toFloat()..son.toFloat(),
                    colors = SliderDefaults.colors(
                        thumbColor = Color.White,
                        activeTrackColor = Renk.Vurgu,
                        inactiveTrackColor = Renk.Cip2,
                    ),
                )
                Text("EN AZ PUAN", style = Yazi.Etiket)
                // minPuan 0 maps to "Tümü", other values to "n+", so a minPuan outside 6, 7 or 8
                // highlights no segment.
                Bolumlu(listOf("Tümü", "6+", "7+", "8+"), if (f.minPuan == 0) "Tümü" else "${f.minPuan}+") {
                    // "Tümü" fails toIntOrNull and becomes 0, which filtrele treats as no rating
                    // filter.
                    f.minPuan = it.removeSuffix("+").toIntOrNull() ?: 0
                }
                Text("SES, ALTYAZI VE KALİTE", style = Yazi.Etiket)
                val kalite = KALITE_SECENEKLERI
                // One chip row serves both groups; the selected set holds at most one audio and
                // one quality option, and tapping the current choice clears it while tapping
                // another replaces it.
                AkisCipleri(SES_SECENEKLERI + kalite, setOfNotNull(f.ses, f.kalite)) { s ->
                    if (s in SES_SECENEKLERI) {
                        f.ses = if (f.ses == s) null else s
                    } else {
                        f.kalite = if (f.kalite == s) null else s
                    }
                }
            }
            // Shows the live result count, but only closes the panel.
            OdakDugme("$sonucSayisi sonucu göster", Modifier.fillMaxWidth(), dolgu = true, onClick = kapat)
        }
    }
}

@JvmName("MobilKesfetHam")
fun MobilKesfet(durumu: UygulamaDurumu, composer: androidx.compose.runtime.Composer, changed: Int) = composer.call(changed) { MobilKesfet(durumu) }

/**
 * Phone discover screen: a three-column grid of filtered posters with a header, optional platform
 * tiles and a filter panel overlay.
 */
@Composable
fun MobilKesfet(durumu: UygulamaDurumu) {
    val sag = durumu.icerik
    // Keyed on Unit, so loading is requested once each time this screen enters composition.
    LaunchedEffect(Unit) { mobilKesfetYukle(sag) }
    val platformlar = remember(sag.filmler, sag.diziler, durumu.platformFiltresi.tur) { platformSayilari(sag, durumu.platformFiltresi.tur) }
    val f = durumu.platformFiltresi
    // f.turler is mutated in place, so a fresh toList copy is passed as a key; that makes the key
    // compare by contents, and adding or removing a genre reruns filtrele.
    val sonuclar = remember(sag.filmler, sag.diziler, f.platform, f.tur, f.turler.toList(), f.yilAlt, f.yilUst, f.minPuan, f.ses, f.kalite, f.siralama) { filtrele(sag, f) }
    var panelAcik by remember { mutableStateOf(false) }
    // While the panel is open, back only closes it instead of leaving the screen.
    BackHandler(enabled = panelAcik) { panelAcik = false }
    Box(Modifier.fillMaxSize()) {
        // The grid state lives in f rather than being remembered here, so scroll position lasts as
        // long as the filter object, which TvPlatformlar also uses.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            state = f.izgara,
            contentPadding = PaddingValues(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            item(span = { GridItemSpan(maxLineSpan) }, contentType = "filtre") {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Keşfet (${sonuclar.size})", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold, modifier = Modifier.weight(1f))
                    FiltreCipi("Filtrele", null, Modifier) { panelAcik = true }
                }
            }
            // İçerik türü çipleri: DetayDiziSayfasiLambda tür 5 (IcerikTuru başına SecimCipi, seçince f.tur).
            item(span = { GridItemSpan(maxLineSpan) }, contentType = "tur") {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    IcerikTuru.entries.forEach { item(content = DetayDiziSayfasiLambda(it, 5, f) as Any as @Composable LazyItemScope.() -> Unit) }
                }
            }
            if (platformlar.size > 1) {
                item(span = { GridItemSpan(maxLineSpan) }, contentType = "platformlar") {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        items(platformlar.size) { i ->
                            val p = platformlar[i]
                            // The null-named entry is the total; tapping it clears the platform
                            // filter, and it is highlighted exactly when no platform is chosen.
                            PlatformKutusu(p.ad ?: "Tümü", p.adet, f.platform == p.ad, Modifier) { f.platform = p.ad }
                        }
                    }
                }
            }
            if (sonuclar.isNotEmpty()) {
                // Items are keyed by type and id: Xtream numbers films and series apart, so a film
                // and a series may share an id when both are combined.
                items(count = sonuclar.size, key = { sonuclar[it].let { (if (it is Film) "f" else "d") + it.id } }, contentType = { "keşfet" }) { i ->
                    val icerik = sonuclar[i]
                    AfisKarti(icerik, sag.altSatir(icerik), Modifier.fillMaxWidth(), platform = sag.platformAdi(icerik)) { durumu.icerikAc(icerik) }
                }
            } else {
                item(span = { GridItemSpan(maxLineSpan) }, contentType = "bos") {
                    Text("Bu filtreyle eşleşen içerik yok.", color = Renk.Yazi2, fontSize = 14.sp, modifier = Modifier.fillMaxWidth().padding(vertical = 60.dp), textAlign = TextAlign.Center)
                }
            }
        }
        // Drawn after the grid inside the Box, so the panel lies on top of it.
        if (panelAcik) {
            MobilFiltrePaneli(sag, f, platformlar, sonuclar.size) { panelAcik = false }
        }
    }
}

@Composable
fun PlatformKutusu(
    ad: String,
    adet: Int,
    secili: Boolean,
    modifier: Modifier,
    tikla: () -> Unit,
) {
    // The total tile always uses a fixed gradient; other names pick a pair from the palette.
    val (c1, c2) = if (ad == "Tümü") {
        Color(0xFF253349) to Color(0xFF131C2B)
    } else {
        // Masking the sign bit keeps the hash non-negative so the modulo is a valid index, and the
        // same name always gets the same colour pair.
        Platformlar.RENKLER[(ad.hashCode() and 0x7FFFFFFF) % Platformlar.RENKLER.size]
    }
    OdakKutu(modifier.width(150.dp).height(76.dp), 14.dp, onClick = tikla) {
        // A 2dp accent border marks the selected tile; corners match the 14dp used for the
        // OdakKutu.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.linearGradient(listOf(c1, c2)))
                .then(
                    if (secili) Modifier.border(2.dp, Renk.Vurgu, RoundedCornerShape(14.dp)) else Modifier,
                )
                .padding(horizontal = 9.dp, vertical = 8.dp),
            contentAlignment = Alignment.BottomStart,
        ) {
            Column {
                Text(
                    text = ad,
                    color = Color.White.copy(alpha = 0.95f),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.ExtraBold,
                    maxLines = 1,
                )
                Text("$adet içerik", color = Color.White.copy(alpha = 0.65f), fontSize = 10.5.sp)
            }
        }
    }
}

/** Sağ kenarda açılan seçim listesi; bir seçenek seçilince [bitti] çağrılır. */
@Composable
fun SecimPaneli(
    baslik: String,
    secenekler: List<String>,
    secili: String?,
    modifier: Modifier,
    bitti: (Int, String) -> Unit,
) {
    val paneisri = remember { FocusRequester() }
    val listeDurumu = rememberLazyListState()
    // requestFocus throws if the requester is not attached, e.g. when the list is empty, so the
    // failure is swallowed.
    LaunchedEffect(Unit) { runCatching { paneisri.requestFocus() } }
    Column(
        modifier = modifier
            .width(380.dp)
            .fillMaxHeight()
            .background(Color(0xF7080C16))
            .padding(start = 28.dp, top = 96.dp, end = 28.dp, bottom = 30.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(baslik, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listeDurumu,
            contentPadding = PaddingValues(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // indexOf gives -1 for a null or unknown secili, which coerceAtLeast turns into row 0;
            // with secili at index 3, only row 3 carries the requester.
            items(secenekler.size) { i ->
                val s = secenekler[i]
                // Açılışta odak seçili satıra, seçim yoksa ilk satıra gider.
                val odakSirasi = secenekler.indexOf(secili).coerceAtLeast(0)
                SecimSatiri(
                    s,
                    s == secili,
                    if (i == odakSirasi) Modifier.focusRequester(paneisri) else Modifier,
                ) {
                    // Passes both index and text; TvPlatformlar ignores the index.
                    bitti(i, s)
                }
            }
        }
        // Only a hint; closing on back is done by the caller's BackHandler.
        TusIpucu("GERİ", "Kapat", Renk.Yazi2)
    }
}

/**
 * Selectable list row with an optional second line; selection changes background, text colour and
 * weight together.
 */
@Composable
fun SecimSatiri(
    metin: String,
    secili: Boolean,
    modifier: Modifier,
    alt: String? = null,
    tiklandi: () -> Unit,
) {
    OdakKutu(
        modifier.fillMaxWidth(),
        10.dp,
        if (secili) Renk.VurguYumusak else Color.Transparent,
        onClick = tiklandi,
        // Satır gövdesi: SecimSatiriIcerigi tür 0 (odakta beyaz zemin, seçiliyken onay simgesi).
        icerik = SecimSatiriIcerigi(0, metin, alt, secili).icerik,
    )
}

/** Seçim satırının sade gövdesi (metin, isteğe bağlı alt satır). */
@Composable
private fun SecimSatiriSade(metin: String, secili: Boolean, alt: String?) {
    Box {
        Column(Modifier.padding(horizontal = 14.dp, vertical = 10.dp)) {
            Text(
                text = metin,
                color = if (secili) Renk.Vurgu else Color.White,
                fontSize = 17.sp,
                fontWeight = if (secili) FontWeight.ExtraBold else FontWeight.SemiBold,
            )
            if (alt != null) {
                Text(alt, color = Renk.Yazi2, fontSize = 13.sp)
            }
        }
    }
}

/**
 * TV catalog for films or series, chosen by film, which also picks the matching catalog filter and
 * loading state.
 */
@Composable
fun TvKatalog(durumu: UygulamaDurumu, film: Boolean, aktif: Boolean) {
    val sag = durumu.icerik
    val f = if (film) durumu.filmKatalogu else durumu.diziKatalogu
    // Only the shown content type is loaded.
    LaunchedEffect(Unit) { katalogVerileriYukle(film, sag) }
    val sonuclar = katalogSonuclari(sag, f, film)
    val kartOdak = remember { FocusRequester() }
    // Son seçilen kart listede yoksa ilk karta dönülür.
    val hedefId = f.seciliId?.takeIf { id -> sonuclar.any { it.id == id } } ?: sonuclar.firstOrNull()?.id
    // Keyed on whether results exist, so it runs on entry and again when loading first fills the
    // list, not on every category change.
    LaunchedEffect(sonuclar.isNotEmpty()) { katalogOdakla(aktif, sonuclar, f, hedefId, kartOdak) }
    // Gets the same requester that the target card carries.
    SayfaHedefi(durumu, kartOdak)
    // Izgara içeriği: IzgaraVeDinleyiciLambda tür 0 (başlık, yükleniyor / hata / boş liste ya da kartlar).
    val yukleme = if (film) sag.filmDurumu else sag.diziDurumu
    val kategoriler = if (film) sag.filmKategorileri else sag.diziKategorileri
    LazyVerticalGrid(
        columns = GridCells.Fixed(6),
        modifier = Modifier.fillMaxSize(),
        state = f.izgara,
        contentPadding = PaddingValues(start = 64.dp, top = 96.dp, end = 64.dp, bottom = 40.dp),
        verticalArrangement = Arrangement.spacedBy(22.dp),
        horizontalArrangement = Arrangement.spacedBy(18.dp),
        content = IzgaraVeDinleyiciLambda(yukleme, sonuclar, f, kategoriler, film, sag, hedefId, kartOdak, durumu) as Any as LazyGridScope.() -> Unit,
    )
}

/** Kategori filtresi ve sıralama yüklenmiş listenin tamamına uygulanır. */
@Composable
private fun katalogSonuclari(sag: IcerikDurumu, f: KatalogDurumu, film: Boolean): List<Icerik> {
    val tum = if (film) sag.filmler else sag.diziler
    // A null kategoriId keeps every item; sorting uses f.siralama after the category filter.
    return remember(tum, f.kategoriId, f.siralama) {
        sirala(tum.filter { f.kategoriId == null || it.kategoriId == f.kategoriId }, f.siralama)
    }
}

/**
 * TV platform browser: platform tiles, three filter chips opening a side panel, and the filtered
 * grid, with focus returned to the chip that opened the panel.
 */
@Composable
fun TvPlatformlar(durumu: UygulamaDurumu, aktif: Boolean) {
    val sag = durumu.icerik
    LaunchedEffect(Unit, KatalogPlatformlarYukle(sag))
    val platformlar = remember(sag.filmler, sag.diziler, durumu.platformFiltresi.tur) { platformSayilari(sag, durumu.platformFiltresi.tur) }
    val f = durumu.platformFiltresi
    val sonuclar = remember(sag.filmler, sag.diziler, f.platform, f.tur, f.turler.toList(), f.yilAlt, f.yilUst, f.minPuan, f.ses, f.kalite, f.siralama) { filtrele(sag, f) }
    val acik = remember { mutableStateOf<AcikSecim?>(null) }
    var acikSecim by acik
    val odak = remember { FocusRequester() }
    // The focus target is the first platform tile; the effect reruns once a second platform appears.
    LaunchedEffect(platformlar.size > 1, block = KatalogOdakAl(aktif, odak))
    SayfaHedefi(durumu, odak)
    BackHandler(enabled = acikSecim != null) { acikSecim = null }
    // Seçim paneli kapanınca odak, paneli açan çipe geri döner.
    val donusOdak = remember { FocusRequester() }
    // Remembers which chip opened the panel so only that chip carries donusOdak.
    val acanCip = remember { mutableStateOf<String?>(null) }
    var sonAcilan by acanCip
    // The remembered lambda reads sonAcilan when called, so it stays one instance yet attaches the
    // requester to the latest chip.
    val donusOdagi: (String) -> Modifier = remember {
        { anahtar -> if (sonAcilan == anahtar) Modifier.focusRequester(donusOdak) else Modifier }
    }
    // Runs when the panel closes; on first composition sonAcilan is still null, so nothing is
    // focused.
    LaunchedEffect(acikSecim == null, block = KatalogCipOdak(acik, acanCip, donusOdak))
    Box(Modifier.fillMaxSize()) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(6),
            modifier = Modifier.fillMaxSize(),
            state = f.izgara,
            contentPadding = PaddingValues(start = 64.dp, top = 96.dp, end = 64.dp, bottom = 40.dp),
            verticalArrangement = Arrangement.spacedBy(22.dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            item(span = { GridItemSpan(maxLineSpan) }, contentType = "filtre") {
                TvPlatformlarIcerik(platformlar, f, sag, odak, donusOdagi, acanCip, acik, sonuclar)
            }
            if (sonuclar.isEmpty()) item(span = { GridItemSpan(maxLineSpan) }, content = BosMesajIcerik(sag, 0) as Any as @Composable LazyGridItemScope.() -> Unit)
            items(count = sonuclar.size, key = { sonuclar[it].let { (if (it is Film) "f" else "d") + it.id } }, contentType = { "içerik" }) { i ->
                val ic = sonuclar[i]
                AfisKarti(ic, sag.altSatir(ic), platform = sag.platformAdi(ic)) { durumu.icerikAc(ic) }
            }
        }
        // The panel sits at the right edge over the grid; applying the choice and clearing
        // acikSecim triggers the focus return effect.
        acikSecim?.let { acik ->
            SecimPaneli(acik.baslik.orEmpty(), acik.secenekler, acik.secili, Modifier.align(Alignment.CenterEnd)) { _, secilen ->
                acik.sec?.invoke(secilen)
                acikSecim = null
            }
        }
    }
}

/**
 * Every condition must hold. Missing values: a null puan counts as 0 and fails any minimum. A null
 * year counts as 0 against the lower bound and 9999 against the upper, so yearless items drop out
 * once either bound is set. Example: yilAlt 2010 turns a null year into 0 < 2010, so the item is
 * excluded.
 */
fun filtrele(durumu: IcerikDurumu, f: FiltreDurumu): List<Icerik> {
    // f.tur decides whether films, series or both are searched.
    val kaynak = when (f.tur) {
        IcerikTuru.Film -> durumu.filmler
        IcerikTuru.Dizi -> durumu.diziler
        IcerikTuru.Tumu -> durumu.filmler + durumu.diziler
    }
    // Copied into a set once so each item's genre check is a set lookup.
    val turler = f.turler.toSet()
    val sonuc = kaynak.filter { ic ->
        (f.platform == null || durumu.platformAdi(ic) == f.platform) &&
            (turler.isEmpty() || durumu.turAdi(ic) in turler) &&
            (f.minPuan == 0 || (ic.puan ?: 0f) >= f.minPuan) &&
            (f.yilAlt == null || (ic.yil ?: 0) >= f.yilAlt!!) &&
            (f.yilUst == null || (ic.yil ?: 9999) <= f.yilUst!!) &&
            (f.kalite == null || ic.kalite == f.kalite) &&
            (f.ses == null || if (f.ses == SES_SECENEKLERI[0]) ic.dublaj else ic.altyazili)
    }
    // Sorting runs only on the filtered items.
    return sirala(sonuc, f.siralama)
}

/** Başta toplam ("Tümü"), ardından içerik sayısına göre azalan platformlar; [tur] içeriği sayılır, ızgarayla aynı. */
fun platformSayilari(durumu: IcerikDurumu, tur: IcerikTuru = IcerikTuru.Tumu): List<PlatformSayisi> {
    val hepsi = when (tur) { IcerikTuru.Film -> durumu.filmler; IcerikTuru.Dizi -> durumu.diziler; IcerikTuru.Tumu -> durumu.filmler + durumu.diziler }
    val sayilar = hepsi.mapNotNull { durumu.platformAdi(it) }.groupingBy { it }.eachCount()
    return listOf(PlatformSayisi(null, hepsi.size)) +
        sayilar.entries.sortedByDescending { it.value }.map { PlatformSayisi(it.key, it.value) }
}


// --- Düşürülmüş biçim (SatirVePanelYenidenCizim 2): platform sayıları ham liste olarak gelir ---
@Suppress("UNCHECKED_CAST")
@JvmName("MobilFiltrePaneliHam")
fun MobilFiltrePaneli(durumu: IcerikDurumu, f: FiltreDurumu, platformSayilari: List<*>, sonucSayisi: Int, kapat: () -> Unit,
    composer: androidx.compose.runtime.Composer, changed: Int) =
    composer.call(changed) { MobilFiltrePaneli(durumu, f, platformSayilari as List<PlatformSayisi>, sonucSayisi, kapat) }
