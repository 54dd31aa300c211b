/*
 * Serves two purposes depending on kind: it delivers a chosen option to an open selection, or it
 * converts a pointer's horizontal position into a 0–1 fraction of a stored width.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.input.pointer.PointerInputChange

private class SecimVeSuruklemeIslemi(
    private val kind: kotlin.Int,
    private val ilk: Any,
    private val durum: Any,
) : Function2<Any?, Any?, Unit> {
    override operator fun invoke(
        ilkArguman: Any?,
        ikinciArguman: Any?,
    ) {
        when (kind) {
            0 -> {
                val secenek = ilkArguman as String
                val aktif = ikinciArguman as Boolean
                // The option reaches the open selection's sec only when aktif is true; in both
                // cases the shared state is then set to null, which drops the open selection.
                if (aktif) (ilk as AcikSecim).sec?.invoke(secenek)
                (durum as MutableState<Any?>).value = null
            }
            else -> {
                // An x of 150 over a stored width of 300 gives 0.5; positions left of 0 or past
                // the width clamp to 0 and 1.
                val c = ilkArguman as PointerInputChange
                (durum as ParcelableSnapshotMutableFloatState).floatValue =
                  (c.position.x / (ilk as ParcelableSnapshotMutableIntState).intValue).coerceIn(0f, 1f)
            }
        }
    }
}
