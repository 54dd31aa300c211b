package com.cyvarel.uygulama.ui

/**
 * Mobil ana sayfa açıldığında filmleri ve dizileri yüklemeyi başlatır.
 *
 * @param ic İçerik durum yöneticisi.
 */
internal fun mobilAnaSayfaYukle(ic: IcerikDurumu) {
    // Both loaders get false. Films are started before series.
    ic.filmleriYukle(false)
    ic.dizileriYukle(false)
}
