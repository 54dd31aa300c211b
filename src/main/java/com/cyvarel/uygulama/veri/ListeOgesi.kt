package com.cyvarel.uygulama.veri

/** Listedeki bir öğe. */
data class ListeOgesi(
    val tur: String,
    val id: Int,
    val ad: String,
    val afis: String?,
    val yil: Int?,
    val eklenme: Long,
)
