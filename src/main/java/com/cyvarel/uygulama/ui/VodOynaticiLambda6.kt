package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.media3.common.BasePlayer
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ExoPlayerImpl
import coil.util._Collections

class VodOynaticiLambda6(
    val exo: ExoPlayer,
    val islem: Function0<Any?>,
    val konum: ParcelableSnapshotMutableLongState,
    val variant: Int
) : Function1<Long, Any> {

    override fun invoke(l: Long): Any {
        when (variant) {
            0 -> {
                (exo as BasePlayer).seekToCurrentItem(l, 5)
                konum.longValue = l
                islem.invoke()
                return Unit
            }
            else -> {
                val exoPlayerImpl = exo as ExoPlayerImpl
                // Relative seek clamped to zero and duration; an unknown negative duration clamps
                // to 0. Position 5000 minus 10000 gives 0.
                val coerceIn = _Collections.coerceIn(exoPlayerImpl.currentPosition + l, 0L, _Collections.coerceAtLeast(exoPlayerImpl.duration, 0L))
                exoPlayerImpl.seekToCurrentItem(coerceIn, 5)
                konum.longValue = coerceIn
                // islem must return a Number here, or the cast throws.
                return (islem.invoke() as Number).toInt()
            }
        }
    }
}
