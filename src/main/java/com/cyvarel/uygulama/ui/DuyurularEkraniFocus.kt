/*
 * On TV only, asks the first item for focus and ignores any thrown error.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.ui.focus.FocusRequester

internal suspend fun ilkOgeyeOdaklan(tv: Boolean, ilk: FocusRequester): Unit {
    if (tv) {
        try {
            ilk.requestFocus()
        } catch (e: Throwable) {
        }
    }
}
