/*
 * Suspends for 200 ms, then requests the stream for the channel's akisId.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Kanal
import kotlinx.coroutines.delay

suspend fun CanliDurum.kanalAkisiniIste(kanal: Kanal) {
    delay(200)
    akisIste(kanal.akisId)
}
