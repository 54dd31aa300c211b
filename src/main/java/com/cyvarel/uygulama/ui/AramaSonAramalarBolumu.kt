/*
 * Draws the "Son aramalar" heading above a horizontal lazy row of recent searches, in one of two
 * variants chosen by classId. Both variants use the same heading style and 8.dp gaps between row
 * items. They differ only in the column's vertical spacing and in the number handed to
 * SonAramaIslemleri. The row's content builder is created inside remember keyed on appState, so it
 * is rebuilt only when a different appState arrives, not on every recomposition.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class AramaSonAramalarBolumu(
    private val appState: UygulamaDurumu,
    private val sorgu: MutableState<String>,
    private val classId: Int
) {
    @Composable
    fun LazyItemScope.Icerik() {
        // classId 0 gives 10.dp between heading and row and passes 3; any other value gives 8.dp
        // and passes 2.
        when (classId) {
            0 -> {
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(10.dp)
                ) {
                    Text("Son aramalar", color = Renk.Yazi3, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    // The SonAramaIslemleri instance is cast through Any to the row's content
                    // lambda type.
                    LazyRow(
                        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
                        content = remember(appState) { SonAramaIslemleri(appState, sorgu, 3) as Any as LazyListScope.() -> Unit }
                    )
                }
            }
            else -> {
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)
                ) {
                    Text("Son aramalar", color = Renk.Yazi3, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    LazyRow(
                        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
                        content = remember(appState) { SonAramaIslemleri(appState, sorgu, 2) as Any as LazyListScope.() -> Unit }
                    )
                }
            }
        }
    }
}
