/*
 * Shows the full-screen live channel player and ties its remembered state to effects, key handling
 * and overlays. The channel list and index reset whenever the screen argument e changes, and the
 * channel shown is read from them. Each change of channel restarts the stream-start, info-band and
 * refresh effects. One player taken from durumu is shared by the view, a listener added in a
 * DisposableEffect, the background pause/resume commands, the retry button and the quick settings
 * panel. Overlays for buffering, outages, the info band, number entry, the channel panel and
 * settings are chosen from the same state flags.
 */
package com.cyvarel.uygulama.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import com.cyvarel.uygulama.veri.Kanal

/** Canlı kanal oynatıcısı: zapping, kanal paneli, numara girişi, bilgi bandı, hızlı ayarlar, yeniden bağlanma. */
@Composable
fun OynaticiEkrani(e: Ekran.Oynatici, durumu: UygulamaDurumu, tv: Boolean) {
    val baglam = LocalContext.current
    // Not keyed, so the same player is kept across channel switches and only the stream fed to it
    // changes.
    val exo = remember { durumu.canliOynatici(baglam) }
    // Keyed on e, so opening the screen with a new argument resets the list to e.kanallar.
    val liste = remember(e) { mutableStateOf(e.kanallar) }
    val indeks = remember(e) { mutableIntStateOf(e.sira) as ParcelableSnapshotMutableIntState }
    // An index outside the list, including any index into an empty list, gives null and the screen
    // returns before drawing or launching anything.
    val kanal = liste.value.getOrNull(indeks.intValue) ?: return
    // Keyed only on e, so zapping does not reset it; each KanalSecimi receives this same state.
    val onceki = remember(e) { mutableStateOf(kanal) }
    // Rebuilt for every new channel, which in turn rebuilds yukari, asagi and the list-selection
    // handler that are keyed on secim.
    val secim = remember(kanal) { KanalSecimi(kanal, onceki, liste, indeks) }
    val tamponda = remember { mutableStateOf(true) }
    val deneme = remember { mutableIntStateOf(0) }
    val kaliciHata = remember { mutableStateOf(false) }
    val kopuk = remember { mutableStateOf(false) }
    val kesildigiSaat = remember { mutableStateOf("") }
    val hataSayaci = remember { mutableIntStateOf(0) }
    // Its value is a key of the info-band effect, so any change to it restarts bantGorunurlugu and
    // can bring the band back.
    val bantTetik = remember { mutableIntStateOf(0) as ParcelableSnapshotMutableIntState }
    val bantGorunur = remember { mutableStateOf(true) }
    val listeAcik = remember { mutableStateOf(false) }
    val panelAcik = remember { mutableStateOf(false) }
    val numara = remember { mutableStateOf("") }
    val odakKanal = remember { mutableStateOf<Kanal?>(null) }
    val arama = remember { mutableStateOf("") }
    val secimModu = remember { mutableStateOf(false) }
    // Index into GORUNTULER; the player view's resize mode is taken from that entry on each
    // update.
    var goruntu by remember { mutableIntStateOf(0) }
    val odak = remember { FocusRequester() }

    // Keyed on kanal, so switching channels cancels the previous start coroutine before a new one
    // begins.
    LaunchedEffect(kanal) { canliAkisiBaslat(durumu, kanal, exo, bantTetik, tamponda, deneme, kaliciHata, kopuk) }
    LaunchedEffect(kanal, bantTetik.intValue) { bantGorunurlugu(durumu, kanal, bantGorunur) }
    // Each change of hataSayaci, which the player listener also receives, relaunches the reconnect
    // logic.
    LaunchedEffect(hataSayaci.intValue) { otomatikYenidenBaglan(durumu, exo, hataSayaci, deneme, kaliciHata) }
    // Uses the full live channel list when live data is loaded, otherwise the list this screen was
    // opened with.
    LaunchedEffect(durumu.kanalIstegi) { kanalIsteginiGonder(durumu, secim, durumu.canli?.kanallar ?: liste.value) }
    // Focus is requested again whenever a panel opens or closes or the persistent-error state
    // flips.
    LaunchedEffect(listeAcik.value, panelAcik.value, kaliciHata.value) { odakIste(kaliciHata.value, listeAcik, panelAcik, odak) }
    LaunchedEffect(kanal) { durumu.canli?.let { akisYenile(kanal, it) } }
    // Null means no sleep timer; each new value relaunches uykuZamanlayicisi and cancels the
    // previous one.
    val uyku = remember { mutableStateOf<Int?>(null) }
    LaunchedEffect(uyku.value) { uykuZamanlayicisi(exo, baglam, uyku) }
    // Command 0 pauses and command 1 sets playWhenReady; remembering them per player keeps the
    // same instances across recompositions.
    ArkaPlandaDur(remember(exo) { OynaticiKomutu(exo, 0) }, remember(exo) { OynaticiKomutu(exo, 1) })
    DisposableEffect(exo) {
        // The listener gets every state it updates; it is added here and the same instance is
        // handed to OynaticiDisposeEffect, which supplies the disposal result.
        val dinleyici = OynaticiDinleyici(tamponda, deneme, kaliciHata, kopuk, kesildigiSaat, hataSayaci)
        exo.addListener(dinleyici)
        OynaticiDisposeEffect(exo, dinleyici, tv, durumu)
    }
    // Both zapping handlers are keyed on secim, so they always act on the current channel's
    // selection.
    val yukari = remember(secim) { OncekiKanal(secim, liste, indeks) }
    val asagi = remember(secim) { SonrakiKanal(secim, liste, indeks) }
    // The entry is cleared before the search, so the overlay closes even with no match. A
    // non-numeric entry gives null and matches nothing. If the found channel is in the current
    // list, that list is kept; otherwise the full list is used, so typing 12 for a channel only in
    // the full list switches to that list.
    val numarayaGec: () -> Unit = {
        val hedef = numara.value.toIntOrNull()
        numara.value = ""
        val tum = durumu.canli?.kanallar ?: liste.value
        tum.firstOrNull { it.no == hedef }?.let { secim(if (it in liste.value) liste.value else tum, it) }
    }
    // Rebuilt on each recomposition, so it always sees the current kaliciHata value.
    val tuslar = OynaticiEkraniTusDinleyici(kaliciHata.value, yukari, asagi, numarayaGec, tv, listeAcik, panelAcik, numara, bantTetik)
    val geri = GeriTusu(secimModu.value, secim, e.kanallar, durumu, kanal, odakKanal, panelAcik, arama, listeAcik, secimModu, liste)
    BackHandler { geri() }
    // Kanal paneli ya da hızlı ayarlar açıkken odak paneldedir; Compose, Geri tuşunu odağı gruptan çıkarmak (Exit) için
    // tüketir ve BackHandler'a ulaşmaz. Panel açıkken Geri burada, kökten önce işlenir.
    val paneldeGeri: (KeyEvent) -> Boolean = { olay ->
        if (olay.key == Key.Back && (listeAcik.value || panelAcik.value)) { if (olay.type == KeyEventType.KeyUp) geri(); true } else false
    }

    // onPreviewKeyEvent sees keys before focused children and onKeyEvent only sees those left
    // unconsumed. paneldeGeri consumes both the down and up events of Back, but calls geri only on
    // key up, so one press runs it once. focusRequester comes before focusable so odak can focus
    // this box.
    Box(
        Modifier.fillMaxSize().background(Color.Black).onPreviewKeyEvent(tuslar).onKeyEvent(paneldeGeri).focusRequester(odak).focusable()
            .pointerInput(Unit) { bantTiklamaDinle(this as SuspendingPointerInputModifierNodeImpl, bantTetik) }
    ) {
        // The factory runs once; update runs again on recomposition and reapplies the resize mode
        // chosen by goruntu.
        AndroidView({ oynaticiGorunumu(it, exo) }, Modifier.fillMaxSize(), update = { (it as PlayerView).resizeMode = GORUNTULER[goruntu].second })
        // The spinner is hidden during an outage so it does not overlap the reconnect notice.
        if (tamponda.value && !kopuk.value) CircularProgressIndicator(Modifier.align(Alignment.Center), color = Renk.Vurgu)
        // Shows the attempt count out of three, e.g. "2/3" after the second retry.
        if (kopuk.value && !kaliciHata.value) KesintiUstBilgi(kanal, "Yayın kesildi (${kesildigiSaat.value}). Yeniden bağlanılıyor… ${deneme.intValue}/3", Modifier.align(Alignment.TopCenter).padding(24.dp))
        // Hidden while the channel list is open; its retry uses command 2, which seeks to the
        // default position, prepares and resumes playback.
        if (kaliciHata.value && !listeAcik.value) YayinKesildi(kesildigiSaat.value, deneme.intValue, true, Modifier.align(Alignment.Center),
            remember(exo) { OynaticiKomutu(exo, 2) }, remember(kanal) { KapatmaIslemi(tv, durumu, kanal, listeAcik) }, kanal.ad)
        // The band only shows when neither the channel list nor the settings panel is open.
        if (bantGorunur.value && !listeAcik.value && !panelAcik.value) BilgiBandi(kanal, durumu, Modifier.align(Alignment.BottomCenter), yukari, asagi, { listeAcik.value = true }, { panelAcik.value = true })
        // Shown for as long as at least one digit has been typed.
        if (numara.value.isNotEmpty()) TvNumaraGirisi(numara, durumu.canli, durumu.canli?.kanallar ?: liste.value, numarayaGec, Modifier.align(Alignment.TopEnd).padding(32.dp))
        val canli = durumu.canli
        // The in-player list needs loaded live data; with none, listeAcik can be true and nothing
        // is drawn.
        if (listeAcik.value && canli != null) TvKanalPaneli(canli, durumu, kanal, remember(secim) { ListeSecimiSonrasi(secim, listeAcik, bantTetik) }, odakKanal)
        if (panelAcik.value) Box(Modifier.align(Alignment.CenterEnd).fillMaxHeight().width(420.dp).background(Renk.KoyuPanel)) {
            // The settings panel gets the current resize index and sleep value together with
            // setters that write back into this screen's state.
            HizliAyarlar(exo, durumu.kutuphane, goruntu, { goruntu = it }, uyku.value, { uyku.value = it }, kanal.ad, Modifier.fillMaxSize())
        }
    }
}

/** Yayın kesintisi bilgisi. */
@Composable
fun KesintiUstBilgi(kanal: Kanal, metin: String, modifier: Modifier) {
    // The panel colour sits behind rounded corners, with padding inside the background.
    Row(modifier.background(Renk.KoyuPanel, RoundedCornerShape(12.dp)).padding(horizontal = 18.dp, vertical = 12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        KanalLogosu(kanal, 44.dp, 30.dp, 12.sp)
        Text(metin, color = Renk.Uyari, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }
}

/** Alt bilgi bandı: kanal, şimdi/sonra; telefonda önceki/sonraki, liste ve ayar düğmeleri. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BilgiBandi(kanal: Kanal, durumu: UygulamaDurumu, modifier: Modifier, onceki: () -> Unit, sonraki: () -> Unit, listeAc: () -> Unit, ayarlarAc: () -> Unit) {
    // Either programme can be null, and its line is then left out.
    val (simdi, sonra) = simdiSonraki(durumu.canli, kanal)
    Column(modifier.fillMaxWidth().background(Brush.verticalGradient(listOf(Color.Transparent, Color(0xF2070B14)))).padding(horizontal = 24.dp, vertical = 24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(kanal.no.toString(), color = Renk.Vurgu, fontSize = 28.sp, fontWeight = FontWeight.ExtraBold)
        KanalLogosu(kanal, 72.dp, 50.dp)
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(kanal.ad, Modifier.weight(1f, false), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                CanliRozeti()
            }
            if (simdi != null) {
                Text("${saat(simdi.bas)}–${saat(simdi.bit)}  ${simdi.baslik}", style = Yazi.Govde, maxLines = 1)
                // The fraction is elapsed time over programme length; with a 60-minute programme
                // and 15 minutes gone it is 0.25. coerceAtLeast(1) keeps the divisor non-zero when
                // start and end are equal.
                IlerlemeCubugu((System.currentTimeMillis() - simdi.bas).toFloat() / (simdi.bit - simdi.bas).coerceAtLeast(1), Modifier.width(320.dp))
            }
            if (sonra != null) Text("Sonra · ${saat(sonra.bas)}  ${sonra.baslik}", style = Yazi.Kucuk, maxLines = 1)
        }
    }
    // On TV the row shows remote-key hints instead of touch buttons.
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Düğmeler yazılarıyla telefon genişliğine sığmazsa alt satıra geçer.
        if (!LocalTv.current) FlowRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            IkonDugme(Ikon.SolOk, "Önceki kanal", onClick = onceki)
            IkonDugme(Ikon.SagOk, "Sonraki kanal", onClick = sonraki)
            IkonDugme(Ikon.Liste, "Kanal listesi", onClick = listeAc)
            IkonDugme(Ikon.Disli, "Hızlı ayarlar", onClick = ayarlarAc)
        } else {
            TusIpucu("▲▼", "Kanal değiştir"); TusIpucu("OK", "Kanallar"); TusIpucu("▶", "Ayarlar")
        }
    }
    }
}

/** Yazılan kanal numarası; 2 sn dolunca eşleşen kanala geçilir. */
@Composable
fun TvNumaraGirisi(numara: MutableState<String>, durum: CanliDurum?, kanallar: List<Kanal>, tamamla: () -> Unit, modifier: Modifier) {
    // Progress value for the countdown bar, updated by the counter coroutine.
    val sure = remember { mutableStateOf(0f) }
    // An exact match compares the whole number as text, so "1" finds channel 1 but not 10.
    val eslesen = kanallar.firstOrNull { it.no.toString() == numara.value }
    // Channels whose number starts with the typed digits, minus the exact match, capped at three;
    // typing "1" can give 10, 11 and 12.
    val devamlar = kanallar.filter { it.no.toString().startsWith(numara.value) && it != eslesen }.take(3)
    // Keyed on the typed text, so each new digit restarts the countdown from the start.
    LaunchedEffect(numara.value) { TvNumaraGirisiSayaci(eslesen, devamlar, tamamla, durum, sure)(this) }
    Column(modifier.width(260.dp).background(Renk.KoyuPanel, RoundedCornerShape(14.dp)).padding(18.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(numara.value, color = Color.White, fontSize = 40.sp, fontWeight = FontWeight.ExtraBold)
        // With no exact match, "Kanal yok" is shown in the warning colour.
        Text(eslesen?.ad ?: "Kanal yok", color = if (eslesen != null) Renk.Yazi2 else Renk.Uyari, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        IlerlemeCubugu(sure.value)
    }
}

/** Oynatıcı içi kanal paneli: sol/sağ kategori değiştirir, OK kanala geçer. */
@Composable
fun TvKanalPaneli(canli: CanliDurum, durumu: UygulamaDurumu, izlenen: Kanal, sec: (List<Kanal>, Kanal) -> Unit, odakKanal: MutableState<Kanal?> = remember { mutableStateOf(null) }) {
    // The leading null entry stands for all channels, so index 0 always shows every visible
    // channel.
    val kategoriler = remember(canli.kategoriler) { listOf(null) + canli.kategoriler }
    // Starts on the watched channel's category; if none matches, indexOfFirst gives −1, which is
    // raised to 0, the all-channels entry. Not keyed, so it is set once per panel.
    val idx = remember { mutableIntStateOf(kategoriler.indexOfFirst { it?.id == izlenen.kategoriId }.coerceAtLeast(0)) }
    val kategori = kategoriler[idx.intValue]
    // Hidden channels are always left out, and the category filter applies only when a category is
    // chosen.
    val gorunenler = canli.kanallar.filter { it.akisId !in durumu.kutuphane.gizliKanallar && (kategori == null || it.kategoriId == kategori.id) }
    val liste = rememberLazyListState()
    val hedef = remember { FocusRequester() }
    val panel = remember { FocusRequester() }
    // Relaunched on each category change so first focus is placed again for the new list.
    LaunchedEffect(idx.intValue) { TvKanalPaneliIlkOdak(gorunenler, liste, izlenen.akisId, hedef, panel)(this) }
    Column(Modifier.fillMaxHeight().width(440.dp).background(Renk.KoyuPanel).padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The panel FocusRequester sits on the previous-category button and is passed,
            // together with hedef, to TvKanalPaneliIlkOdak.
            IkonDugme(Ikon.SolOk, "Önceki kategori", Modifier.focusRequester(panel), onClick = KategoriAdimi(kategoriler, idx, 0))
            Text(kategori?.ad ?: "Tüm kanallar", Modifier.weight(1f).padding(horizontal = 8.dp), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.ExtraBold)
            IkonDugme(Ikon.SagOk, "Sonraki kategori", onClick = KategoriAdimi(kategoriler, idx, 1))
        }
        // Satırlar TvKanalPaneliSatirlari'nda: izlenen kanal odak hedefi, odaklanan kanal odakKanal'a yazılır.
        LazyColumn(Modifier.fillMaxSize(), liste, verticalArrangement = Arrangement.spacedBy(6.dp),
            content = TvKanalPaneliSatirlari(gorunenler, canli, izlenen.akisId, hedef, izlenen, sec as Function2<*, *, *>, odakKanal))
    }
}
