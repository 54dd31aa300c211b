package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableIntState
import androidx.media3.common.Player
import androidx.media3.common.Tracks

/** İzler değiştiğinde sürümü artırarak hızlı ayarları yeniden çizdirir. */
internal class HizliAyarlarTrackListener(
    private val surum: MutableIntState,
) : Player.Listener {
    /**
     * Every track change bumps the version, even if the selection stayed the same.
     */
    override fun onTracksChanged(tracks: Tracks) { surum.intValue += 1 }
}
