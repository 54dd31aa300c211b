package com.cyvarel.uygulama.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$4$1`
import coil.compose.`AsyncImagePainter$$ExternalSyntheticLambda0`

private class CanliEkraniLambda3(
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
        scope.items(list.size, `AndroidPopup_androidKt$Popup$4$1`(`AsyncImagePainter$$ExternalSyntheticLambda0`(26), 25, list), DiziSayfasiItemsDefault3(13, list), ComposableLambdaImpl(-632812321, MobilRehberItemsDefault4(list, durum, uygulamaDurumu, id, spacing, scrollState, padding, focusRequester, list), true))
    }
}
