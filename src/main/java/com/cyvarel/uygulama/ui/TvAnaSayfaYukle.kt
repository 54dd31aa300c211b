package com.cyvarel.uygulama.ui

/**
 * TV ana sayfa açıldığında filmleri ve dizileri yüklemeyi başlatır.
 *
 * @param ic İçerik durum yöneticisi.
 */
internal fun tvAnaSayfaYukle(ic: IcerikDurumu) {
    // Keep this the same as the mobile loader: false to both, films first.
    ic.filmleriYukle(false)
    ic.dizileriYukle(false)
}
