/*
 * Runs one retry step after a player error. It does nothing while hataSayaci is zero. It marks the
 * error permanent once attempts run out or automatic reconnect is off. Otherwise it waits 3
 * seconds, counts the attempt and prepares again.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.media3.exoplayer.ExoPlayer
import com.cyvarel.uygulama.veri.Kutuphane
import kotlinx.coroutines.delay

internal suspend fun vodOynaticiRetry(k: Kutuphane, exo: ExoPlayer, hataSayaci: ParcelableSnapshotMutableIntState, deneme: ParcelableSnapshotMutableIntState, kaliciHata: MutableState<Boolean>) {
    if (hataSayaci.intValue == 0) {
        return
    }
    // With deneme at 0, 1 or 2 a retry follows; at 3 the error becomes permanent.
    if (deneme.intValue >= 3 || !k.otoBaglan) {
        kaliciHata.value = true
        return
    }
    delay(3000L)
    deneme.intValue = deneme.intValue + 1
    exo.prepare()
    exo.playWhenReady = true
}
