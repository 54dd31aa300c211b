package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Kanal

// Bekleyen kanal istegi varsa o kanala gec ve istegi temizle
internal fun kanalIsteginiGonder(durumu: UygulamaDurumu, gec: (List<Kanal>, Kanal) -> Unit, tumKanallar: List<Kanal>) {
    durumu.kanalIstegi?.let { sonraki ->
        gec(tumKanallar, sonraki)
        // The request is cleared after switching, so it is not handled twice.
        durumu.kanalIstegi = null
    }
}
