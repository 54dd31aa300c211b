/*
 * Composable for one lazy-list item that shows the showcase for the selected content, or a
 * fixed-height placeholder when there is nothing to show. It clamps the shared selection index and
 * builds two scroll callbacks on the list state. It then passes both callbacks to TvVitrin
 * together with the position and the item count.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.cyvarel.uygulama.veri.Icerik
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * TV ana sayfasındaki vitrin öğesi. Seçili sıra listenin dışına taşarsa son öğeye
 * çekilir; liste boşken film ya da dizi yükleniyorsa ortada bir gösterge çizilir.
 */
internal class AnaSayfaTvAnaSayfaItemLambda(
    private val list: List<Icerik>,
    private val sira: MutableIntState,
    private val appState: UygulamaDurumu,
    private val requester: FocusRequester,
    private val listeState: LazyListState,
    private val kapsam: CoroutineScope,
    private val icerikDurumu: IcerikDurumu,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Only the local index is clamped and sira itself is left unchanged. For example, sira 7
        // with 3 items gives min(7, 2) = 2, and an empty list gives max(-1, 0) = 0.
        val index: Int = sira.intValue.coerceAtMost(
                (list.size - 1).coerceAtLeast(0)
        )
        // getOrNull turns the empty-list case into null, and that null selects the placeholder
        // branch.
        val ust: Icerik? = list.getOrNull(index)
        if (ust != null) {
            // remember keeps the same callback instances across recompositions until a keyed value
            // changes. requestScrollToItem does not suspend, so it needs no coroutine, while
            // animateScrollToItem must be launched in kapsam.
            val odakDegisince: () -> Unit = remember(listeState) {
                { listeState.requestScrollToItem(0) }
            }
            val sonSatira: () -> Unit = remember(kapsam, listeState) {
                { kapsam.launch { listeState.animateScrollToItem(1) } }
            }
            TvVitrin(
                appState,
                ust,
                index,
                list.size,
                requester,
                odakDegisince,
                sonSatira,
            )
        } else {
            // The 200 dp box keeps its height even when nothing is loading. The spinner appears
            // only while films or series are in the Yukleniyor state.
            Box(
                modifier = Modifier.fillMaxWidth().height(200.dp),
                contentAlignment = Alignment.Center,
            ) {
                if (icerikDurumu.filmDurumu == Yukleme.Yukleniyor || icerikDurumu.diziDurumu == Yukleme.Yukleniyor) {
                    CircularProgressIndicator(color = Renk.Vurgu)
                }
            }
        }
    }
}
