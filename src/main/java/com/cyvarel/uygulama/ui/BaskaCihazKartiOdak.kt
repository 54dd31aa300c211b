/*
 * Suspend callback that asks for focus on its stored FocusRequester by calling odakIste when
 * launched.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class BaskaCihazKartiOdak(
    private val requester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
            odakIste(requester)
    }
}
