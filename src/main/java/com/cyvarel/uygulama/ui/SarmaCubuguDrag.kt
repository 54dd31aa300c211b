package com.cyvarel.uygulama.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import coil.decode.`BitmapFactoryDecoder$$ExternalSyntheticLambda2`

suspend fun sarmaCubuguDrag(node: SuspendingPointerInputModifierNodeImpl, genislik: ParcelableSnapshotMutableIntState, surukleme: ParcelableSnapshotMutableFloatState, guncelSec: MutableState<*>) {
    // All four handlers are built once per pointer session and share surukleme, so start, drag,
    // end and cancel see the same state.
    val baslangic = AyarlarLambda8(genislik, 11, surukleme)
    val bitis = AyarlarLambda2(guncelSec, 20, surukleme)
    val iptal = `BitmapFactoryDecoder$$ExternalSyntheticLambda2`(10, surukleme)
    val surukle = KatalogLambda3(genislik, surukleme, 1)
    node.detectHorizontalDragGestures(
        onDragStart = { baslangic.invoke(it) },
        onDragEnd = { bitis.invoke() },
        onDragCancel = { iptal.invoke() },
        onHorizontalDrag = { change, miktar -> surukle.invoke(change, miktar) }
    )
}
