/*
 * Moves focus to menuOdak only while menude is true. An exception from the focus request is
 * ignored.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

fun vodOynaticiMenuFocus(menude: MutableState<Boolean>, menuOdak: FocusRequester) {
    if (menude.value) {
        try {
            menuOdak.requestFocus()
        } catch (e: Throwable) {
            // A failed focus request is ignored.
        }
    }
}
