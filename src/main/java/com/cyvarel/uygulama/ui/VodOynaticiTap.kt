package com.cyvarel.uygulama.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Each tap toggles kontrol and increments dokunma. The counter therefore changes on every tap,
 * even when two taps leave kontrol as it was.
 */
internal suspend fun vodOynaticiTap(node: PointerInputScope, kontrol: MutableState<Boolean>, dokunma: ParcelableSnapshotMutableIntState) {
    node.detectTapGestures(onTap = {
        kontrol.value = !kontrol.value
        dokunma.intValue = dokunma.intValue + 1
    })
}
