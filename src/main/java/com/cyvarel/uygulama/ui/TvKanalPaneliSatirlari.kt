/*
 * Fills the panel's lazy list with one row per visible channel, passing the row count, a key
 * builder, a content-type builder and a TvKanalPaneliSatiri that renders each index; all are built
 * from the same gorunenler list.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.cyvarel.uygulama.veri.Kanal

class TvKanalPaneliSatirlari(
    private val gorunenler: List<Kanal>,
    private val durum: CanliDurum?,
    private val hedefId: Int?,
    private val hedef: FocusRequester,
    private val izlenen: Kanal,
    private val sec: Function2<*, *, *>,
    private val odakKanal: MutableState<Kanal?>
) : (LazyListScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(content: LazyListScope) {
        val anahtar = KanalAkisAnahtari(29)
        val size = gorunenler.size
        val key = ListeSirasiAnahtari(11, gorunenler, anahtar)
        val contentType = BosIcerikTuru(1, gorunenler)
        // gorunenler goes in twice, as the list the rows are indexed from and as the list the
        // click action is built with.
        val satir = TvKanalPaneliSatiri(
            gorunenler, durum, hedefId, hedef, izlenen, sec, gorunenler, odakKanal
        )
        content.items(
            size,
            key,
            contentType,
            satir as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
