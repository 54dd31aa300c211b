package com.cyvarel.uygulama.ui

import androidx.compose.ui.focus.FocusRequester

fun tvSonrakiBolumTryRequestFocus(ilk: FocusRequester) {
    try {
        // Any throwable from the focus request is swallowed.
        ilk.requestFocus()
    } catch (e: Throwable) {
        // A failed focus request is ignored.
    }
}
