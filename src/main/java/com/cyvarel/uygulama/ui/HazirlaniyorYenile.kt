package com.cyvarel.uygulama.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Hazırlanıyor ekranındayken yeniden denemeyi aralıklarla tetikler; uygulama meşgulse o tur atlanır.
 */
internal suspend fun CoroutineScope.hazirlaniyorYenile(e: Ekran.Hazirlaniyor, durum: UygulamaDurumu) {
    // baglanti ise 30 sn, değilse 5 dk arayla.
    delay(if (e.baglanti) 30_000L else 300_000L)
    while (true) {
        if (!durum.mesgul) durum.yenidenDene()
        delay(if (e.baglanti) 30_000L else 300_000L)
    }
}
