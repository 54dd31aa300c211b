package com.cyvarel.uygulama.veri

/**
 * Oynatılacak tek öğe. İsteğe bağlı olarak ilgili film, dizi veya bölüm bilgisini taşır.
 */
data class OynatmaOgesi(
    val anahtar: String,
    val adres: String,
    val baslik: String,
    val altBaslik: String?,
    val afis: String?,
    val film: Film? = null,
    val dizi: Dizi? = null,
    val bolum: Bolum? = null,
)
