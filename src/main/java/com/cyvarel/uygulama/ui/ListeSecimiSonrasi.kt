/*
 * Wraps a selection callback so that after delegating, acik is set to false and the shared index
 * state is raised by one.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import com.cyvarel.uygulama.veri.Kanal

internal class ListeSecimiSonrasi(
    private val secim: (List<Kanal>, Kanal) -> Unit,
    private val acik: MutableState<Boolean>,
    private val indeks: ParcelableSnapshotMutableIntState
) : (List<Kanal>, Kanal) -> Unit {
    override fun invoke(liste: List<Kanal>, hedef: Kanal) {
        secim(liste, hedef)
        acik.value = false
        // The new value is read after secim has run, so it builds on whatever that call left in
        // indeks.
        intDegeriniAyarla(indeks, indeks.intValue + 1)
    }
}
