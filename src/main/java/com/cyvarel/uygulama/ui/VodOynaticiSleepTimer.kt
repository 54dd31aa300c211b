/*
 * If uyku holds a number of minutes, waits that long, pauses the player and calls finishAffinity
 * on the context as an Activity. If uyku is null it returns at once.
 */
package com.cyvarel.uygulama.ui

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

suspend fun vodOynaticiSleepTimer(exo: ExoPlayer, baglam: Context, uyku: MutableState<Int?>) {
    val dakika = uyku.value ?: return
    delay(dakika * 60000L)
    exo.pause()
    (baglam as Activity).finishAffinity()
}
