package com.cyvarel.uygulama.ui

import kotlinx.coroutines.CoroutineScope

class TvAramaEkraniVeriYukle(
    private val appState: UygulamaDurumu
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Arama ekranı açılınca film ve dizi listelerini yükler
        appState.icerik.filmleriYukle(false)
        // These run one after another: series loading starts only after the film load returns.
        appState.icerik.dizileriYukle(false)
    }
}
