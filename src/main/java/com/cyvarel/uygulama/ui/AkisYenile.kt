/*
 * Runs until its coroutine is cancelled, and the first request goes out at once, before any delay.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Kanal
import kotlinx.coroutines.delay

/** ~10 dk'da bir taze akış iste */
suspend fun akisYenile(kanal: Kanal, durum: CanliDurum) {
        while (true) {
            durum.akisIste(kanal.akisId)
                delay(600_000)
        }
}
