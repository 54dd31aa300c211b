/*
 * Builds the TV shell: a content area that swaps pages by the current tab, with a gradient top bar
 * over it holding the logo, the tab pills, the search and settings buttons, and a clock. All tab
 * and focus state lives in the shared UygulamaDurumu object plus a few local counters. Moving
 * focus onto a pill selects its tab after a short delay, and clicking a pill, clicking settings,
 * or pressing Down moves focus into the page. Back climbs from the page to the menu, then to the
 * home tab, and on the home tab it needs a second press within three seconds.
 */
package com.cyvarel.uygulama.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/**
 * Ordered tab–label pairs that set the pill order and the keys of the per-pill focus requesters.
 * Ayarlar is absent, so it has no pill and falls back to the settings button wherever a requester
 * is looked up.
 */
val TV_MENUSU = listOf(
    Sekme.Ana to "Ana Sayfa",
    Sekme.Canli to "Canlı TV",
    Sekme.Filmler to "Filmler",
    Sekme.Diziler to "Diziler",
    Sekme.Platformlar to "Platformlar",
)

/**
 * Draws one pill in the top bar and reports when it gains focus through odaklaninca, which the
 * shell uses to schedule a delayed tab switch.
 */
@Composable
fun MenuHapi(
    yazi: String,
    secili: Boolean,
    mod: Modifier,
    odaklaninca: () -> Unit,
    onClick: () -> Unit,
) {
    // The same interaction source is given to clickable below, so odak tracks this pill's own
    // focus state.
    val interaction = remember { MutableInteractionSource() }
    val odak by interaction.collectIsFocusedAsState()
    // The effect restarts on each focus change but calls odaklaninca only when focus arrives, not
    // when it leaves.
    LaunchedEffect(odak) { if (odak) odaklaninca() }
    Box(
        mod
            .heightIn(min = 38.dp)
            .odakCercevesi(odak, 999.dp)
            .clip(RoundedCornerShape(999.dp))
            .background(
                when {
                    // Focus is checked first, so a pill that is both focused and selected is drawn
                    // white like any focused pill.
                    odak -> Color.White
                    secili -> Renk.Cip2
                    else -> Color.Transparent
                },
                RectangleShape,
            )
            .clickable(interaction, null, onClick = onClick)
            .padding(horizontal = 18.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            yazi,
            color = when {
                odak -> Renk.ArkaPlan   // odaklı: koyu yazı beyaz hapta
                secili -> Color.White      // seçili: dolgu zeminde beyaz
                else -> Renk.Yazi2
            },
            fontSize = 15.sp,
            fontWeight = if (odak || secili) FontWeight.ExtraBold else FontWeight.SemiBold,
        )
    }
}

/** Saat metni ("HH:mm"). */
fun saat(ms: Long): String = java.text.SimpleDateFormat("HH:mm", java.util.Locale.ROOT).format(java.util.Date(ms))

// TV durum çubuğu saati — 15 sn'de bir güncellenir.
@Composable
fun Saat(mod: Modifier) {
    // Starts with the current time, so the first frame does not show empty text before the loop
    // runs.
    var metin by remember { mutableStateOf(saat(System.currentTimeMillis())) }
    LaunchedEffect(Unit) {
        while (true) {
            // The text only changes when the minute changes, and with a 15 s poll it can show the
            // new minute up to about 15 s late.
            metin = saat(System.currentTimeMillis())
            delay(15_000)
        }
    }
    Text(metin, mod, color = Renk.Yazi2, fontSize = 16.sp, fontWeight = FontWeight.Bold)
}

// ─── Kabuk ───────────────────────────────────────────────────────────────────
@JvmName("TvKabukHam")
fun TvKabuk(durumu: UygulamaDurumu, composer: androidx.compose.runtime.Composer, changed: Int) = composer.call(changed) { TvKabuk(durumu) }

/**
 * Root composable of the TV interface, and owner of every focus requester and back-press rule
 * shown here.
 */
@Composable
fun TvKabuk(durumu: UygulamaDurumu) {
    // One requester per menu tab, kept across recompositions so the focusRequester modifiers and
    // the requestFocus calls refer to the same objects.
    val menuTak = remember { TV_MENUSU.associate { (s, _) -> s to FocusRequester() } }
    val fAyarlar = remember { FocusRequester() }
    val fAra = remember { FocusRequester() }
    val fIcerik = remember { FocusRequester() }
    // Odak üst menüdeyken true.
    var menuOdakli by remember { mutableStateOf(false) }
    // Odaklanılan menü öğesinin sekmesi; kısa bir beklemeden sonra seçilir.
    var hedef by remember { mutableStateOf<Sekme?>(null) }
    // Counter used only as an effect key. Each increment cancels any pending 180 ms selection and
    // starts a new one for the current hedef.
    var secimTetik by remember { mutableIntStateOf(0) }
    // Incremented on pill or settings clicks to restart the two-frame wait that moves focus into
    // the new page.
    var icerigeGir by remember { mutableIntStateOf(0) }
    // Ana sayfadayken Geri'ye çift basın: ilki uyarır, ikincisi çıkarır.
    var cikisUyarisi by remember { mutableStateOf(false) }

    // Odağı içeriğe indirir: kayıtlı sayfa hedefi varsa ona, yoksa içerik bloğuna.
    val asagiIn: () -> Unit = {
        runCatching { (durumu.sayfaHedefi ?: fIcerik).requestFocus() }
    }

    // Debounces selection while the user moves across pills. For example, with focus passing
    // Filmler then Diziler 100 ms apart, the Filmler wait is cancelled and only Diziler is applied
    // 180 ms later. When hedef is null, the effect returns at once, which is how leaving the pill
    // row cancels a pending switch.
    LaunchedEffect(secimTetik) {
        val s = hedef ?: return@LaunchedEffect
        delay(180)
        durumu.sekme = s
    }

    // Lets other code ask for focus in the content by changing odakTetik. A value of 0 is skipped,
    // so composing for the first time does not move focus.
    LaunchedEffect(durumu.odakTetik) {
        if (durumu.odakTetik > 0) {
            // Waits one frame so a target set in the same change can attach before it is focused.
            withFrameNanos { }
            asagiIn()
        }
    }

    // Yeni sayfa yerleşsin diye iki kare bekledikten sonra odak içeriğe iner.
    LaunchedEffect(icerigeGir) {
        if (icerigeGir > 0) {
            withFrameNanos { }
            withFrameNanos { }
            asagiIn()
        }
    }

    // Aramadan dönülünce odak (içeriğe inen isteklerden sonra) Ara düğmesine oturur. İlk isteği çubuğun girişi (enter)
    // seçili sekmenin hapına yollar; odak çubuktayken ikincisi Ara'ya ulaşır.
    LaunchedEffect(Unit) { if (durumu.aramadanDonus) { durumu.aramadanDonus = false; withFrameNanos { }; repeat(2) { odakIste(fAra) } } }

    // Menüdeyken Geri ana sayfaya döner; içerikteyken odak menüye çıkar.
    val geriIsle: () -> Unit = {
        if (menuOdakli) {
            // This branch only runs on non-home tabs, because the handler that calls geriIsle is
            // disabled on the home tab.
            durumu.sekme = Sekme.Ana
            runCatching { menuTak.getValue(Sekme.Ana).requestFocus() }
        } else {
            // Only the five menu tabs have a pill requester. Ayarlar falls back to the settings
            // button.
            runCatching { (menuTak[durumu.sekme] ?: fAyarlar).requestFocus() }
        }
    }

    // At most one of these two handlers is enabled at a time. While the warning is showing on the
    // home tab, neither is enabled, so the next Back goes past them, which is what makes the
    // second press exit.
    BackHandler(durumu.sekme != Sekme.Ana, onBack = geriIsle)
    BackHandler(durumu.sekme == Sekme.Ana && !cikisUyarisi) { cikisUyarisi = true }
    // Uyarı 3 sn içinde kendiliğinden kapanır.
    LaunchedEffect(cikisUyarisi) {
        if (cikisUyarisi) {
            // Keyed on the flag, so the timer is cancelled if the flag is cleared some other way
            // before 3 s.
            delay(3000)
            cikisUyarisi = false
        }
    }

    // True whenever focus is anywhere outside the top bar, and passed to every page.
    val slTutulu = !menuOdakli

    Box(Modifier.fillMaxSize()) {

        // ── İçerik ───────────────────────────────────────────────────────────
        Box(Modifier.fillMaxSize().focusRequester(fIcerik).focusGroup()) {
            when (durumu.sekme) {
                // When durumu.canli is null, the live tab draws nothing in the content area.
                Sekme.Canli -> durumu.canli?.let { CanliEkrani(it, durumu, slTutulu) }
                Sekme.Filmler -> TvKatalog(durumu, true, slTutulu)
                Sekme.Diziler -> TvKatalog(durumu, false, slTutulu)
                Sekme.Platformlar -> TvPlatformlar(durumu, slTutulu)
                Sekme.Ayarlar -> TvAyarlar(durumu, slTutulu)
                else -> TvAnaSayfa(durumu, slTutulu)
            }
        }

        // ── Cetvel: üst gradyan şeridi ───────────────────────────────────────
        Row(
            Modifier.fillMaxWidth().height(92.dp)
                .background(
                    Brush.verticalGradient(
                        0.0f to Color(0xF2070B14),
                        0.65f to Color(0xD9070B14),
                        1.0f to Color.Transparent,
                    )
                )
                .padding(start = 64.dp, top = 26.dp, end = 64.dp)
                // Aşağı tuşu menüden her zaman içeriğe indirir.
                .onPreviewKeyEvent { olay ->
                    if (olay.key == Key.DirectionDown) {
                        // Both down and up events for the Down key are consumed, so the bar's
                        // default focus search never moves. Only the down event moves focus into
                        // the content.
                        if (olay.type == KeyEventType.KeyDown) asagiIn()
                        true
                    } else false
                }
                .onFocusChanged { menuOdakli = it.hasFocus }
                // Menüye girişte odak seçili sekmenin hapına oturur.
                .focusProperties { enter = { menuTak[durumu.sekme] ?: fAyarlar } }
                .focusGroup(),
        ) {
            Logo(Modifier.height(38.dp), 26.sp)

            Spacer(Modifier.width(40.dp))

            // Taking the remaining width pushes the search, settings and clock group to the right
            // edge.
            // Odak haplardan çıkınca (Ara, Ayarlar, içerik) bekleyen seçim iptal edilir.
            Row(Modifier.weight(1f).onFocusChanged { if (!it.hasFocus) { hedef = null; secimTetik++ } }, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // When a pill gains focus, it only schedules selection, while a click sets the tab
                // immediately and also sends focus into the page.
                TV_MENUSU.forEach { (s, y) ->
                    MenuHapi(
                        y, durumu.sekme == s,
                        Modifier.focusRequester(menuTak.getValue(s)),
                        odaklaninca = {
                            hedef = s
                            secimTetik++
                        },
                        onClick = {
                            durumu.sekme = s
                            icerigeGir++
                        },
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The flag is set before the action runs so that, the next time this shell enters
                // composition, its Unit-keyed effect moves focus back to the search button.
                IkonDugme(Ikon.Ara, "Ara", Modifier.focusRequester(fAra), 38.dp, true, onClick = { durumu.aramadanDonus = true; UygulamaEylemi(durumu, 25)() })
                // Shown as selected while the Ayarlar tab is active, the only way that tab is
                // marked, since it has no pill.
                IkonDugme(
                    Ikon.Disli, "Ayarlar",
                    Modifier.focusRequester(fAyarlar),
                    38.dp,
                    true,
                    durumu.sekme == Sekme.Ayarlar,
                    onClick = {
                        durumu.sekme = Sekme.Ayarlar
                        icerigeGir++
                    },
                )
                Saat(Modifier.padding(start = 12.dp))
            }
        }

        // Ana sayfadan çıkış onayı (çift basma)
        if (cikisUyarisi) {
            // The exit warning is drawn last in the outer Box, so it sits above both the content
            // and the top bar.
            Text(
                "Çıkmak için bir daha Geri'ye bas",
                Modifier.align(Alignment.BottomCenter).padding(bottom = 36.dp)
                    .background(Renk.KoyuPanel, RoundedCornerShape(999.dp))
                    .border(1.dp, Renk.Kenar, RoundedCornerShape(999.dp))
                    .padding(horizontal = 22.dp, vertical = 12.dp),
                Color.White, fontSize = 16.sp, fontWeight = FontWeight.ExtraBold,
            )
        }
    }
}
