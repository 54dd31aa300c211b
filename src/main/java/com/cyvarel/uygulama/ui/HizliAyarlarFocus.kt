package com.cyvarel.uygulama.ui

import androidx.compose.ui.focus.FocusRequester

/**
 * İlk ayar çipine odak verir. Odak istenirken oluşan hatalar yok sayılır.
 */
internal suspend fun FocusRequester.focusFirstItem() {
    try {
        // Any Throwable is swallowed, so a failed focus request never propagates.
        requestFocus()
    } catch (e: Throwable) {
        // Odak verilemezse sessizce geçilir.
    }
}
