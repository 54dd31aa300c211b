/*
 * Gives the channel panel its first focus: it finds the first visible row whose akisId equals
 * hedefId, scrolls there and focuses it through hedef, which TvKanalPaneliSatiri attaches only to
 * that row.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import com.cyvarel.uygulama.veri.Kanal
import kotlinx.coroutines.CoroutineScope

class TvKanalPaneliIlkOdak(
    private val gorunenler: List<Kanal>,
    private val liste: LazyListState,
    private val hedefId: Int?,
    private val hedef: FocusRequester,
    private val panel: FocusRequester
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var idx = -1
        if (hedefId != null) {
            for ((index, kanal) in gorunenler.withIndex()) {
                if (kanal.akisId == hedefId) {
                    idx = index
                    break
                }
            }
        }
        // No hedefId or no match keeps idx at -1, so the panel itself is focused; requestFocus
        // failures are swallowed.
        if (idx < 0) {
            runCatching { panel.requestFocus() }
            return
        }
        liste.scrollToItem(idx)
        // wait a frame so the scrolled-to row is composed before it takes focus
        withFrameNanos { }
        runCatching { hedef.requestFocus() }
    }
}
