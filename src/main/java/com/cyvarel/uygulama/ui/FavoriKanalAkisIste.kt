package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Kanal
import kotlinx.coroutines.CoroutineScope

/** Kanalın akışını isteyen coroutine gövdesi; durum yoksa bir şey yapmaz. */
fun FavoriKanalAkisIste(durum: CanliDurum?, k: Kanal): suspend CoroutineScope.() -> Unit = {
    durum?.akisIste(k.akisId)
}
