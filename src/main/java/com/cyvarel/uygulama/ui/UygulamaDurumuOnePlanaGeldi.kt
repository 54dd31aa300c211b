package com.cyvarel.uygulama.ui

// Uygulama one getirildiginde: ayarlari yeniden yukle ve saglayici
// degistiyse yeniden kur.
suspend fun onePlanaGeldi(durumu: UygulamaDurumu) {
    // Runs before the provider check, which then sees the reloaded settings.
    durumu.ayarYenile()
    durumu.saglayiciDegistiyseYenidenKur()
}
