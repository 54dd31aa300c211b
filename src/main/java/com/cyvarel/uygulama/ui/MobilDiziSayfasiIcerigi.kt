/*
 * Fills a LazyList with two fixed items followed by one keyed item per element of bolumler. The
 * second item gets liste, subtitle, onClick, izleme, detay and both state holders, while dizi and
 * durumu reach all three item bodies.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.DiziDetayi
import com.cyvarel.uygulama.veri.Izleme

internal class MobilDiziSayfasiIcerigi(
    val bolumler: List<*>,
    val dizi: com.cyvarel.uygulama.veri.Dizi,
    val durumu: com.cyvarel.uygulama.ui.UygulamaDurumu,
    val liste: List<*>,
    val subtitle: String,
    val onClick: () -> Unit,
    val izleme: com.cyvarel.uygulama.veri.Izleme?,
    val detay: com.cyvarel.uygulama.veri.DiziDetayi?,
    val selectedState: androidx.compose.runtime.MutableState<Int?>,
    val expandedState: androidx.compose.runtime.MutableState<Boolean>) : (LazyListIntervalContent) -> Unit {
    /**
     * The fixed items take no key, so element i of bolumler lands at list index i + 2. With 4
     * elements the list holds 6 items, and element 3 sits at index 5.
     */
    override fun invoke(content: LazyListIntervalContent) {
        // Üst bilgi öğesi
        content.item(null, null, ComposableLambdaImpl(-259475918, DetayDiziSayfasiLambda(dizi, 0, durumu), true))
        // Ayrıntı paneli öğesi
        content.item(null, null, ComposableLambdaImpl(-73095383,
            DiziAyrintiOgesi(dizi, liste, durumu, subtitle, onClick, izleme, detay, selectedState, expandedState), true))
        // Her bölüm için bir satır
        val anahtar = OgeAnahtariVeAraligi(0)
        // Each key comes from OgeAnahtariVeAraligi(0) applied to the element. It must be non-null,
        // or the !! throws, and unique, because a LazyList rejects a key used twice. contentType
        // is null for every item.
        content.items(
            bolumler.size,
            { i: Int -> anahtar(bolumler[i])!! },
            { _: Int -> null },
            ComposableLambdaImpl(-632812321,
                DiziBolumOgesi(bolumler, dizi, durumu, 0), true)
        )
    }
}

// Gövdedeki ham ComposableLambdaImpl (anahtar, blok, izli) sırasıyla kurulur; öğeler onu çağırır.
private fun ComposableLambdaImpl(key: Int, block: Any, tracked: Boolean) = ComposableLambdaImpl(key, tracked, block)

/**
 * Adapts a ComposableLambdaImpl to the items content slot by invoking it with the item scope, the
 * index, currentComposer and a changed value of 0.
 */
private fun LazyListIntervalContent.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, content: ComposableLambdaImpl) =
    items(count, key, contentType) { i -> content.invoke(this, i, currentComposer, 0) }
