/*
 * When otomatik is set, lowers kalan by one each second until it reaches zero, then calls oynat.
 * Otherwise it does nothing.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

internal suspend fun mobilSonrakiBolumStartCountdown(otomatik: Boolean, oynat: Function0<Unit>, kalan: MutableIntState) {
    if (otomatik) {
        while (kalan.intValue > 0) {
            delay(1000L)
            kalan.intValue = kalan.intValue - 1
        }
        oynat.invoke()
    }
}
