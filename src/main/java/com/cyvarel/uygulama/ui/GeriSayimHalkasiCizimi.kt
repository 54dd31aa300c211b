/*
 * Draws a countdown ring into a DrawScope: first a full circle as a faint track, then an accent
 * arc whose length follows sayac. Both arcs use the same stroke width, 6 dp converted to pixels
 * for the current density, so the arc lies on the track.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class GeriSayimHalkasiCizimi(val sayac: Int) : Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) {
        val kalinlik = with(scope) { 6.dp.toPx() }
        scope.drawArc(
            color = Color(872415231),
            startAngle = 0.0f,
            sweepAngle = 360.0f,
            useCenter = false,
            style = Stroke(width = kalinlik)
        )
        // Remaining part of a 10-step countdown, drawn from the top.
        scope.drawArc(
            color = Renk.Vurgu,
            startAngle = -90.0f,
            sweepAngle = sayac * 360.0f / 10,
            useCenter = false,
            topLeft = Offset.Zero,
            size = Size(scope.size.width, scope.size.height),
            style = Stroke(width = kalinlik, cap = StrokeCap.Round)
        )
    }
}
