/*
 * Suspending wrapper that passes the channel's akisId to CanliDurum.akisIste.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Kanal

suspend fun akisIsteEfekti(durum: CanliDurum, kanal: Kanal) {
    durum.akisIste(kanal.akisId)
}
