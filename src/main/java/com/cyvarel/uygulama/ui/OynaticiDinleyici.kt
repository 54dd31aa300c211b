/*
 * Player listener that mirrors playback into shared Compose state: the buffering flag, a reset on
 * readiness, and error bookkeeping that reconnect logic reads through the error counter.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

// Yayin denetimi: tampon / kopma tespiti
internal class OynaticiDinleyici(
    private val tamponda: MutableState<Boolean>,
    private val deneme: MutableIntState,
    private val kaliciHata: MutableState<Boolean>,
    private val kopuk: MutableState<Boolean>,
    private val kesildigiSaat: MutableState<String>,
    private val hataSayaci: MutableIntState,
) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        tamponda.value = state == Player.STATE_BUFFERING
        // Reaching READY clears the retry count and both error flags.
        if (state == Player.STATE_READY) {
            val b = false
            deneme.intValue = 0
            kaliciHata.value = b
            kopuk.value = b
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Only the first error of a disconnection records its time; later errors keep it.
        if (!kopuk.value) {
            kesildigiSaat.value = saat(System.currentTimeMillis())
        }
        kopuk.value = true
        hataSayaci.intValue += 1
    }
}
