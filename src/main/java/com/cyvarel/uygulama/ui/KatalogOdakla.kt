/*
 * Moves keyboard focus to a catalog item, scrolling first if needed. Scrolling happens only when
 * an item is selected and the target's key is not among the grid's visible items. The grid then
 * jumps to the target's list position plus one and waits one frame before focus is requested.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

import com.cyvarel.uygulama.veri.Icerik

/**
 * Hedef öğe ızgarada görünmüyorsa önce ona kaydırıp bir kare bekler, sonra odağı verir.
 */
internal suspend fun katalogOdakla(
    odakAl: Boolean,
    liste: List<Icerik>,
    katalog: KatalogDurumu,
    hedefId: Int?,
    hedef: FocusRequester
) {
    if (!odakAl || liste.isEmpty()) return
    if (katalog.seciliId != null) {
        val izgara = katalog.izgara
        val zatenVar = izgara.layoutInfo.visibleItemsInfo.any { it.key == hedefId }
        if (!zatenVar) {
            // A null or missing hedefId falls back to index 0. With the +1 grid offset, that
            // scrolls to item 1; a target at list position 3 scrolls to grid item 4.
            val kasaIndeks = liste.indexOfFirst { it.id == hedefId }.takeIf { it >= 0 } ?: 0
            izgara.scrollToItem(kasaIndeks + 1)
            // Waiting one frame lets the scrolled items be laid out before focus is requested.
            withFrameNanos { }
        }
    }
    // Exceptions from requestFocus, such as an unattached requester, are swallowed.
    runCatching { hedef.requestFocus() }
}
