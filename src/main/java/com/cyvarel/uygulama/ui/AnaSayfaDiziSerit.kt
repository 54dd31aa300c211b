/*
 * Emits the items of a content row into a LazyListScope. It supplies the element count, a key
 * function built from KatalogItemsKeyLambda and OgeAnahtariVeAraligi(9), and a
 * TvAnaSayfaIcerikItemContent renderer that holds the list with both the content state and the app
 * state. classId picks only the renderer's final integer, 1 when classId is 0 and 0 otherwise;
 * AnaSayfaLazyColumnIcerik builds it with classId 1.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

class AnaSayfaDiziSerit(
    private val list: List<*>,
    private val durumu: IcerikDurumu,
    private val durumu1: UygulamaDurumu,
    private val classId: Int,
) : (LazyListScope) -> Unit {

    /**
     * Both branches take the key and item renderer from one list. They differ only
     * in constants and in the last argument to AnaSayfaItems50. An empty list contributes no
     * items.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: LazyListScope) {
        when (this.classId) {
            0 -> {
                val keyLambda = OgeAnahtariVeAraligi(9)
                val listSize = list.size
                val keyFunc = KatalogItemsKeyLambda(2, list, keyLambda) as (Int) -> Any
                val itemContentLambda =
                    TvAnaSayfaIcerikItemContent(list, durumu, durumu1, 1) as Any as @Composable LazyItemScope.(Int) -> Unit
                // items() asks for keys and content with indices from 0 up to listSize minus 1, so
                // both lambdas index into the same list captured here.
                p0.items(
                    listSize,
                    key = keyFunc,
                    itemContent = itemContentLambda,
                )
                return Unit
            }

            else -> {
                val keyLambda2 = OgeAnahtariVeAraligi(9)
                val listSize2 = list.size
                val keyFunc2 = KatalogItemsKeyLambda(2, list, keyLambda2) as (Int) -> Any
                val itemContentLambda2 =
                    TvAnaSayfaIcerikItemContent(list, durumu, durumu1, 0) as Any as @Composable LazyItemScope.(Int) -> Unit
                p0.items(
                    listSize2,
                    key = keyFunc2,
                    itemContent = itemContentLambda2,
                )
                return Unit
            }
        }
    }
}
