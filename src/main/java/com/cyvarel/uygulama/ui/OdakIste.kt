/*
 * Moves focus to the given requester only while no card, list or panel is open.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

internal fun odakIste(
    kartAcik: Boolean,
    listeAcik: MutableState<Boolean>,
    panelAcik: MutableState<Boolean>,
    odak: FocusRequester,
) {
    if (!kartAcik && !listeAcik.value && !panelAcik.value) {
        try {
            // Any throwable from the request is swallowed.
            odak.requestFocus()
        } catch (_: Throwable) {
        }
    }
}
