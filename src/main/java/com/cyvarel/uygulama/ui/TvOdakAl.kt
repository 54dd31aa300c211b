package com.cyvarel.uygulama.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/**
 * TV ana sayfa açıldığında ilk vitrin kartına odak verir.
 *
 * - `odakAl` false ise hiçbir şey yapılmaz.
 * - `vitrin` boşsa hiçbir şey yapılmaz.
 * - `delay(50)` sonrası odak istenir; oluşan hata yutulur.
 *
 * @param odakAl     Odak verilip verilmeyeceği.
 * @param vitrin     Aktif vitrin listesi.
 * @param birinci    İlk vitrin kartına bağlı `FocusRequester`.
 */
internal suspend fun tvOdakAl(
    odakAl: Boolean,
    vitrin: List<*>,
    birinci: FocusRequester
) {
    if (!odakAl || vitrin.isEmpty()) return
    // Gives the screen a short wait before asking for focus. A failed request is swallowed so the
    // caller keeps running.
    delay(50)
    runCatching { birinci.requestFocus() }
}
