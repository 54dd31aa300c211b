package com.cyvarel.uygulama.veri

/** Bağlı cihaz kaydı. */
data class Cihaz(val id: String, val ad: String, val tur: String, val son: String)
