package com.cyvarel.uygulama.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import coil.util._Collections

suspend fun sarmaCubuguTap(node: SuspendingPointerInputModifierNodeImpl, guncelSec: MutableState<Function1<Float, Unit>>, genislik: ParcelableSnapshotMutableIntState) {
    node.detectTapGestures(onTap = { offset ->
        guncelSec.value.invoke(_Collections.coerceIn(offset.x / genislik.intValue, 0.0f, 1.0f))
    })
}
