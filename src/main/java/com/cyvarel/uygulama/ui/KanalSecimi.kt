/*
 * Switches to a target channel within a list by storing the list and the target's index, and
 * records mevcut in secili when the target's akisId differs from mevcut's.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import com.cyvarel.uygulama.veri.Kanal

internal class KanalSecimi(
    private val mevcut: Kanal,
    private val secili: MutableState<Kanal>,
    private val listeState: MutableState<List<Kanal>>,
    private val indeks: ParcelableSnapshotMutableIntState
) : (List<Kanal>, Kanal) -> Unit {
    override fun invoke(liste: List<Kanal>, hedef: Kanal) {
        val kanal = mevcut
        if (hedef.akisId != kanal.akisId) {
            secili.value = kanal
        }
        listeState.value = liste
        // indexOf gives -1 when hedef is absent, so the index falls back to 0 and the first entry
        // is selected.
        indeks.intValue = liste.indexOf(hedef).coerceAtLeast(0)
    }
}
