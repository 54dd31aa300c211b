/*
 * Builds the player's subtitle chips: one "Kapalı" chip that turns text tracks off, and one chip
 * per subtitle option that forces that track on. Each click first rewrites the ExoPlayer's
 * trackSelectionParameters, then records the choice in Kutuphane, then increments surum so that
 * anything reading the counter recomposes with the new selection.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.ExoPlayer

import com.cyvarel.uygulama.veri.Kutuphane

@Composable
internal fun AltyaziCipleri(
    altyaziAcik: Boolean,
    altyaziSecenekleri: List<IzSecenegi>,
    sesSecenekleri: List<IzSecenegi>,
    tusFocusRequester: FocusRequester,
    exoPlayer: ExoPlayer,
    kutuphane: Kutuphane,
    surum: MutableIntState,
) {
    // Ses seçeneği yoksa ilk odak "Kapalı" çipine verilir.
    AyarCipi(
        etiket = "Kapalı",
        secili = !altyaziAcik,
        modifier = if (sesSecenekleri.isEmpty()) Modifier.focusRequester(tusFocusRequester) else Modifier,
        onClick = {
            exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                .build()
            kutuphane.altyaziSecildi("kapali", 0)
            surum.intValue++
        },
    )
    // An option shows as selected only when subtitles are on and the option itself is marked
    // selected, so after choosing Kapalı no option chip stays highlighted.
    altyaziSecenekleri.forEach { secenek ->
        AyarCipi(
            etiket = secenek.etiket,
            secili = altyaziAcik && secenek.secili,
            onClick = {
                exoPlayer.apply {
                    // setOverrideForType replaces any earlier text override with this single track
                    // index. The text type must also be re-enabled, because Kapalı left text
                    // tracks disabled and the override alone would not bring them back.
                    trackSelectionParameters = trackSelectionParameters.buildUpon()
                        .setOverrideForType(
                            TrackSelectionOverride(
                                secenek.grup.mediaTrackGroup,
                                listOf(secenek.sira),
                            )
                        )
                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                        .build()
                }
                kutuphane.altyaziSecildi(secenek.grup.getTrackFormat(secenek.sira).language, secenek.sira)
                surum.intValue++
            },
        )
    }
}
