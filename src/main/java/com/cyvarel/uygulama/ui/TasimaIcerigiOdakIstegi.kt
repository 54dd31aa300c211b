package com.cyvarel.uygulama.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import coil.compose.`AsyncImagePainter$$ExternalSyntheticLambda0`
import kotlin.coroutines.coroutineContext

/**
 * Focus moves only once a code exists.
 */
suspend fun TasimaIcerigiOdakIstegi(kod: MutableState<String?>, yeniKodOdak: FocusRequester) {
    if (kod.value == null) return
    // wait for the next frame, then focus
    AnchoredGroupPath.getMonotonicFrameClock(coroutineContext).withFrameNanos(`AsyncImagePainter$$ExternalSyntheticLambda0`(11))
    // Focus failures are ignored, so the screen still works without a focus target.
    try { yeniKodOdak.requestFocus() } catch (e: Throwable) {}
}
