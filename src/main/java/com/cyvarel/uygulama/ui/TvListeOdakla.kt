package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.focus.FocusRequester

/**
 * Vitrin listesini başa alır ve ilk karta odak verir.
 *
 * Sıralama önemlidir:
 * 1. `scrollToItem(0)` — listeyi başa al.
 * 2. `withFrameMillis` — bir kare bekle, böylece ilk kart yerleşmiş olur.
 * 3. `requestFocus` — ilk karta odak ver; oluşan hata yutulur.
 *
 * @param liste   Vitrin listesinin `LazyListState`'i.
 * @param birinci İlk vitrin kartına bağlı `FocusRequester`.
 */
internal suspend fun tvListeOdakla(
    liste: LazyListState,
    birinci: FocusRequester
) {
    liste.scrollToItem(0)
    // Without this frame wait, the first card may not be composed after the jump, and requestFocus
    // could fail.
    withFrameMillis {}
    runCatching { birinci.requestFocus() }
}
