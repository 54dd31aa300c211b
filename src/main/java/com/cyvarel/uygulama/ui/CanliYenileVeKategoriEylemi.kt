package com.cyvarel.uygulama.ui

// Reload and category selection actions chosen by classId
internal class CanliYenileVeKategoriEylemi(
    private val durum: CanliDurum,
    private val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                // These flags are set before yukle so the screen shows loading rather than the old
                // error while reloading.
                durum.yukleniyor = true
                durum.hata = false
                durum.yukle(false)
            }
            1 -> durum.seciliKategori = null
            // null clears the category filter. Ids 3 and 4 repeat ids 1 and 2.
            2 -> durum.seciliKategori = "__favori"
            3 -> durum.seciliKategori = null
            else -> durum.seciliKategori = "__favori"
        }
    }
}
