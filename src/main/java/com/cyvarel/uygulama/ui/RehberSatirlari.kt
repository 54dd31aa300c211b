package com.cyvarel.uygulama.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import com.cyvarel.uygulama.veri.Kanal
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp

private class RehberSatirlari(
    private val list: List<*>,
    private val durum: CanliDurum,
    private val uygulamaDurumu: UygulamaDurumu,
    private val id: Long,
    private val spacing: Dp,
    private val scrollState: ScrollState,
    private val padding: Dp,
    private val focusRequester: FocusRequester
) : Function1<LazyListScope, Unit> {
    // One row per list entry: key, content type and row content
    override fun invoke(scope: LazyListScope) {
        // Mobile guide rows, one per entry. The key, content-type and content lambdas all read the
        // same list whose size sets the row count, so they must stay index-aligned.
        scope.items(list.size, ListeSirasiAnahtari(25, list, KanalAkisAnahtari(26)), BosIcerikTuru(13, list)) { i -> RehberItemContent(list as List<Kanal>, durum, uygulamaDurumu, id, spacing.value, scrollState, padding.value, focusRequester, list)(this, i) }
    }
}
