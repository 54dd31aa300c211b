/*
 * Polls the player every half second, copying position and duration into Compose state until the
 * calling coroutine is cancelled. A negative duration is stored as 0. Periodic saves pass false to
 * kaydet.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

internal suspend fun vodOynaticiPositionPoller(exo: ExoPlayer, kaydet: Function1<Boolean, Unit>, konum: ParcelableSnapshotMutableLongState, sure: ParcelableSnapshotMutableLongState) {
    var sayac = 0
    delay(500L)
    while (true) {
        konum.longValue = exo.currentPosition
        sure.longValue = exo.duration.coerceAtLeast(0L)
        sayac++
        // Every 20 polls (about 10 seconds) the progress is saved while playing.
        if (sayac % 20 == 0 && exo.isPlaying) {
            kaydet.invoke(false)
        }
        delay(500L)
    }
}
