package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.unit.IntSize

/**
 * Handler used as a callback with variant selecting the branch. Branches 0 and 1 store an incoming
 * Int; branch 2 increments it; others store a width.
 */
internal class VodOynaticiDegerYazici(
    val deger: ParcelableSnapshotMutableIntState,
    val variant: Int
) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        when (variant) {
            0 -> deger.intValue = o as Int
            1 -> deger.intValue = o as Int
            2 -> {
                deger.intValue = deger.intValue + 1
            }
            else -> {
                // The width is packed into the upper 32 bits.
                val genislik = ((o as IntSize).packedValue shr 32).toInt()
                // Stores at least 1, so a zero-width size stores 1 rather than 0.
                deger.intValue = if (genislik >= 1) genislik else 1
            }
        }
    }
}
