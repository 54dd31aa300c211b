package com.cyvarel.uygulama.veri

/** Film için ek ayrıntılar. */
data class FilmDetayi(
    val ozet: String,
    val oyuncular: String,
    val yonetmen: String,
    val tur: String,
    val sureDk: Int?,
    val arkaPlan: String?,
    val fragman: String?,
    /** Yan altyazı dosyaları: dil kodu ve adres (get_vod_info "subtitles"). */
    val altyazilar: List<Pair<String?, String>> = emptyList(),
)
