/*
 * Renders one recent-search entry as a 36.dp chip in a lazy row; clicking it copies the entry into
 * the query state.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

class AramaSonAramaSatiri(
    private val items: List<String>,
    private val sorgu: MutableState<String>,
    private val classId: Int
) {
    @Composable
    fun LazyItemScope.Icerik(index: Int) {
        val item = items[index]
        
        // classId is passed through to the click handler, where 0 makes the stored entry
        // uppercase.
        SecimCipi(
            item,
            false,
            yukseklik = 36.dp,
            onClick = AramaSecimTiklama(item, sorgu, classId)
        )
    }
}
