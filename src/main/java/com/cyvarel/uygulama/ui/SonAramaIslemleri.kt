@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState

import com.cyvarel.uygulama.veri.Icerik

class SonAramaIslemleri(
    val durumu: UygulamaDurumu,
    val state: MutableState<String>,
    val classId: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (classId) {
            0 -> {
                val icerik = o as Icerik
                // The current query is saved to recent searches before the item opens.
                durumu.kutuphane.aramaEkle(state.value)
                durumu.icerikAc(icerik)
                return Unit
            }
            1 -> {
                // The argument is ignored, and the query text is recorded as it stands.
                durumu.kutuphane.aramaEkle(state.value)
                return Unit
            }
            2 -> {
                val content = o as LazyListIntervalContent
                // The item count is read from this list when the list content is built.
                val list = durumu.kutuphane.sonAramalar.toList()
                val size = list.size
                // This branch passes 1 here and 1 to the item content; the other branch passes 2
                // and 0.
                val itemContent = AramaSonAramaSatiri(list, state, 1)
                // A null key means items are identified by their position in the list.
                content.items(size, null, { null }) { i -> with(itemContent) { Icerik(i) } }
                return Unit
            }
            else -> {
                val content = o as LazyListIntervalContent
                val list = durumu.kutuphane.sonAramalar.toList()
                val size = list.size
                val itemContent = AramaSonAramaSatiri(list, state, 0)
                content.items(size, null, { null }) { i -> with(itemContent) { Icerik(i) } }
                return Unit
            }
        }
    }
}
