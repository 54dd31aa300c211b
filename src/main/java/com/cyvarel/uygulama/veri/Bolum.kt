package com.cyvarel.uygulama.veri

/** Bir diziye ait tek bölüm. */
data class Bolum(
    val id: Int,
    val no: Int,
    val sezon: Int,
    val ad: String,
    val sureDk: Int?,
    val uzanti: String,
    val gorsel: String?,
    val ozet: String,
)
