package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Kanal
import kotlinx.coroutines.delay

internal class RehberSatiriAkisIzleyici(private val durum: CanliDurum, private val kanal: Kanal) {
    suspend fun calistir() {
        // If the row is cancelled within 200 ms, no stream request is ever sent.
        delay(200)
        // Akış bilgisi 10 dakikada bir yeniden istenir; iptal edilene kadar sürer.
        while (true) {
            durum.akisIste(kanal.akisId)
            delay(600_000L)
        }
    }
}
