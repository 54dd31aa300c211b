/*
 * Loops until its coroutine is cancelled; the first write happens only after the initial delay.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableLongState

internal suspend fun canliEkraniSimdiGuncelle(simdi: MutableLongState) {
    // 30 sn'de bir şimdiki zamanı günceller.
    while (true) {
        kotlinx.coroutines.delay(30_000L)
        simdi.longValue = System.currentTimeMillis()
    }
}
