/*
 * Requests focus for odak only when no card, panel, menu or next-episode view is open. Any
 * exception thrown by the request is swallowed.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

fun vodOynaticiFocus(kartAcik: Boolean, sonrakiAcik: Boolean, panelAcik: MutableState<Boolean>, menude: MutableState<Boolean>, odak: FocusRequester) {
    if (!kartAcik && !panelAcik.value && !menude.value && !sonrakiAcik) {
        try {
            odak.requestFocus()
        } catch (e: Throwable) {
            // A failed focus request is ignored.
        }
    }
}
