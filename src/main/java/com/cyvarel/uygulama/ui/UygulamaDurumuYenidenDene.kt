package com.cyvarel.uygulama.ui

// Yeniden dene: ayarlari yenile, ilk ekrani yeniden kur, sonra mesgul'u kaldir.
suspend fun yenidenDene(durumu: UygulamaDurumu) {
    durumu.ayarYenile()
    durumu.ilkEkran()
    // Cleared only after ilkEkran returns; if it throws, mesgul stays true.
    durumu.mesgul = false
}
