/*
 * Fills either a lazy film page list or a catalog grid, depending on which constructor built the
 * object. The film path adds a header, a details item and, when similar films exist, a strip built
 * by FilmSeridiOgeleri. The grid path adds a header, an empty-state cell when nothing is shown,
 * and then one poster cell per shown entry. Every item receives the same UygulamaDurumu and, where
 * passed, the same MutableState. The private extensions adapt ComposableLambdaImpl objects to the
 * library builders.
 */
package com.cyvarel.uygulama.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.dp
import com.cyvarel.uygulama.veri.Film
import com.cyvarel.uygulama.veri.Izleme

// Builds the lazy list or grid content of the film page (0) and the catalog grid (2); the home page's (1) is AnaSayfaMobilIcerik.
class MobilFilmVeKesfetIcerigi : Function1<Any?, Any?> {
    @JvmField val lambdaId: Int
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val items: List<*>
    @JvmField val tertiary: Any?
    @JvmField val extra: Any?
    @JvmField val uygulamaDurumu: UygulamaDurumu

    /**
     * Each call appends to p1, so invoking twice on the same content would add every item twice.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (lambdaId) {
            0 -> {
                val content = p1 as LazyListIntervalContent
                val durumu = uygulamaDurumu
                val film = primary as Film
                val state = secondary as MutableState<*>
                val header = FilmSayfasiBasi(film, durumu, state, 4)
                // Items are added in the order header, details, strip, which fixes their vertical
                // order; with null keys, position serves as identity.
                content.item(null, null, ComposableLambdaImpl(1820777490, header, true))
                val izleme = tertiary as Izleme?
                val context = extra as Context
                val details = FilmAyrintiVeKesfetBasligi(film, durumu, izleme, state, context, 0)
                content.item(null, null, ComposableLambdaImpl(2007158025, details, true))
                val list = items
                // An empty similar list skips the strip entirely instead of showing an empty
                // titled row.
                if (!list.isEmpty()) {
                    content.serit("Benzer filmler", "benzer", 20, false, 10.dp, FilmSeridiOgeleri(list, durumu, 0) as LazyListScope.() -> Unit)
                }
            }
            else -> {
                val content = p1 as LazyGridIntervalContent
                val headerSpan = OgeAnahtariVeAraligi(10)
                val durumu = uygulamaDurumu
                val state = secondary as MutableState<*>
                val list = primary as List<*>
                val filtreDurumu = tertiary as FiltreDurumu
                val shownList = items
                val header = FilmAyrintiVeKesfetBasligi(list, filtreDurumu, durumu, state, shownList)
                // The fixed key "ust" keeps the header's identity stable when the shown list
                // changes.
                content.item("ust", headerSpan, null, ComposableLambdaImpl(130628129, header, true))
                val empty = shownList.isEmpty()
                val icerikDurumu = extra as IcerikDurumu
                // The empty-state cell is added on top of the items call below, which then
                // registers zero cells because size is 0.
                if (empty) {
                    val emptySpan = OgeAnahtariVeAraligi(11)
                    val emptyContent = KesfetBosIcerik(icerikDurumu, 0)
                    content.item(null, emptySpan, null, ComposableLambdaImpl(-1178639578, emptyContent, true))
                }
                val itemKey = OgeAnahtariVeAraligi(12)
                val size = shownList.size
                // The !! throws NullPointerException if the key function returns null for an
                // entry.
                val keys = { i: Int -> itemKey(shownList[i])!! }
                val contentTypes = { _: Int -> null }
                val itemContent = KesfetAfisOgesi(shownList, icerikDurumu, durumu, 2)
                content.items(size, keys, null, contentTypes, ComposableLambdaImpl(699646206, itemContent, true))
            }
        }
        return Unit
    }

    /**
     * Stores the similar films in items and the film in primary; lambdaId 0 routes invoke to the
     * list branch.
     */
    constructor(list: List<*>, film: Film, uygulamaDurumu: UygulamaDurumu, mutableState: MutableState<*>, izleme: Izleme?, context: Context) {
        this.lambdaId = 0
        this.items = list
        this.primary = film
        this.uygulamaDurumu = uygulamaDurumu
        this.secondary = mutableState
        this.tertiary = izleme
        this.extra = context
    }

    /**
     * The first list becomes the shown entries in items and the second goes to primary for the
     * header; lambdaId 2 reaches the else branch.
     */
    constructor(list: List<*>, list2: List<*>, filtreDurumu: FiltreDurumu, uygulamaDurumu: UygulamaDurumu, mutableState: MutableState<*>, icerikDurumu: IcerikDurumu) {
        this.lambdaId = 2
        this.items = list
        this.primary = list2
        this.tertiary = filtreDurumu
        this.uygulamaDurumu = uygulamaDurumu
        this.secondary = mutableState
        this.extra = icerikDurumu
    }
}

// Gövdedeki ham ComposableLambdaImpl (anahtar, blok, izli) sırasıyla kurulur; öğeler onu çağırır.
private fun ComposableLambdaImpl(key: Int, block: Any, tracked: Boolean) = ComposableLambdaImpl(key, tracked, block)

/**
 * Casts span to the grid span lambda type, so a non-null span of another type fails here, and
 * calls content with changed flags 0.
 */
@Suppress("UNCHECKED_CAST")
private fun LazyGridIntervalContent.item(key: Any?, span: Any?, contentType: Any?, content: ComposableLambdaImpl) =
    item(key, span as (LazyGridItemSpanScope.() -> GridItemSpan)?, contentType) { content.invoke(this, currentComposer, 0) }

/**
 * Each cell invokes content with its own scope and index, and every cell gets the library's
 * default span.
 */
private fun LazyGridIntervalContent.items(count: Int, key: ((Int) -> Any)?, span: Any?, contentType: (Int) -> Any?, content: ComposableLambdaImpl) =
    items(count, key, null, contentType) { i -> content.invoke(this, i, currentComposer, 0) }
