package com.cyvarel.uygulama.veri

/** Kartta gosterilebilen icerigin ortak alanlari. */
interface Icerik {
    val id: Int
    val kategoriId: String?
    val ad: String
    val afis: String?
    val kalite: String?
    /**
     * yil and puan may be null.
     */
    val yil: Int?
    val puan: Float?
    val dublaj: Boolean
    val altyazili: Boolean
    val eklenme: Long
}
