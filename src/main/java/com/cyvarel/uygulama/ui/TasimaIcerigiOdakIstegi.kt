/*
 * Moves focus to the new-code element only when a code exists.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.withFrameNanos
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

suspend fun TasimaIcerigiOdakIstegi(kod: MutableState<String?>, yeniKodOdak: FocusRequester) {
    if (kod.value == null) return
    // wait for the next frame, then focus
    withFrameNanos { }
    // Any throwable from the focus request is discarded, so it does not reach the caller.
    try { yeniKodOdak.requestFocus() } catch (e: Throwable) {}
}
