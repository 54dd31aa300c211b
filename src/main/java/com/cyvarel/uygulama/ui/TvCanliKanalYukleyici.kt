/*
 * Waits 700 ms, then loads the given channel into the player unless it is already the current
 * item. A null channel does nothing.
 */
package com.cyvarel.uygulama.ui

import androidx.media3.exoplayer.ExoPlayer
import com.cyvarel.uygulama.veri.Kanal
import kotlinx.coroutines.delay

internal class TvCanliKanalYukleyici(
    private val kanal: Kanal?,
    private val exo: ExoPlayer,
    private val u: UygulamaDurumu,
) {
    suspend fun calistir() {
        val k = kanal ?: return
        delay(700)
        // The match is by stream id as text, so akisId 42 matches mediaId "42".
        if (exo.currentMediaItem?.mediaId != k.akisId.toString()) canliYukle(exo, u, k)
    }
}
