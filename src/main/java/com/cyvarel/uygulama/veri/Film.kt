package com.cyvarel.uygulama.veri

/** Film için sade model. */
data class Film(
    override val id: Int,
    override val ad: String,
    override val afis: String?,
    override val kategoriId: String?,
    override val puan: Float?,
    override val yil: Int?,
    override val eklenme: Long,
    override val kalite: String?,
    override val dublaj: Boolean,
    override val altyazili: Boolean,
    val uzanti: String,
) : Icerik
