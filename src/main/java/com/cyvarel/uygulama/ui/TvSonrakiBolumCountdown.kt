/*
 * When otomatik is true, lowers kalan once per second down to zero and then calls oynat. With
 * otomatik false nothing happens.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

internal suspend fun tvSonrakiBolumStartCountdown(otomatik: Boolean, oynat: Function0<Unit>, kalan: MutableIntState) {
    if (otomatik) {
        while (kalan.intValue > 0) {
            delay(1000L)
            kalan.intValue = kalan.intValue - 1
        }
        oynat.invoke()
    }
}
