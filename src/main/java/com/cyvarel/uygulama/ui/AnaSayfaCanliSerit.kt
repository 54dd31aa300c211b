/*
 * Adds one lazy-list item per element of a list, for use as the item body of a horizontal row.
 * Keys come from KatalogItemsKeyLambda wrapped around the list and OgeAnahtariVeAraligi(27). Each
 * item is drawn by TvAnaSayfaKanalItemContent, which gets the list twice along with both states.
 * classId only changes the trailing integer given to that renderer: 1 when classId is 0, and 0 for
 * any other value.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

class AnaSayfaCanliSerit(
    private val list: List<*>,
    private val durum: CanliDurum,
    private val durumu: UygulamaDurumu,
    private val classId: Int,
) : (LazyListScope) -> Unit {

    /**
     * Both branches build a key and an item renderer from the same list. They
     * differ only in constants and in the last argument to AnaSayfaItems41. An empty list emits no
     * items.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: LazyListScope) {
        when (this.classId) {
            0 -> {
                val keyLambda = OgeAnahtariVeAraligi(27)
                val listSize = list.size
                // Compose throws if two items in the same lazy list share a key, so the key
                // function must give each element a distinct value.
                val keyFunc = KatalogItemsKeyLambda(2, list, keyLambda) as (Int) -> Any
                val itemContentLambda =
                    TvAnaSayfaKanalItemContent(list, durum, durumu, list, 1) as Any as @Composable LazyItemScope.(Int) -> Unit
                p0.items(
                    listSize,
                    key = keyFunc,
                    itemContent = itemContentLambda,
                )
                return Unit
            }

            else -> {
                val keyLambda2 = OgeAnahtariVeAraligi(27)
                val listSize2 = list.size
                val keyFunc2 = KatalogItemsKeyLambda(2, list, keyLambda2) as (Int) -> Any
                val itemContentLambda2 =
                    TvAnaSayfaKanalItemContent(list, durum, durumu, list, 0) as Any as @Composable LazyItemScope.(Int) -> Unit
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
