/*
 * Invoking it stores this category's id as the selected category in the shared live state,
 * whatever classId is.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Kategori

internal class KategoriSecimi(private val durum: CanliDurum, private val kategori: Kategori, private val classId: Int) {
    operator fun invoke() {
        when (classId) {
                0 -> { durum.seciliKategori = kategori.id }
                else -> { durum.seciliKategori = kategori.id }
            }
    }
}
