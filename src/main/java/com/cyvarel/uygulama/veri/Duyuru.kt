package com.cyvarel.uygulama.veri

/** Duyuru kaydı. */
data class Duyuru(
    val id: String,
    val tur: String,
    val baslik: String,
    val metin: String,
    val tarih: String,
    val onemli: Boolean,
)
