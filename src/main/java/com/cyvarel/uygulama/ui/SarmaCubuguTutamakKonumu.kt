/*
 * Places the seek bar thumb so its centre sits at oran of the bar width, with y always 0. For
 * example, with genislik 400, oran 0.5 and a 16 dp thumb at density 2, x is 200 - 16 = 184.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

internal class SarmaCubuguTutamakKonumu(
    val oran: Float,
    val thumbWidth: Float,
    val genislik: ParcelableSnapshotMutableIntState
) : Function1<Density, IntOffset> {

    override fun invoke(density: Density): IntOffset {
        val thumbPx = with(density) { thumbWidth.dp.roundToPx() }
        return IntOffset((genislik.intValue * oran).toInt() - thumbPx / 2, 0)
    }
}
