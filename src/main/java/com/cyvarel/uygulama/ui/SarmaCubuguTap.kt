/*
 * Sends each tap on the seek bar, as x divided by genislik and clamped to 0 to 1, to the callback
 * guncelSec holds at tap time. For example, a tap at x 150 on a width of 600 gives 0.25.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun sarmaCubuguTap(node: PointerInputScope, guncelSec: MutableState<Function1<Float, Unit>>, genislik: ParcelableSnapshotMutableIntState) {
    node.detectTapGestures(onTap = { offset ->
        guncelSec.value.invoke((offset.x / genislik.intValue).coerceIn(0.0f, 1.0f))
    })
}
