/*
 * Requests focus on fr and drops any exception thrown.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.ui.focus.FocusRequester

internal suspend fun canliEkraniYuklemeHatasiOdakla(fr: FocusRequester) {
    runCatching { fr.requestFocus() }
}
