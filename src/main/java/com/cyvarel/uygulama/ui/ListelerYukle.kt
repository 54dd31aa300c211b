package com.cyvarel.uygulama.ui

/** Film ve dizi listelerini yükler. */
class ListelerYukle(private val ic: IcerikDurumu) {

    suspend fun calistir() {
        // Runs in order: dizileriYukle starts only after filmleriYukle returns.
        ic.filmleriYukle(false)
        ic.dizileriYukle(false)
    }
}
