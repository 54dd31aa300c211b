package com.cyvarel.uygulama.veri

/** Kullanıcının girdiği bağlantı bilgileri. */
data class Hesap(
    val sunucu: String,
    val kullanici: String,
    val sifre: String,
)
