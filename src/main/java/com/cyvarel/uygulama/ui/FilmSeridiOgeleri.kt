/*
 * Registers a block of lazy row items for a list of films, wiring a key function, a content-type
 * selector and an item composable over the same list and UI state. Both branches pass the whole
 * list and its size to items, so each entry becomes exactly one item. The branches differ only in
 * the variant numbers handed to those helpers.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyListIntervalContent
import com.cyvarel.uygulama.veri.Film
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Adds one lazy item per list entry to a row; lambdaId selects the key function and item variant.
class FilmSeridiOgeleri : Function1<Any?, Any?> {
    @JvmField val lambdaId: Int
    @JvmField val items: List<*>
    @JvmField val uygulamaDurumu: UygulamaDurumu

    constructor(list: List<*>, uygulamaDurumu: UygulamaDurumu, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.items = list
        this.uygulamaDurumu = uygulamaDurumu
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val lazyListIntervalContent = p1 as LazyListIntervalContent
        // Id 0 uses key variant 2, selector 22 and item variant 0; any other id uses 1, 21 and 1.
        when (lambdaId) {
            0 -> {
                val itemKey = OgeAnahtariVeAraligi(3)
                val list = items
                val size = list.size
                val keys = KatalogItemsKeyLambda(2, list, itemKey)
                val contentTypes = DiziItemsSelector(22, list)
                // The cast to List<Film> is unchecked under type erasure, so element types are not
                // verified here.
                val itemContent = FilmListeOgesi(list as List<Film>, uygulamaDurumu, 0)
                // LazyList requires distinct keys, so whatever keys computes for each index must
                // not repeat within the list.
                lazyListIntervalContent.items(size, keys as (Int) -> Any, contentTypes, itemContent as Any as @Composable LazyItemScope.(Int) -> Unit)
            }
            else -> {
                val itemKey = OgeAnahtariVeAraligi(3)
                val list = items
                val size = list.size
                val keys = KatalogItemsKeyLambda(1, list, itemKey)
                val contentTypes = DiziItemsSelector(21, list)
                val itemContent = FilmListeOgesi(list as List<Film>, uygulamaDurumu, 1)
                lazyListIntervalContent.items(size, keys as (Int) -> Any, contentTypes, itemContent as Any as @Composable LazyItemScope.(Int) -> Unit)
            }
        }
        return Unit
    }
}
