/*
 * Steps to the previous channel in the current list, wrapping from the first entry to the last,
 * and hands list and channel to secim.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import com.cyvarel.uygulama.veri.Kanal

internal class OncekiKanal(
    private val secim: (List<Kanal>, Kanal) -> Unit,
    private val durum: MutableState<List<Kanal>>,
    private val indeks: ParcelableSnapshotMutableIntState
) : () -> Unit {
    override fun invoke() {
        val value = durum.value
        // Adding size keeps the modulus non-negative: with 5 channels at index 0, (5 + 0 - 1) % 5
        // = 4.
        val kanal = durum.value[(value.size + indeks.intValue - 1) % value.size]
        secim(value, kanal)
    }
}
