/*
 * Fills a lazy list with one item per season of the given detail. Each item is keyed and typed
 * through SezonAnahtar and drawn by SezonIcerik against the shared sezon state.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.cyvarel.uygulama.veri.DiziDetayi

internal class DiziSezonLambda(
    private val detay: DiziDetayi,
    private val sezon: MutableState<Any?>,
    private val classId: Int
) : (LazyListIntervalContent) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyListIntervalContent) {
        when (classId) {
            0 -> {
                val sezonlar = detay.sezonlar
                // OgeAnahtariVeAraligi(2) returns the season Int unchanged. The two branches differ only
                // in the ids they pass: 16 and 17 with variant 0 here, and 19 and 20 with variant
                // 2 below.
                p1.items(
                    count = sezonlar.size,
                    key = KatalogItemsKeyLambda(16, sezonlar, OgeAnahtariVeAraligi(2)) as (Int) -> Any,
                    contentType = DiziItemsSelector(17, sezonlar),
                    itemContent = SezonCipOgesi(sezonlar, sezon, 0) as Any as @Composable LazyItemScope.(Int) -> Unit
                )
            }

            else -> {
                val sezonlar = detay.sezonlar
                p1.items(
                    count = sezonlar.size,
                    key = KatalogItemsKeyLambda(19, sezonlar, OgeAnahtariVeAraligi(2)) as (Int) -> Any,
                    contentType = DiziItemsSelector(20, sezonlar),
                    itemContent = SezonCipOgesi(sezonlar, sezon, 2) as Any as @Composable LazyItemScope.(Int) -> Unit
                )
            }
        }
    }
}
