package com.cyvarel.uygulama.veri

/** Bir canlı yayın. [akisId] akışın kimliğidir. */
data class Kanal(
    val akisId: Int,
    val no: Int,
    val ad: String,
    val logo: String?,
    val kategoriId: String?,
    val arsivVar: Boolean, // geriye dönük izleme (arşiv) var mı
)
