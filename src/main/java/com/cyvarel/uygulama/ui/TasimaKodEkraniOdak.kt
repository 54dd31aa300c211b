/*
 * Requests focus on the given requester and discards any thrown error.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.ui.focus.FocusRequester

suspend fun TasimaKodEkraniOdak(ilk: FocusRequester) {
    try { ilk.requestFocus() } catch (e: Throwable) {}
}
