/*
 * Turns horizontal drags on a seek bar into a fraction of its pixel width genislik, kept in
 * surukleme while the drag lasts. On drag end the final fraction goes to the callback that
 * guncelSec holds at that moment. On either end or cancel, surukleme is set back to -1.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun sarmaCubuguDrag(node: PointerInputScope, genislik: ParcelableSnapshotMutableIntState, surukleme: ParcelableSnapshotMutableFloatState, guncelSec: MutableState<*>) {
    val baslangic = { o: Offset -> surukleme.floatValue = (o.x / genislik.intValue).coerceIn(0f, 1f) }
    val bitis = { @Suppress("UNCHECKED_CAST") (guncelSec.value as (Float) -> Unit)(surukleme.floatValue); surukleme.floatValue = -1f }
    val iptal = { surukleme.floatValue = -1f }
    // The pixel delta is scaled by the width and the result is clamped to the range 0 to 1. For
    // example, with genislik 400 and a fraction of 0.5, a 40 px move gives 0.6.
    val surukle = { _: PointerInputChange, miktar: Float -> surukleme.floatValue = (surukleme.floatValue + miktar / genislik.intValue).coerceIn(0f, 1f) }
    node.detectHorizontalDragGestures(
        onDragStart = { baslangic.invoke(it) },
        onDragEnd = { bitis.invoke() },
        onDragCancel = { iptal.invoke() },
        onHorizontalDrag = { change, miktar -> surukle.invoke(change, miktar) }
    )
}
