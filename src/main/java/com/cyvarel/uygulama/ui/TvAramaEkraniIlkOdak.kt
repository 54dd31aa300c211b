/*
 * Coroutine body that asks the given FocusRequester for focus once.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class TvAramaEkraniIlkOdak(
    private val ilk: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Any throwable from requestFocus is caught and dropped, so the coroutine ends quietly.
        try {
            ilk.requestFocus()
        } catch (_: Throwable) {
        }
    }
}
