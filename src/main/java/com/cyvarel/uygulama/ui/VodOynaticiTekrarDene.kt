package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.media3.common.BasePlayer
import androidx.media3.exoplayer.ExoPlayer

/**
 * Two retry actions; both clear the error state first and then prepare and start playback again.
 */
internal class VodOynaticiTekrarDene(
    val exo: ExoPlayer,
    val hataSayaci: ParcelableSnapshotMutableIntState,
    val kaliciHata: MutableState<Boolean>,
    val variant: Int
) : Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> {
                // A zero counter makes vodOynaticiRetry return early, and clearing kaliciHata
                // hides the permanent-error state.
                hataSayaci.intValue = 0
                kaliciHata.value = false
                val exoPlayerImpl = exo
                exoPlayerImpl.prepare()
                exoPlayerImpl.playWhenReady = true
            }
            else -> {
                hataSayaci.intValue = 0
                kaliciHata.value = false
                val exoPlayerImpl2 = exo
                (exo as BasePlayer).seekTo(exoPlayerImpl2.currentMediaItemIndex, -9223372036854775807L)
                exoPlayerImpl2.prepare()
                exoPlayerImpl2.playWhenReady = true
            }
        }
    }
}
