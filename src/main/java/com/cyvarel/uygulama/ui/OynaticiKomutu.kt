package com.cyvarel.uygulama.ui

import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer

// Player controls selected by classId
internal class OynaticiKomutu(
    private val player: ExoPlayer,
    private val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> player.pause()
            1 -> player.playWhenReady = true
            2 -> {
                // Seeking with TIME_UNSET restarts the current item at its default position.
                // prepare then recovers a stopped or failed player before playback resumes.
                player.seekTo(player.currentMediaItemIndex, C.TIME_UNSET)
                player.prepare()
                player.playWhenReady = true
            }
            3 -> player.pause()
            else -> player.playWhenReady = true
        }
    }
}
