/*
 * Builds the phone and TV search screens. Each keeps the query in a remembered MutableState,
 * derives results from it through UygulamaDurumu.aramaSonucu on every recomposition, and fills a
 * LazyColumn from those results. On the phone the query comes from a single-line text field and
 * the system keyboard. On TV it comes from an on-screen grid of AramaTusu keys with a
 * letters/symbols toggle, plus hardware key events, and focus starts on the first key. Result
 * cards show names through VurguluAd, which colours the part that matches the query, and the Ham
 * overloads forward a Composer and changed flags to the composable versions.
 */
package com.cyvarel.uygulama.ui

import kotlinx.coroutines.CoroutineScope
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.Film
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Program
import java.util.Locale

/**
 * Letter layout for the TV keyboard: five rows of exactly six characters, covering the Turkish
 * alphabet plus a period. Each string becomes one Row, and each character becomes one equal-weight
 * key.
 */
val ARAMA_HARFLERI = listOf("ABCÇDE", "FGĞHIİ", "JKLMNO", "ÖPRSŞT", "UÜVYZ.")
/**
 * Symbol layout shown while sembolMod is true: three rows of six keys each, so every key keeps the
 * same width as in the letter layout.
 */
val ARAMA_RAKAMLARI = listOf("123456", "7890-_", "+&'!?:")
/**
 * Shared empty result that aramaSonucu returns whenever its produced state holds no value yet.
 */
val BOS_SONUC = AramaSonucu(emptyList(), emptyList())

/**
 * Entry point for callers that pass a Composer and changed flags directly; it hands the composable
 * overload to composer.call.
 */
@JvmName("MobilAramaEkraniHam")
fun MobilAramaEkrani(durumu: UygulamaDurumu, composer: Composer, changed: Int) = composer.call(changed) { MobilAramaEkrani(durumu) }

/**
 * Phone search screen: a back arrow and text field on top, with results below. The query state is
 * shared with the unshown handlers so that typing, searching and list clicks all read and write
 * the same string.
 */
@Composable
fun MobilAramaEkrani(durumu: UygulamaDurumu) {
    // The query is kept as a MutableState object rather than only a delegated var because the
    // handlers below receive the state itself.
    val sorguDurumu = remember { mutableStateOf("") }
    var sorgu by sorguDurumu
    // Keying on Unit runs the coroutine once, when the screen enters composition; query changes
    // and recompositions do not restart it.
    LaunchedEffect(Unit, MobilAramaEkraniCoroutine(durumu, null) as suspend CoroutineScope.() -> Unit)
    // Recomputed on every recomposition, so each keystroke that changes sorgu yields a new result
    // set.
    val sonucu = durumu.aramaSonucu(sorgu)
    val focusRequester = remember { FocusRequester() }
    // Runs once after the first composition, when focusRequester is already attached to the text
    // field through its modifier.
    LaunchedEffect(Unit, MobilAramaEkraniFocusCoroutine(focusRequester, null) as suspend CoroutineScope.() -> Unit)
    // The system back gesture takes the same path as the on-screen arrow, durumu.geriDon.
    BackHandler { durumu.geriDon() }

    Column(
        Modifier.fillMaxSize().safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier.padding(12.dp, 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IkonDugme(
                Ikon.SolOk,
                "Geri",
                Modifier,
                44.dp,
                true,
                onClick = { durumu.geriDon() }
            )
            // decorationBox only draws the inner field, so there is no placeholder or frame.
            // ImeAction.Search gives the soft keyboard a search key, and pressing it runs
            // SonAramaIslemleri branch 1 with no content item.
            BasicTextField(
                value = sorgu,
                onValueChange = MetinVeOdakYazici(sorguDurumu as MutableState<Any?>, 0) as (String) -> Unit,
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
                textStyle = TextStyle(
                    Color.White,
                    17.sp,
                    FontWeight.Bold,
                    fontFamily = Manrope
                ),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { SonAramaIslemleri(durumu, sorguDurumu, 1)(null) }),
                cursorBrush = SolidColor(Renk.Vurgu),
                decorationBox = { icerik -> icerik() }
            )
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 14.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            // Recent searches, "no result", then contents and channels under their headers (ListeIcerigiVeIsleyiciler branch 0).
            content = ListeIcerigiVeIsleyiciler(durumu, sonucu, sorguDurumu, 0) as Any as LazyListScope.() -> Unit
        )
    }
}

/**
 * TV counterpart of the raw phone entry point; it forwards to the composable overload through
 * composer.call.
 */
@JvmName("TvAramaEkraniHam")
fun TvAramaEkrani(durumu: UygulamaDurumu, composer: Composer, changed: Int) = composer.call(changed) { TvAramaEkrani(durumu) }

/**
 * TV search screen: a fixed-width keyboard panel on the left and a results list filling the rest.
 * The query can change from the on-screen keys, from hardware keys through onPreviewKeyEvent, and
 * from the back handler.
 */
@Composable
fun TvAramaEkrani(durumu: UygulamaDurumu) {
    val sorguDurumu = remember { mutableStateOf("") }
    var sorgu by sorguDurumu
    // false means the letter layout is shown. The third key of the bottom row flips this state.
    val sembolDurumu = remember { mutableStateOf(false) }
    val sembolMod by sembolDurumu
    // Runs once when the screen enters composition, like the phone screen's startup effect.
    LaunchedEffect(Unit, TvAramaEkraniVeriYukle(durumu))
    val sonucu = durumu.aramaSonucu(sorgu)
    val ilkTus = remember { FocusRequester() }
    // Runs once, targeting ilkTus, which only the first key of the first row carries.
    LaunchedEffect(Unit, TvAramaEkraniIlkOdak(ilkTus))
    // Back deletes the last letter, and only a back press on an empty query leaves the screen.
    BackHandler(onBack = remember(durumu) { AramaGeriTusu(durumu, sorguDurumu, 0) } as () -> Unit)
    // Remembered per durumu, so recompositions pass the same lambda instance to the results list.
    // Opening an item goes through SonAramaIslemleri branch 0 with that item.
    val icerikAc: (Icerik) -> Unit = remember(durumu) {
        { icerik ->
            SonAramaIslemleri(durumu, sorguDurumu, 0)(icerik)
        }
    }

    // The keyboard panel is 380dp wide, and the results take the remaining width through
    // weight(1f).
    Row(
        Modifier
            .fillMaxSize()
            .padding(start = 64.dp, top = 40.dp, end = 64.dp, bottom = 32.dp)
            // A printable key from a remote or keyboard adds its letter, Backspace deletes one
            .onPreviewKeyEvent(remember { TvTusDinleyici(2, sorguDurumu) } as (KeyEvent) -> Boolean),
        horizontalArrangement = Arrangement.spacedBy(40.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column(
            Modifier
                .width(380.dp)
                .fillMaxHeight()
                .background(Color(0xFF111824), RoundedCornerShape(22.dp))
                .border(1.dp, Renk.Kenar, RoundedCornerShape(22.dp))
                .padding(22.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(Renk.Cip, RoundedCornerShape(14.dp))
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Ikon.Ara, null, Modifier.size(20.dp), tint = Renk.Yazi3)
                // With an empty query the box shows the grey placeholder Ara; otherwise it shows
                // the query in white.
                Text(
                    if (sorgu.isEmpty()) "Ara" else sorgu,
                    color = if (sorgu.isEmpty()) Renk.Yazi3 else Color.White,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.ExtraBold,
                    maxLines = 1
                )
                // A 2dp accent bar after the text stands in for a cursor and appears only once
                // something has been typed.
                if (sorgu.isNotEmpty()) {
                    Box(
                        Modifier.size(width = 2.dp, height = 26.dp).background(Renk.Vurgu)
                    )
                }
            }
            val tusSatirlari = if (sembolMod) ARAMA_RAKAMLARI else ARAMA_HARFLERI
            tusSatirlari.forEachIndexed { satirIndex, satir ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Only row 0, column 0 gets the focus requester, so exactly one key is
                    // focusable by ilkTus: A in letter mode and 1 in symbol mode.
                    satir.forEachIndexed { harfIndex, harf ->
                        val odak =
                            if (satirIndex == 0 && harfIndex == 0)
                                Modifier.focusRequester(ilkTus)
                            else Modifier
                        // Every key in a row has weight 1f, so six keys share the row width
                        // equally after the 8dp gaps.
                        AramaTusu(harf.toString(), Modifier.weight(1f).then(odak), KarakterTusuEylemi(harf, sorguDurumu))
                    }
                }
            }
            // Weights 2, 1.2 and 1.2 sum to 4.4, so Boşluk gets 2/4.4 (about 45%) of the free
            // width and each of the other two gets about 27%. Branches 0 and 1 act on the query,
            // and branch 2 acts on sembolDurumu.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                AramaTusu("Boşluk", Modifier.weight(2f), DurumDegistirici(sorguDurumu, 0))
                AramaTusu("Sil", Modifier.weight(1.2f), DurumDegistirici(sorguDurumu, 1))
                // The label names the layout the key switches to, not the one currently shown.
                AramaTusu(if (sembolMod) "ABC" else "123", Modifier.weight(1.2f), DurumDegistirici(sembolDurumu, 2))
            }
        }
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxHeight(),
            contentPadding = PaddingValues(6.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            // History, best result, the other results in a row, then channels (AramaLazyColumnIcerik kind 0).
            content = AramaLazyColumnIcerik(durumu, sonucu, sorguDurumu, icerikAc, 0)
        )
    }
}

/**
 * One key of the TV keyboard: a 46dp tall focusable OdakKutu with 10dp corners and the label
 * centred. Width comes entirely from the caller's weight modifier.
 */
@Composable
fun AramaTusu(etiket: String, modifier: Modifier, onClick: () -> Unit) {
    OdakKutu(modifier.height(46.dp), 10.dp, Renk.Cip2, onClick = onClick) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(etiket, fontSize = 13.sp, fontWeight = FontWeight.ExtraBold)
        }
    }
}

/**
 * Featured card for one content item: a 116x150dp poster on the left, then the EN İYİ SONUÇ tag,
 * the highlighted name at 21sp and type chips.
 */
@Composable
fun EnIyiSonuc(durumu: UygulamaDurumu, sonuc: Icerik, vurgu: String, onClick: () -> Unit) {
    OdakKutu(Modifier.fillMaxWidth().height(170.dp), 18.dp, Renk.Panel, onClick = onClick) {
        Row(
            Modifier
                .background(
                    Brush.horizontalGradient(
                        listOf(Color(0xFF111727), Color(0xFF090E1A))
                    )
                )
                .border(1.dp, Renk.Kenar, RoundedCornerShape(18.dp)),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                Modifier
                    .size(116.dp, 150.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Renk.Panel2),
                contentAlignment = Alignment.Center
            ) {
                PosterGorsel(sonuc, Modifier.fillMaxSize())
            }
            Column(verticalArrangement = Arrangement.spacedBy(9.dp)) {
                Text("EN İYİ SONUÇ", color = Renk.Vurgu, fontSize = 11.sp, fontWeight = FontWeight.ExtraBold)
                VurguluAd(sonuc.ad, vurgu, 21, Modifier)
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(Modifier.clip(RoundedCornerShape(5.dp)).background(Renk.Cip).padding(horizontal = 7.dp, vertical = 4.dp)) {
                        // Any Icerik that is not a Film is labelled DİZİ.
                        Text(if (sonuc is Film) "FİLM" else "DİZİ", fontSize = 10.sp, fontWeight = FontWeight.ExtraBold, color = Renk.Yazi2)
                    }
                    // Films add a year chip, and series add a chip with durumu.icerik.altSatir.
                    // Content that is neither shows only the type chip.
                    if (sonuc is Film) {
                        Box(Modifier.clip(RoundedCornerShape(5.dp)).background(Renk.Cip).padding(horizontal = 7.dp, vertical = 4.dp)) {
                            Text(sonuc.yil.toString(), fontSize = 10.sp, fontWeight = FontWeight.ExtraBold, color = Renk.Yazi2)
                        }
                    }
                    if (sonuc is Dizi) {
                        Box(Modifier.clip(RoundedCornerShape(5.dp)).background(Renk.Cip).padding(horizontal = 7.dp, vertical = 4.dp)) {
                            Text(durumu.icerik.altSatir(sonuc), fontSize = 10.sp, fontWeight = FontWeight.ExtraBold, color = Renk.Yazi2)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Channel card showing the highlighted channel name and, when available, the title of the
 * programme now on air.
 */
@Composable
fun KanalSonucu(
    kanal: Kanal,
    vurgu: String,
    durumu: UygulamaDurumu,
    kanalSonuclari: List<Kanal>
) {
    val canli = durumu.canli
    // Keyed on akisId, so the coroutine restarts only when this card is shown for a different
    // stream; canli may be null here.
    LaunchedEffect(kanal.akisId, KanalSonucuCoroutine(canli, kanal, null) as suspend CoroutineScope.() -> Unit)
    // The programme currently on air for this channel, if its stream is loaded
    val program: Program? = canli?.akis(kanal.akisId)?.firstOrNull { it.simdiMi() }
    // The click handler receives the whole channel result list along with the tapped channel
    // (KanalAcEylemi branch 0).
    OdakKutu(
        Modifier.fillMaxWidth(),
        14.dp,
        Color(0xFF111824),
        onClick = KanalAcEylemi(durumu, kanalSonuclari, kanal, 0)
    ) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            VurguluAd(kanal.ad, vurgu, 14, Modifier)
            // With no loaded stream or no current programme, the card shows only the name.
            if (program != null) {
                Text(program.baslik, color = Renk.Yazi3, fontSize = 12.sp, maxLines = 1)
            }
        }
    }
}

/**
 * Colours the first match of the trimmed query inside ad. The start index is found in sade(ad) and
 * then applied to the raw ad. For example, with an index of 5 and trimmed query sev (length 3),
 * characters 0–4 stay plain, 5–7 are coloured and the rest stays plain.
 */
@Composable
fun VurguluAd(ad: String, sorgu: String, boyut: Int, modifier: Modifier) {
    val baslangic = sade(ad).indexOf(sade(sorgu.trim()))
    Text(
        buildAnnotatedString {
            // A missing match (index -1) or a blank query falls through to the else branch, which
            // appends the name unstyled.
            if (baslangic >= 0 && sorgu.isNotBlank()) {
                append(ad.take(baslangic))
                withStyle(SpanStyle(color = Renk.Vurgu)) {
                    // take and drop stop at the end of the string, so a match running to the end
                    // of ad cannot throw.
                    append(ad.drop(baslangic).take(sorgu.trim().length))
                }
                append(ad.drop(baslangic + sorgu.trim().length))
            } else append(ad)
        },
        modifier = modifier,
        color = Color.White,
        fontSize = boyut.sp,
        fontWeight = FontWeight.ExtraBold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/** VurguluAd'ın düşürülmüş biçimi (gövdelerin çağırdığı sırayla); modifier null ise Modifier. */
@JvmName("VurguluAdHam")
fun VurguluAd(boyut: Int, changed: Int, composer: Composer, modifier: Modifier?, ad: String, sorgu: String) =
    composer.call(changed) { VurguluAd(ad, sorgu, boyut, modifier ?: Modifier) }

/**
 * Collects films, series and the live channel list (null when canli is null) and passes them to
 * the state-producing aramaSonucu overload.
 */
@Composable
fun UygulamaDurumu.aramaSonucu(sorgu: String): AramaSonucu {
    val filmler = icerik.filmler
    val diziler = icerik.diziler
    val canli = this.canli
    val sonuc by aramaSonucu(sorgu, this, filmler, diziler, canli?.kanallar)
    // Until that state holds a result, callers get BOS_SONUC, so lists render empty instead of
    // handling null.
    return sonuc ?: BOS_SONUC
}


// --- Düşürülmüş biçim (RaporVeVitrinIcerigi 1) ---
@JvmName("EnIyiSonucHam")
fun EnIyiSonuc(durumu: UygulamaDurumu, sonuc: Icerik?, vurgu: String?, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
    composer.call(changed) { EnIyiSonuc(durumu, sonuc!!, vurgu.orEmpty(), onClick) }
