/*
 * Fills a lazy list with one item per season of the given detail. Each item is keyed and typed
 * through SezonAnahtar and drawn by SezonIcerik against the shared sezon state.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl

import com.cyvarel.uygulama.veri.DiziDetayi

class DiziSezonLambda(
    private val detay: DiziDetayi,
    private val sezon: MutableState<Int?>,
    private val classId: Int
) : (LazyListIntervalContent) -> Unit {
    override fun invoke(p1: LazyListIntervalContent) {
        when (classId) {
            0 -> {
                val sezonlar = detay.sezonlar
                // DetayLambda8(2) returns the season Int unchanged. The two branches differ only
                // in the ids they pass: 16 and 17 with variant 0 here, and 19 and 20 with variant
                // 2 below.
                p1.items(
                    count = sezonlar.size,
                    key = SezonAnahtar(DetayLambda8(2), sezonlar, 16),
                    contentType = SezonAnahtar(17, sezonlar),
                    itemContent = ComposableLambdaImpl(-632812321, SezonIcerik(sezonlar, sezon, 0), true)
                )
            }

            else -> {
                val sezonlar = detay.sezonlar
                p1.items(
                    count = sezonlar.size,
                    key = SezonAnahtar(DetayLambda8(2), sezonlar, 19),
                    contentType = SezonAnahtar(20, sezonlar),
                    itemContent = ComposableLambdaImpl(-632812321, SezonIcerik(sezonlar, sezon, 2), true)
                )
            }
        }
    }
}
