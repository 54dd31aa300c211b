package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

/**
 * Coroutine döngüsü: vitrin rotasyonu (her 15 saniyede bir sonraki öğe).
 *
 * `vitrin.size <= 1` ise döngü hiç başlatılmaz — tek öğeyle döngü anlamsızdır.
 * `delay(15_000L)` ilk geçişten önce de beklenir: ekran yeni açıldığında öğe hemen değişmez.
 *
 * @param vitrin Gösterim sırasındaki vitrin listesi.
 * @param sira   Aktif indeks durum holder'ı.
 */
internal suspend fun tvVitrinDongusu(
    vitrin: List<*>,
    sira: MutableIntState
) {
    if (vitrin.size <= 1) return

    while (true) {
        delay(15_000L)
        // The modulo wraps the index, so 3 items go 0, 1, 2, 0. The loop ends only when the
        // coroutine is cancelled during delay.
        sira.intValue = (sira.intValue + 1) % vitrin.size
    }
}
