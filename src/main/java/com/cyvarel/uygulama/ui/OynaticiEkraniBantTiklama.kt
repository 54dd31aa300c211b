/*
 * Suspends inside a pointer-input node, listening for taps and handing each one to a
 * VodOynaticiBantTiklama built from bantTetik and 2.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl

internal suspend fun bantTiklamaDinle(impl: SuspendingPointerInputModifierNodeImpl, bantTetik: ParcelableSnapshotMutableIntState) {
    impl.detectTapGestures(onTap = VodOynaticiBantTiklama(bantTetik, 2))
}
