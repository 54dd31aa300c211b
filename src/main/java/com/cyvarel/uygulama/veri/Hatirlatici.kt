package com.cyvarel.uygulama.veri

/** Bir yayın için zamanlanmış hatırlatıcı. */
data class Hatirlatici(
    val akisId: Int,
    val kanalAdi: String,
    val baslik: String,
    val bas: Long,
)
