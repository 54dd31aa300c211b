/*
 * Seeks the player, copies the new position into konum, then runs islem. Variant 0 jumps to an
 * absolute time. Other variants move relative to the current position, clamped to between 0 and
 * the duration, and return islem's result as an Int.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.media3.exoplayer.ExoPlayer

internal class VodOynaticiSarma(
    val exo: ExoPlayer,
    val islem: Function0<Any?>,
    val konum: ParcelableSnapshotMutableLongState,
    val variant: Int
) : Function1<Long, Any> {

    override fun invoke(ms: Long): Any {
        when (variant) {
            0 -> {
                exo.seekTo(ms)
                konum.longValue = ms
                islem.invoke()
                return Unit
            }
            else -> {
                // For example, at 5000 ms a move of -10000 lands on 0.
                val yeniKonum = (exo.currentPosition + ms).coerceIn(0L, exo.duration.coerceAtLeast(0L))
                exo.seekTo(yeniKonum)
                konum.longValue = yeniKonum
                return (islem.invoke() as Number).toInt()
            }
        }
    }
}
