package com.cyvarel.uygulama.ui

/** Mobil keşfet ekranında hem filmler hem diziler yüklenir. */
suspend fun mobilKesfetYukle(icerikDurumu: IcerikDurumu) {
    // Series start loading only after this call returns. If it throws, the series load is skipped.
    icerikDurumu.filmleriYukle(false)
    icerikDurumu.dizileriYukle(false)
}
