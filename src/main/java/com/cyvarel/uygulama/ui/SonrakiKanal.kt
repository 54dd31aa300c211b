/*
 * Steps to the next channel in the current list, wrapping from last to first, and passes list and
 * channel to secim.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import com.cyvarel.uygulama.veri.Kanal

internal class SonrakiKanal(
    private val secim: (List<Kanal>, Kanal) -> Unit,
    private val durum: MutableState<List<Kanal>>,
    private val indeks: ParcelableSnapshotMutableIntState
) : () -> Unit {
    override fun invoke() {
        // With 5 channels at index 4, (4 + 1) % 5 = 0.
        secim(durum.value, durum.value[(indeks.intValue + 1) % durum.value.size])
    }
}
