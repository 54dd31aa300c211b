package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import coil.compose.`AsyncImagePainter$$ExternalSyntheticLambda0`

// Adds one lazy item per list entry to a row; lambdaId selects the key function and item variant.
class `DetayKt$$ExternalSyntheticLambda7` : Function1<Any?, Any?> {
    @JvmField val lambdaId: Int
    @JvmField val items: List<*>
    @JvmField val uygulamaDurumu: UygulamaDurumu

    /**
     * Any lambdaId other than 0 takes the else branch. The film page passes 0 for its "benzer"
     * row.
     */
    constructor(list: List<*>, uygulamaDurumu: UygulamaDurumu, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.items = list
        this.uygulamaDurumu = uygulamaDurumu
    }

    override fun invoke(p1: Any?): Any? {
        val lazyListIntervalContent = p1 as LazyListIntervalContent
        when (lambdaId) {
            0 -> {
                val itemKey = `AsyncImagePainter$$ExternalSyntheticLambda0`(29)
                val list = items
                val size = list.size
                val keys = `KatalogKt$TvKatalog$lambda$27$lambda$26$$inlined$items$default$2`(2, list, itemKey)
                val contentTypes = `DetayKt$DiziSayfasi$lambda$50$lambda$49$$inlined$items$default$3`(22, list)
                val itemContent = `DetayKt$FilmSayfasi$lambda$22$lambda$21$lambda$20$$inlined$items$default$4`(list, uygulamaDurumu, 0)
                // An empty list gives size 0 and adds no items. Both branches use composable key
                // -632812321 and differ only in the key function and the variant number passed to
                // the item content.
                lazyListIntervalContent.items(size, keys, contentTypes, ComposableLambdaImpl(-632812321, itemContent, true))
            }
            else -> {
                val itemKey = `DetayKt$$ExternalSyntheticLambda8`(3)
                val list = items
                val size = list.size
                val keys = `KatalogKt$TvKatalog$lambda$27$lambda$26$$inlined$items$default$2`(1, list, itemKey)
                val contentTypes = `DetayKt$DiziSayfasi$lambda$50$lambda$49$$inlined$items$default$3`(21, list)
                val itemContent = `DetayKt$FilmSayfasi$lambda$22$lambda$21$lambda$20$$inlined$items$default$4`(list, uygulamaDurumu, 1)
                lazyListIntervalContent.items(size, keys, contentTypes, ComposableLambdaImpl(-632812321, itemContent, true))
            }
        }
        return Unit
    }
}
