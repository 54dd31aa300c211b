package com.cyvarel.uygulama.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.yayinKesildiOdakla(istek: FocusRequester) {
    // İlk öğeye odak ver; henüz bağlı değilse hatayı yut.
    try {
        // requestFocus throws if the requester is not yet attached to a focusable node.
        istek.requestFocus()
    } catch (_: Throwable) {
    }
}
