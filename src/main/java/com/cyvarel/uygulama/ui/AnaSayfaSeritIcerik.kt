/*
 * Emits the items of a horizontal row from an ArrayList into a LazyListScope, with keys and an
 * item renderer chosen by classId. Classes 0 and 1 treat elements as Izleme, key them by anahtar
 * and draw them with TvAnaSayfaIzlemeItemContent, differing only in its trailing 1 or 0. Any other
 * classId keys through OgeAnahtariVeAraligi(27) with KatalogItemsKeyLambda(9) and draws with
 * MobilKartOgesi.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.cyvarel.uygulama.veri.Izleme

class AnaSayfaSeritIcerik(
    private val list: ArrayList<*>,
    private val durumu: UygulamaDurumu,
    private val classId: Int,
) : (LazyListScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: LazyListScope) {
        when (this.classId) {
            0 -> {
                // The cast runs when a key is requested, so a non-Izleme element throws
                // ClassCastException; anahtar values must also be unique within the row.
                val keyLambda = { i: Any? -> (i as Izleme).anahtar }
                val listSize = list.size
                val keyFunc = KatalogItemsKeyLambda(2, list, keyLambda) as (Int) -> Any
                val itemContentLambda =
                    TvAnaSayfaIzlemeItemContent(list, durumu, 1) as Any as @Composable LazyItemScope.(Int) -> Unit
                p0.items(
                    listSize,
                    key = keyFunc,
                    itemContent = itemContentLambda,
                )
                return Unit
            }

            1 -> {
                val keyLambda2 = { i: Any? -> (i as Izleme).anahtar }
                val listSize2 = list.size
                val keyFunc2 = KatalogItemsKeyLambda(2, list, keyLambda2) as (Int) -> Any
                val itemContentLambda2 =
                    TvAnaSayfaIzlemeItemContent(list, durumu, 0) as Any as @Composable LazyItemScope.(Int) -> Unit
                p0.items(
                    listSize2,
                    key = keyFunc2,
                    itemContent = itemContentLambda2,
                )
                return Unit
            }

            else -> {
                val keyLambda3 = OgeAnahtariVeAraligi(27)
                val listSize3 = list.size
                val keyFunc3 = KatalogItemsKeyLambda(9, list, keyLambda3) as (Int) -> Any
                val itemContentLambda3 =
                    MobilKartOgesi(6, durumu, list, list) as Any as @Composable LazyItemScope.(Int) -> Unit
                p0.items(
                    listSize3,
                    key = keyFunc3,
                    itemContent = itemContentLambda3,
                )
                return Unit
            }
        }
    }
}
