/*
 * Sleep timer that waits the chosen minutes, pauses the player and finishes all activities in the
 * task affinity.
 */
package com.cyvarel.uygulama.ui

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

// Uyku suresi (dakika) dolunca oynaticiyi durdurur ve uygulamayi kapatir.
internal suspend fun uykuZamanlayicisi(player: ExoPlayer, context: Context, uyku: MutableState<Int?>) {
    // Null means no timer is set.
    val dakika = uyku.value ?: return
    delay(dakika * 60_000L)
    player.pause()
    (context as Activity).finishAffinity()
}
