/*
 * Builds an ExoPlayer whose buffer durations, in milliseconds, follow the arabellek level; any
 * value other than 0 or 2 gets the normal sizes.
 */
package com.cyvarel.uygulama.ui

import android.content.Context
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer

/** Oynatıcı; [arabellek] 0 kısa, 1 normal, 2 uzun ön bellek (Kısa/Normal/Uzun ayarı). */
fun oynaticiOlustur(baglam: Context, arabellek: Int): ExoPlayer {
    val (enAz, enCok, baslama) = when (arabellek) {
        0 -> Triple(5_000, 20_000, 1_000)
        2 -> Triple(30_000, 120_000, 5_000)
        else -> Triple(15_000, 50_000, 2_500)
    }
    // After a rebuffer, playback waits for twice the start buffer, e.g. 5,000 ms at the normal
    // level.
    return ExoPlayer.Builder(baglam)
        .setLoadControl(DefaultLoadControl.Builder().setBufferDurationsMs(enAz, enCok, baslama, baslama * 2).build())
        .build()
}
