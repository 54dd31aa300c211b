package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameMillis

suspend fun tvListeKaydir(liste: LazyListState) {
    // Bir kare bekledikten sonra listeyi animasyonla başa kaydırır.
    withFrameMillis {}
    // Unlike scrollToItem, this suspends until the animation ends.
    liste.animateScrollToItem(0)
}
