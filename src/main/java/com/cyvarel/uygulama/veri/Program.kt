package com.cyvarel.uygulama.veri

/** Tek bir program (başlık + açıklama + zaman aralığı). Zamanlar epoch milisaniye. */
data class Program(
    val baslik: String,
    val aciklama: String,
    val bas: Long,
    val bit: Long,
) {
    /** Verilen anda yayında mı? */
    fun simdiMi(aninda: Long = System.currentTimeMillis()): Boolean = aninda in bas until bit

    /** Verilen andaki ilerleme (0..1). */
    fun ilerleme(aninda: Long): Float =
        ((aninda - bas).toFloat() / (bit - bas).coerceAtLeast(1)).coerceIn(0f, 1f)
}
