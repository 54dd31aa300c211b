package com.cyvarel.uygulama.veri

/**
 * İzleme geçmişinin bir kaydı. [oran] 0..1; %95’i geçenler bitmiş sayılır ([bitti]).
 */
data class Izleme(
    val anahtar: String,
    val baslik: String,
    val altBaslik: String?,
    val afis: String?,
    val konumMs: Long,
    val sureMs: Long,
    val zaman: Long,
    val filmId: Int?,
    val diziId: Int?,
    val bolumId: Int?,
    val cihazId: String?,
    val cihazAdi: String?,
    val cihazTuru: String?,
) {
    /**
     * A zero duration gives 0; 30 of 60 minutes gives 0.5, and positions past the end cap at 1.
     */
    val oran: Float get() = if (sureMs > 0) (konumMs.toFloat() / sureMs).coerceIn(0f, 1f) else 0f
    /** Kalan süre (dakika). */
    val kalanDk: Long get() = ((sureMs - konumMs) / 60_000).coerceAtLeast(1)
    val bitti: Boolean get() = oran >= 0.95f
}
