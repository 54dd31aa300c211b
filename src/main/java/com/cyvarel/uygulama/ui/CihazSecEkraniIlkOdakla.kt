/*
 * Asks ilk for focus; any failure is caught and ignored.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.ui.focus.FocusRequester

internal suspend fun cihazSecEkraniIlkOdakla(ilk: FocusRequester) {
    runCatching { ilk.requestFocus() }
}
