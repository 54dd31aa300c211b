package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.focus.FocusRequester

// ─── Sayfa hedef kaydı ──────────────────────────────────────────────────────
// Sayfalar, içeriğe inildiğinde odağın oturacağı hedefi burada kaydeder;
// kayıt, efekt sona erince (hâlâ aynı hedefse) silinir.

@Composable
fun SayfaHedefi(durumu: UygulamaDurumu, hedef: FocusRequester) {
    DisposableEffect(hedef) {
        durumu.sayfaHedefi = hedef
        // The identity check stops an outgoing page from clearing a target that the incoming page
        // has already registered, when their effects overlap.
        onDispose { if (durumu.sayfaHedefi === hedef) durumu.sayfaHedefi = null }
    }
}
