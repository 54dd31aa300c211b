/*
 * Renders one channel search result inside a lazy list, handing the current query text to the
 * result card.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.cyvarel.uygulama.veri.Kanal

class AramaKanalSatiri(
    private val items: List<Kanal>,
    private val appState: UygulamaDurumu,
    private val sonuc: AramaSonucu,
    private val sorgu: MutableState<String>,
    private val classId: Int
) {
    @Composable
    fun LazyItemScope.Icerik(index: Int) {
        // index must lie within items; an out-of-range index throws from the list lookup.
        val item = items[index]
        KanalSonucuKarti(item, sorgu.value, appState, sonuc.kanallar)
    }
}
