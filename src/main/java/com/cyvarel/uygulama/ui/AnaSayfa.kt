/*
 * Builds the home screen in a TV form and a phone form. Both use vitrinListesi, which gives at
 * most ten showcase items, and icerikSeritleri, which drops empty rows and caps the popular rows
 * at 20. On TV, a remembered index, a FocusRequester and the list state are shared by the rotation
 * and focus effects, the Back handler and the list content. On phone, a top bar drawn over the
 * list changes with scroll position. The Ham overloads take a composer and changed flags and pass
 * the call on through composer.call.
 */
package com.cyvarel.uygulama.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.Icerik
import kotlinx.coroutines.launch

/** Vitrin: en popüler beşer film ve dizi. */
fun vitrinListesi(ic: IcerikDurumu): List<Icerik> = ic.filmler.take(5) + ic.diziler.take(5)

/** Ana sayfanın içerik şeritleri (başlık, anahtar, içerikler); boş olanlar atlanır. */
fun icerikSeritleri(ic: IcerikDurumu): List<Triple<String, String, List<Icerik>>> = listOf(
    Triple("Yeni filmler", "yeniFilm", ic.yeniFilmler),
    Triple("Yeni diziler", "yeniDizi", ic.yeniDiziler),
    Triple("Popüler filmler", "film", ic.filmler.take(20)),
    Triple("Popüler diziler", "dizi", ic.diziler.take(20)),
).filter { it.third.isNotEmpty() }

/** Ana sayfadaki canlı şerit: gizlenmemiş kanallar. */
private fun anaSayfaKanallari(durumu: UygulamaDurumu) =
    durumu.canli?.kanallar.orEmpty().filter { it.akisId !in durumu.kutuphane.gizliKanallar }

// ─── TV ──────────────────────────────────────────────────────────────────────
@Composable
fun TvAnaSayfa(durumu: UygulamaDurumu, aktif: Boolean) {
    // The effect is keyed on ic, so a new content state object restarts tvAnaSayfaYukle and
    // cancels the run already in progress.
    val ic = durumu.icerik
    LaunchedEffect(ic) { tvAnaSayfaYukle(ic) }
    // This is recomputed on every recomposition. For example, 12 films and 3 series give 5 + 3 = 8
    // items.
    val vitrin = vitrinListesi(ic)
    // The showcase index survives recomposition and is shared by the rotation effect and the list
    // content.
    val sira = remember { mutableIntStateOf(0) }
    // Vitrin 15 sn'de bir sonraki öğeye geçer.
    LaunchedEffect(vitrin) { tvVitrinDongusu(vitrin, sira) }
    // One requester is passed to SayfaHedefi, to the focus effect and to the list content, so all
    // three refer to the same target.
    val birinci = remember { FocusRequester() }
    SayfaHedefi(durumu, birinci)
    // The keys are a Boolean and aktif, so the effect reruns only when the showcase turns empty or
    // non-empty, or when the page's active flag changes, not on every content update.
    LaunchedEffect(vitrin.isNotEmpty(), aktif) { tvOdakAl(aktif, vitrin, birinci) }
    // The list state and scope are created here so that Back handling and the list content act on
    // the same list.
    val liste = rememberLazyListState()
    val kapsam = rememberCoroutineScope()
    // Aşağı kaydırılmışken Geri başa döner ve vitrine odaklanır.
    val kaydirildi by remember { derivedStateOf { AnaSayfaScrollVisibility(liste, 0)() as Boolean } }
    // The handler is enabled only while kaydirildi is true, so at the top of the list Back falls
    // through to other handlers. The scroll runs in kapsam because it suspends.
    BackHandler(kaydirildi) { kapsam.launch { tvListeOdakla(liste, birinci) } }
    // listem is copied with toList, so the content receives a separate list rather than the
    // library's own collection.
    LazyColumn(
        Modifier.fillMaxSize(), liste, PaddingValues(bottom = 48.dp),
        content = AnaSayfaLazyColumnIcerik(
            durumu.kutuphane.devamEdilenler(), durumu.canli, anaSayfaKanallari(durumu), durumu.kutuphane.listem.toList(),
            ic, vitrin, sira, durumu, birinci, liste, kapsam,
        ),
    )
}

/** TV vitrini: arka plan görseli, ad, alt satır, özet ve içeriği açan düğme. */
@Composable
fun TvVitrin(
    durumu: UygulamaDurumu, icerik: Icerik, sira: Int, adet: Int, requester: FocusRequester,
    odakDegisince: () -> Unit, sonSatira: () -> Unit,
) {
    // remember is keyed on icerik, so switching items resets the image to the series backdrop, or
    // to the poster for any non-Dizi item. vitrinDetayiYukle may then replace it.
    val arka = remember(icerik) { mutableStateOf((icerik as? Dizi)?.arkaPlan ?: icerik.afis) }
    // The summary starts as null for anything that is not a Dizi.
    val ozet = remember(icerik) { mutableStateOf((icerik as? Dizi)?.ozet) }
    LaunchedEffect(icerik) { vitrinDetayiYukle(icerik, durumu, arka, ozet) }
    // The height is fixed at 440dp, and the text column is anchored to its bottom-left corner.
    Box(Modifier.fillMaxWidth().height(440.dp)) {
        Gorsel(arka.value, null, Modifier.fillMaxSize())
        // Two overlays darken the image: one from the left edge to transparent at 70% of the
        // width, and one from transparent at 55% of the height to the background at the bottom.
        Box(Modifier.fillMaxSize().background(Brush.horizontalGradient(0f to Renk.ArkaPlan, 0.7f to Color.Transparent)))
        Box(Modifier.fillMaxSize().background(Brush.verticalGradient(0.55f to Color.Transparent, 1f to Renk.ArkaPlan)))
        Column(
            Modifier.align(Alignment.BottomStart).padding(start = 64.dp, bottom = 24.dp).width(600.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(icerik.ad, color = Color.White, fontSize = 40.sp, fontWeight = FontWeight.ExtraBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text(durumu.icerik.altSatir(icerik), color = Renk.Yazi2, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            // A null or blank summary adds no Text at all.
            ozet.value?.takeIf { it.isNotBlank() }?.let {
                Text(it, color = Renk.Yazi2, fontSize = 15.sp, maxLines = 3, overflow = TextOverflow.Ellipsis)
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(18.dp)) {
                // odakDegisince fires every time the button gains focus. The key handler returns
                // false, so the Down press is never consumed.
                OdakDugme(
                    "Detaylar",
                    Modifier.focusRequester(requester)
                        .onFocusChanged { if (it.isFocused) odakDegisince() }
                        // Aşağı tuşu listeyi bir sonraki şeride kaydırır; odağı yine varsayılan arama taşır.
                        .onPreviewKeyEvent { if (it.key == Key.DirectionDown && it.type == KeyEventType.KeyDown) sonSatira(); false },
                    ikon = Ikon.Bilgi,
                    onClick = icerikAcici(durumu, icerik),
                )
                // The counter appears only with more than one item, and sira is 0-based. For
                // example, sira 2 of 8 shows "3 / 8".
                if (adet > 1) Text("${sira + 1} / $adet", color = Renk.Yazi3, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}

/** TvVitrin'in düşürülmüş biçimi (AnaSayfaTvVitrinBlok). */
@JvmName("TvVitrinHam")
fun TvVitrin(
    durumu: UygulamaDurumu, icerik: Icerik, sira: Int, adet: Int, requester: FocusRequester,
    odakDegisince: Function0<*>, sonSatira: Function0<*>, composer: Composer, changed: Int,
) = composer.call(changed) { TvVitrin(durumu, icerik, sira, adet, requester, { odakDegisince() }, { sonSatira() }) }

// ─── Telefon ─────────────────────────────────────────────────────────────────
@JvmName("MobilAnaSayfaHam")
fun MobilAnaSayfa(durumu: UygulamaDurumu, composer: androidx.compose.runtime.Composer, changed: Int) = composer.call(changed) { MobilAnaSayfa(durumu) }

@Composable
fun MobilAnaSayfa(durumu: UygulamaDurumu) {
    val ic = durumu.icerik
    // A new content state object restarts mobilAnaSayfaYukle, as on TV.
    LaunchedEffect(ic) { mobilAnaSayfaYukle(ic) }
    val liste = rememberLazyListState()
    // The top bar is the Box's second child, so it is drawn over the list's first items.
    Box(Modifier.fillMaxSize()) {
        LazyColumn(
            Modifier.fillMaxSize(), liste, PaddingValues(bottom = 24.dp),
            content = AnaSayfaMobilIcerik(durumu.kutuphane.devamEdilenler(), durumu.canli, anaSayfaKanallari(durumu), ic, vitrinListesi(ic), durumu),
        )
        // Üst çubuk: kaydırınca zemin belirir, kısayol çipleri solar.
        val zeminli by remember { derivedStateOf { AnaSayfaScrollVisibility(liste, 1)() as Boolean } }
        // The background switches on zeminli, and statusBarsPadding keeps the bar's contents below
        // the status bar.
        Column(Modifier.fillMaxWidth().background(if (zeminli) Renk.KoyuPanel else Color.Transparent).statusBarsPadding()) {
            Row(Modifier.fillMaxWidth().padding(start = 20.dp, end = 12.dp, top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Logo(Modifier, 24.sp)
                Spacer(Modifier.weight(1f))
                IkonDugme(Ikon.Ara, "Ara", onClick = UygulamaEylemi(durumu, 9)::invoke)
                IkonDugme(Ikon.Zil, "Duyurular", onClick = GezintiEylemi(durumu, 1))
            }
            // This is remembered without keys, so it holds the first AnaSayfaScrollVisibility
            // built from liste. The graphicsLayer block below applies it to the chip row's layer.
            val kaydirma = remember { AnaSayfaEylemler(AnaSayfaScrollVisibility(liste, 2), 0) }
            LazyRow(
                Modifier.graphicsLayer { kaydirma(this) },
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each chip gets its own GezintiEylemi code, from 3 to 6.
                item { UstCip("Diziler", GezintiEylemi(durumu, 3)) }
                item { UstCip("Filmler", GezintiEylemi(durumu, 4)) }
                item { UstCip("Canlı TV", GezintiEylemi(durumu, 5)) }
                item { UstCip("Platformlar", GezintiEylemi(durumu, 6)) }
            }
        }
    }
}

/** Telefon vitrini: yana kaydırılan büyük afişler; liste boşken yükleniyorsa gösterge. */
@Composable
fun MobilVitrinler(vitrin: List<Icerik>, durumu: UygulamaDurumu, ic: IcerikDurumu) {
    // With an empty showcase, a 200dp box takes the pager's place. It shows a spinner only while
    // films or series are loading; otherwise it stays blank.
    if (vitrin.isEmpty()) {
        Box(Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
            if (ic.filmDurumu == Yukleme.Yukleniyor || ic.diziDurumu == Yukleme.Yukleniyor) CircularProgressIndicator(color = Renk.Vurgu)
        }
        return
    }
    // The page count is read from vitrin.size, so vitrin[it] in the pager always stays within
    // range.
    val sayfa = rememberPagerState { vitrin.size }
    HorizontalPager(sayfa, Modifier.fillMaxWidth()) { MobilVitrin(durumu, vitrin[it]) }
}

/** Telefon vitrinindeki tek içerik: afiş, karartma, ad, alt satır ve Detaylar düğmesi. */
@Composable
fun MobilVitrin(durumu: UygulamaDurumu, icerik: Icerik) {
    // The same handler opens the content both from a tap on the card and from the Detaylar button.
    val ac = icerikAcici(durumu, icerik)
    // The card's height follows a 4:5 ratio. For example, a 400dp-wide card is 500dp tall.
    Box(Modifier.fillMaxWidth().aspectRatio(4f / 5f).clickable(onClick = ac)) {
        Gorsel(icerik.afis, icerik.ad, Modifier.fillMaxSize())
        Box(Modifier.fillMaxSize().background(Brush.verticalGradient(0.45f to Color.Transparent, 1f to Renk.ArkaPlan)))
        Column(Modifier.align(Alignment.BottomStart).padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(icerik.ad, color = Color.White, fontSize = 30.sp, fontWeight = FontWeight.ExtraBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text(durumu.icerik.altSatir(icerik), color = Renk.Yazi2, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            OdakDugme("Detaylar", dolgu = true, ikon = Ikon.Bilgi, onClick = ac)
        }
    }
}
