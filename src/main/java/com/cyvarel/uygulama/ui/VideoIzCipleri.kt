/*
 * Draws the video track chips for a player: an "Otomatik" chip, then one chip for each track
 * option, sorted with AzalanKarsilastirici(1).
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer

class VideoIzCipleri(
    private val player: ExoPlayer,
    private val secenekler: List<IzSecenegi>,
    private val degisim: MutableIntState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Without a manual video track override the automatic choice is active.
        val otomatik = player.trackSelectionParameters.overrides.keys.none { it.type == C.TRACK_TYPE_VIDEO }
        // The automatic chip's click handler is IkiDegerliEylem with code 8, remembered per
        // player.
        AyarCipi("Otomatik", otomatik, onClick = remember(player) { IkiDegerliEylem(player, 8, degisim) as () -> Unit })
        for (secenek in secenekler.sortedWith(AzalanKarsilastirici(1))) {
            // An option shows as selected only when a manual video override exists and its own
            // secili flag is set.
            AyarCipi(
                secenek.etiket,
                !otomatik && secenek.secili,
                onClick = remember(player, secenek) { ListemAksiyon(player, secenek, degisim, 4) },
            )
        }
    }
}
