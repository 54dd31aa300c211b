package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.media3.exoplayer.ExoPlayer

internal class VodOynaticiSarma(
    val exo: ExoPlayer,
    val islem: Function0<Any?>,
    val konum: ParcelableSnapshotMutableLongState,
    val variant: Int
) : Function1<Long, Any> {

    override fun invoke(l: Long): Any {
        when (variant) {
            0 -> {
                exo.seekTo(l)
                konum.longValue = l
                islem.invoke()
                return Unit
            }
            else -> {
                // Relative seek clamped to zero and duration; an unknown negative duration clamps
                // to 0. Position 5000 minus 10000 gives 0.
                val coerceIn = (exo.currentPosition + l).coerceIn(0L, exo.duration.coerceAtLeast(0L))
                exo.seekTo(coerceIn)
                konum.longValue = coerceIn
                // islem must return a Number here, or the cast throws.
                return (islem.invoke() as Number).toInt()
            }
        }
    }
}
