/*
 * Renders the channel row at the given index for the guide's lazy list. It remembers a no-op focus
 * callback and a program-selection listener across recompositions, then passes both, with the
 * window start, unit width, scroll state and focus target, to RehberSatiri.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.cyvarel.uygulama.veri.Kanal

// Mobil rehber listesinde her kanal için bir RehberSatiri çizer.
internal class RehberItemContent(
    private val items: List<Kanal>,
    private val durum: CanliDurum,
    private val u: UygulamaDurumu,
    private val pencereBas: Long,
    private val birim: Float,
    private val kaydirma: ScrollState,
    private val kanalGenislik: Float,
    private val hedef: FocusRequester,
    private val gorunenler: List<Kanal>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must fall within items, or the lookup throws.
        val it = items[index]
        val odaklaninca = remember { RehberBosIslem }
        // The listener is rebuilt only when the app state, the visible list or this channel
        // changes.
        val izle = remember(u, gorunenler, it) { ProgramSecimDinleyici(u, it, gorunenler) }
        com.cyvarel.uygulama.ui.RehberSatiri(it, durum, u, pencereBas, birim, kaydirma, kanalGenislik, false, hedef, odaklaninca, izle)
    }
}
