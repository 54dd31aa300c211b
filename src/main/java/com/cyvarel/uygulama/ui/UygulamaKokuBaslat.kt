package com.cyvarel.uygulama.ui

// Kok ekran ilk acildiginda uygulama durumunu baslatir.
suspend fun baslat(durumu: UygulamaDurumu) {
    durumu.baslat()
}
