package com.cyvarel.uygulama.veri

/** Arka uçtan gelen uzak ayar (bkz. [ayarCoz]). */
data class UzakAyar(
    val saglayiciKimlik: String,
    val sunucular: List<String>,
    val canliBicim: String,
    val surum: SurumBilgisi?,
    val duyurular: List<Duyuru>,
    val bildirimIzniSor: Boolean,
    val platformKurallari: List<Pair<String, String>>,
    val gizliKategoriler: List<String>,
    val destek: String,
    val arkaUcAdresleri: List<String>,
    val oncelikliKategoriler: List<String>,
    val erisim: String,
    val acikKullanici: String,
    val acikSifre: String,
)
