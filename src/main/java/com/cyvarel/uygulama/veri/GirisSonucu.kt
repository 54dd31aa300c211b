package com.cyvarel.uygulama.veri

/** Bir giriş denemesinin sonucu. */
sealed interface GirisSonucu {
    /** Bilgiler reddedildi. */
    data object YanlisBilgi : GirisSonucu
    /** Sunucuya ulaşılamadı; hesap doğrulanamadı. */
    data object Ulasilamadi : GirisSonucu
    /** Kimlik doğrulandı; doğrulanmış [Hesap] gelir. */
    data class Tamam(val hesap: Hesap) : GirisSonucu
}
