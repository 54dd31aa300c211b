package com.cyvarel.uygulama.veri

/**
 * As a data class, copy() shares the same mutable sunucular ArrayList, so changes show in every
 * copy.
 */
data class UzakAyar(
    val saglayiciKimlik: String,
    val sunucular: ArrayList<Sunucu>,
    val canliBicim: String,
    val surum: SurumBilgisi?,
    val duyurular: List<Duyuru>,
    val bildirimIzniSor: Boolean,
    val platformKurallari: List<PlatformKurali>,
    val gizliKategoriler: List<GizliKategori>,
    val destek: String,
    val arkaUcAdresleri: List<String>,
    val oncelikliKategoriler: List<Pair<String, Int>>,
    val erisim: String,
    val acikKullanici: String,
    val acikSifre: String,
)
