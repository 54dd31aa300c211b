/*
 * Suspend block that requests focus through the given FocusRequester and swallows any exception,
 * such as the one thrown when the requester is not yet attached.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class FilmOdakYukle(
  private val requester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { requester.requestFocus() }
    }
}
