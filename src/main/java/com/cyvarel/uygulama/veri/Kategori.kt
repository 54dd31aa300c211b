package com.cyvarel.uygulama.veri

/** Bir kategori. */
data class Kategori(val id: String, val ad: String)
