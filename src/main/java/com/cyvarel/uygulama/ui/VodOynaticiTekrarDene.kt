/*
 * Manual retry after a playback error: clears hataSayaci and kaliciHata, then prepares the player
 * again and asks it to play. Variant 0 resumes from the player's current position. Other variants
 * first seek the current item to its default start, which is what C.TIME_UNSET requests. deneme is
 * left unchanged here.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer

internal class VodOynaticiTekrarDene(
    val exo: ExoPlayer,
    val hataSayaci: ParcelableSnapshotMutableIntState,
    val kaliciHata: MutableState<Boolean>,
    val variant: Int
) : Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> {
                hataSayaci.intValue = 0
                kaliciHata.value = false
                exo.prepare()
                exo.playWhenReady = true
            }
            else -> {
                hataSayaci.intValue = 0
                kaliciHata.value = false
                exo.seekTo(exo.currentMediaItemIndex, C.TIME_UNSET)
                exo.prepare()
                exo.playWhenReady = true
            }
        }
    }
}
