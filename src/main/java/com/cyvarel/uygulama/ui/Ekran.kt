/*
 * Declares the closed set of screens as a sealed interface. Cases without input are data objects,
 * and cases that need input carry it as data class properties. A when over Ekran can therefore be
 * exhaustive, and two values with equal properties compare equal.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Cihaz
import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.Film
import com.cyvarel.uygulama.veri.Hesap
import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.OynatmaOgesi

sealed interface Ekran {
    data object Acilis : Ekran
    data object Giris : Ekran
    data class CihazSec(val hesap: Hesap, val cihazlar: ArrayList<Cihaz>) : Ekran
    data object Kabuk : Ekran
    data object BildirimIzni : Ekran
    data class Oynatici(val kanallar: List<Kanal>, val sira: Int) : Ekran
    /**
     * konumMs defaults to 0L, so a caller that passes only an oge gets that zero value.
     */
    data class VodOynatici(val oge: OynatmaOgesi, val konumMs: Long = 0L) : Ekran
    data class FilmSayfasi(val film: Film) : Ekran
    data class DiziSayfasi(val dizi: Dizi) : Ekran
    data object Arama  : Ekran
    data object Duyurular : Ekran
    data object Rehber    : Ekran
    data class AyarSayfasi(val bolum: AyarBolumu) : Ekran
    data object TasimaKodGir : Ekran
    data class Tasindi(val ozet: TasimaOzeti) : Ekran
    data object KanalDuzenle : Ekran
    data class Hazirlaniyor(val baglanti: Boolean) : Ekran
}
