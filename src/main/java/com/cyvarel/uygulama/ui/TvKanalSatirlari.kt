package com.cyvarel.uygulama.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cyvarel.uygulama.veri.Program
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import com.cyvarel.uygulama.veri.Kanal

/**
 * Builds the TV channel rows. state1 and state2 are not read here; they only pass through to each
 * row.
 */
internal class TvKanalSatirlari(
    private val list: List<*>,
    private val durum: CanliDurum,
    private val uygulamaDurumu: UygulamaDurumu,
    private val id: Long,
    private val spacing: Dp,
    private val scrollState: ScrollState,
    private val padding: Dp,
    private val kanal: Kanal?,
    private val focusRequester: FocusRequester,
    private val state1: MutableState<*>,
    private val state2: MutableState<*>
) : Function1<LazyListScope, Unit> {
    // One row per list entry: key, content type and row content
    override fun invoke(scope: LazyListScope) {
        // The row count comes from list.size, and the key, content-type and content lambdas all
        // index the same list. Replacing one list without the others would misalign keys and rows.
        scope.items(list.size, ListeSirasiAnahtari(27, list, KanalAkisAnahtari(23)), BosIcerikTuru(15, list), CanliEkraniListeOgesi(list as List<Kanal>, durum, uygulamaDurumu, id, spacing.value, scrollState, padding.value, kanal, focusRequester, list, state1 as MutableState<Kanal?>, state2 as MutableState<Program?>) as @Composable LazyItemScope.(Int) -> Unit)
    }
}
