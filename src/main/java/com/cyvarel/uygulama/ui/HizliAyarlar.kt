/*
 * Builds the in-player side panel for choosing the resize mode, video quality, audio track,
 * subtitles and sleep timer. HizliAyarlar registers a listener on the ExoPlayer that bumps a
 * counter whenever tracks or selection parameters change. That counter keys the remembered izler
 * lists, so Compose re-reads the player's track state, which it cannot observe directly. A
 * selection applied through izSec rewrites trackSelectionParameters, which fires the same listener
 * and refreshes the lists. The remaining composables are small layout pieces (chips, headings,
 * wrapping rows, a divider) used to build the panel's rows.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import com.google.common.collect.ImmutableList
import com.cyvarel.uygulama.veri.Kutuphane
import java.util.Locale

/**
 * Pairs each label with a player resize mode: FIT letterboxes the whole frame, ZOOM crops to fill
 * the view, and FILL stretches the frame, ignoring its aspect ratio.
 */
val GORUNTULER = listOf("Sığdır" to AspectRatioFrameLayout.RESIZE_MODE_FIT, "Doldur" to AspectRatioFrameLayout.RESIZE_MODE_ZOOM, "Uzat" to AspectRatioFrameLayout.RESIZE_MODE_FILL)

/**
 * Null is offered as its own choice alongside the minute counts, so the receiver of uykuSec must
 * handle null separately from any number.
 */
val UYKU_DAKIKALARI = listOf<Int?>(null, 30, 60, 90)

/** Oynatıcı içi yan panel: Görüntü · Kalite · Ses · Altyazı · Uyku seçimleri. */
@Composable
fun HizliAyarlar(
    exo: ExoPlayer,
    kutuphane: Kutuphane,
    goruntu: Int,
    goruntuSec: (Int) -> Unit,
    uyku: Int?,
    uykuSec: (Int?) -> Unit,
    baslik: String?,
    modifier: Modifier,
) {
    // İz listeleri bu sayaç değiştikçe yeniden okunur.
    val surum = remember { mutableIntStateOf(0) }
    // Incrementing yenile writes to surum, which changes the key of the remember blocks below.
    // surum is also handed to the list content, so that content can force the same refresh.
    var yenile by surum
    // Keyed on exo, so a different player instance detaches the old listener and attaches a new
    // one. onDispose removes the listener so the player stops calling into a composition that has
    // left the screen.
    DisposableEffect(exo) {
        val listener = object : Player.Listener {
            override fun onTracksChanged(tracks: Tracks) { yenile++ }
            // Parameter changes also count, so a selection made through izSec refreshes the chips
            // even when the track groups themselves stay the same.
            override fun onTrackSelectionParametersChanged(p: TrackSelectionParameters) { yenile++ }
        }
        exo.addListener(listener)
        onDispose { exo.removeListener(listener) }
    }
    // Recomputed only when the counter changes, not on every recomposition. Without the key, these
    // lists would stay at their first snapshot.
    val sesler = remember(yenile) { izler(exo, C.TRACK_TYPE_AUDIO) }
    val altyazilar = remember(yenile) { izler(exo, C.TRACK_TYPE_TEXT) }
    val kaliteler = remember(yenile) { izler(exo, C.TRACK_TYPE_VIDEO) }
    // Subtitles count as on only if the text type is not disabled and at least one subtitle track
    // is selected. With no text tracks at all, any() is false and the result is off.
    val altyaziAcik = !exo.trackSelectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT) &&
        altyazilar.any { it.secili }
    val odak = remember { FocusRequester() }
    // Keyed on Unit, so this runs once each time the panel enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { odak.focusFirstItem() }

    Column(
        modifier
            .width(464.dp)
            .fillMaxHeight()
            .background(Color(0xF2080C16))
    ) {
        // weight(1f) gives the list all the height left over, which keeps the hint box pinned at
        // the bottom.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(horizontal = 32.dp, vertical = 28.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            // Ses, Altyazı (izler, boyut, arka plan), Görüntü, birden çoksa Kalite, ayraç, Uyku.
            content = HizliAyarlarListeIcerigi(sesler, kaliteler, baslik, odak, exo, kutuphane, surum, altyaziAcik, altyazilar,
                goruntu, { goruntuSec(it as Int) }, uyku, uykuSec as (Any) -> Unit),
        )
        Box(Modifier.padding(horizontal = 32.dp, vertical = 18.dp)) {
            TusIpucu("GERİ", "Kapat", Renk.Yazi2)
        }
    }
}

/**
 * An overload taking an explicit Composer and change mask that forwards to the composable above.
 * The JvmName gives it a JVM name distinct from that composable.
 */
@JvmName("HizliAyarlarHam")
fun HizliAyarlar(exo: ExoPlayer, kutuphane: Kutuphane, goruntu: Int, goruntuSec: (Int) -> Unit, uyku: Int?, uykuSec: (Int?) -> Unit, baslik: String?, modifier: Modifier,
    composer: Composer, changed: Int) = composer.call(changed) { HizliAyarlar(exo, kutuphane, goruntu, goruntuSec, uyku, uykuSec, baslik, modifier) }

@Composable
internal fun AyarCipi(etiket: String, secili: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // A selected chip uses the soft accent colour, and any other chip uses the plain chip colour.
    OdakKutu(modifier, 10.dp, if (secili) Renk.VurguYumusak else Renk.Cip, onClick = onClick) { AyarCipiLambda(etiket, secili)(this, it) }
}

@Composable
internal fun Baslik(metin: String) {
    Text(metin, style = Yazi.Etiket)
}

/**
 * Forwards to Baslik through composer.call, under its own JVM name.
 */
@JvmName("BaslikHam")
internal fun Baslik(metin: String, composer: Composer, changed: Int) = composer.call(changed) { Baslik(metin) }

@Composable
private fun Cizgi() {
    // A full-width 1dp line in low-alpha white, used as a divider.
    Box(
        Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(Color(0x14FFFFFF))
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun KucukCipler(icerik: @Composable () -> Unit) {
    // Chips wrap onto a new line when the 464dp panel runs out of width, with an 8dp gap in both
    // directions.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        icerik()
    }
}

/** Başlık + altında seçenek çipleri. */
@Composable
internal fun SatirBaslikli(baslik: String, icerik: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(baslik, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        KucukCipler(icerik)
    }
}

/**
 * Re-enables the track type, then replaces any existing override of that type with a single track
 * from the chosen group. Assigning the parameters fires onTrackSelectionParametersChanged in the
 * panel above.
 */
fun izSec(exo: Player, secenegi: IzSecenegi, type: Int) {
    exo.trackSelectionParameters =
        exo.trackSelectionParameters
            .buildUpon()
            .setTrackTypeDisabled(type, false)
            .setOverrideForType(TrackSelectionOverride(secenegi.grup.mediaTrackGroup, ImmutableList.of(secenegi.sira)))
            .build()
}

/** Oynatıcının o anki izlerinden verilen türdeki desteklenen seçenekleri çıkarır. */
fun izler(exo: ExoPlayer, type: Int): List<IzSecenegi> {
    // Keeps only groups of the requested type, and within them only the tracks the device reports
    // as supported.
    return exo.currentTracks.groups
        .filter { it.type == type }
        .flatMap { grup ->
            (0 until grup.length).filter { grup.isTrackSupported(it) }.map { sira ->
                val f = grup.getTrackFormat(sira)
                val adi = if (type == C.TRACK_TYPE_VIDEO) {
                    // A height of 1080 gives "1080p". A missing or non-positive height falls back
                    // to the 1-based index, so sira 1 gives "Kalite 2".
                    if (f.height > 0) "${f.height}p" else "Kalite ${sira + 1}"
                } else {
                    val varsayilan = (if (type == C.TRACK_TYPE_AUDIO) "Ses" else "Altyazı") + " ${sira + 1}"
                    // A blank code or the undetermined code "und" is treated as having no
                    // language.
                    val dil = f.language?.takeIf { it.isNotBlank() && it != "und" }
                    // The name comes from the track label first, then the language name, then a
                    // numbered default such as "Ses 1".
                    f.label?.takeIf { it.isNotBlank() }
                        // Dil kodunu Türkçe dil adına çevirir.
                        ?: dil?.let {
                            // For example, "en" gives "ingilizce", which titlecasing with Turkish
                            // rules turns into "İngilizce" with a dotted capital I.
                            Locale(it).getDisplayLanguage(Locale("tr"))
                                .replaceFirstChar { c -> c.titlecase(Locale("tr")) }
                        }
                        ?: varsayilan
                }
                // The secili flag is captured when the list is built, so it is only as fresh as
                // the last counter bump.
                IzSecenegi(adi, grup, sira, grup.isTrackSelected(sira))
            }
        }
}

// --- Düşürülmüş biçim (CizgiLambda); Cizgi bu dosyaya özel olduğundan burada ---
@JvmName("CizgiHam")
internal fun Cizgi(composer: Composer, changed: Int) = composer.call(changed) { Cizgi() }
