package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/**
 * TV'de pencere odaktayken düğmeye odak ister; düğme odaklanana kadar 150 ms arayla
 * en çok 10 kez dener.
 */
internal suspend fun hazirlaniyorOdak(
    tvMi: Boolean,
    pencereOdakta: Boolean,
    odaklandi: MutableState<Boolean>,
    focusRequester: FocusRequester,
) {
    // Yalnızca TV'de ve pencere odaktayken.
    if (!tvMi || !pencereOdakta) return
    repeat(10) {
        if (odaklandi.value) return
        // Düğme henüz bağlanmamışsa istisna atabilir; yutulur.
        runCatching { focusRequester.requestFocus() }
        delay(150)  // kısa aralıkla yeniden dene
    }
}
