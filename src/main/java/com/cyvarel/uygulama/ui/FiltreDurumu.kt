/*
 * Holds the content filter panel's selections as Compose snapshot state, so composables that read
 * them recompose when they change. Fields using neverEqualPolicy count every assignment as a
 * change, even when the same value is written again. filtreSayisi is computed from the other
 * fields on each read and is not stored. temizle hands the reset to FiltreEylemLambda.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList

/** İçerik filtre panelinin seçimleri. */
class FiltreDurumu {
    var tur by mutableStateOf(IcerikTuru.Film, neverEqualPolicy())
    /**
     * Adding or removing entries notifies readers; only whether the list is empty affects
     * filtreSayisi.
     */
    val turler = SnapshotStateList<String>()
    var yilAlt by mutableStateOf<Int?>(null, neverEqualPolicy())
    var yilUst by mutableStateOf<Int?>(null, neverEqualPolicy())
    var minPuan by mutableIntStateOf(0)
    var ses by mutableStateOf<String?>(null, neverEqualPolicy())
    var kalite by mutableStateOf<String?>(null, neverEqualPolicy())
    /**
     * Counts active filter groups, not individual values, and the two year bounds form one group;
     * e.g. turler=["a","b"], yilUst=2000, minPuan=0 gives 2.
     */
    val filtreSayisi: Int
        get() = listOf(
            turler.isNotEmpty(), yilAlt != null || yilUst != null, minPuan > 0,
            ses != null, kalite != null,
        ).count { it }
    var siralama by mutableStateOf(Siralama.POPULER, neverEqualPolicy())
    var platform by mutableStateOf<String?>(null, neverEqualPolicy())
    /**
     * Grid scroll position lives alongside the filters, so it lasts as long as this instance does.
     */
    val izgara = LazyGridState()

    /** Tür, yıl, puan, ses ve kalite seçimlerini sıfırlar; sıralama ve platform kalır. */
    fun temizle() = FiltreEylemLambda(0, this)()
}
