package com.cyvarel.uygulama.veri

/** Uygulamanın bir sürümüne ait bilgi. */
data class SurumBilgisi(
    val kod: Int,
    val ad: String,
    val apk: String?,
    val boyutMb: Float?,
    val notlar: List<Pair<String, String>>,
)
