/*
 * Catching every Throwable from requestFocus keeps a failed focus request from ending the calling
 * coroutine.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.ui.focus.FocusRequester

/**
 * Detay açılınca ilk odağı `ilk`e verir; odak isteği hata verirse yok sayılır.
 */
suspend fun ilkOdakAyarla(ilk: FocusRequester) {
    try {
        ilk.requestFocus()
    } catch (t: Throwable) {
        Result.failure<Unit>(t)
    }
}
