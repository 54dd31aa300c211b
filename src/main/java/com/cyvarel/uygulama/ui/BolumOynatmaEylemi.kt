/*
 * Runs an episode-playback action, chosen by classId, from the captured durumu, dizi and bolum.
 * Ids 0 to 2 pass the pair to durumu.bolumOynat with false. Any other id builds a play item, looks
 * up its Izleme and swaps the top of durumu.yigin for an Ekran.VodOynatici.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Bolum
import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.Izleme
import com.cyvarel.uygulama.veri.OynatmaOgesi

class BolumOynatmaEylemi(
    val durumu: com.cyvarel.uygulama.ui.UygulamaDurumu,
    val dizi: com.cyvarel.uygulama.veri.Dizi?,
    val bolum: com.cyvarel.uygulama.veri.Bolum?,
    val classId: Int) : () -> Unit {

    /**
     * Fixes classId 0, and the next constructor fixes 3, so ids 1 and 2 are reachable only through
     * the primary constructor.
     */
    constructor(bolum: Bolum?, durumu: UygulamaDurumu, dizi: Dizi?) : this(durumu, dizi, bolum, 0)

    constructor(dizi: Dizi?, bolum: Bolum?, durumu: UygulamaDurumu) : this(durumu, dizi, bolum, 3)

    override fun invoke() {
        when (classId) {
            0 -> {
                // Does nothing when bolum is null, but once bolum is set, dizi must be non-null or
                // the !! throws.
                if (bolum != null) durumu.bolumOynat(dizi!!, bolum, false)
            }
            1 -> {
                durumu.bolumOynat(dizi!!, bolum!!, false)
            }
            2 -> {
                durumu.bolumOynat(dizi!!, bolum!!, false)
            }
            else -> {
                // The local copies let the null checks smart-cast the captured values.
                val dizi = dizi
                if (dizi != null) {
                    val bolum = bolum
                    if (bolum != null) {
                        // Oynatıcıyı yığının en üstündeki ekranın yerine koyar, kalınan yerden devam eder
                        val ogesi: OynatmaOgesi = durumu.icerik.bolumOgesi(dizi, bolum)
                        val izleme: Izleme? = durumu.kutuphane.izlemeler[ogesi.anahtar]
                        val yigin = durumu.yigin
                        // yigin must not be empty, since lastIndex is -1 then. The start is
                        // konumMs only for an unfinished record: konumMs 90000 with bitti false
                        // resumes at 90000, and with bitti true it starts at 0.
                        yigin[yigin.lastIndex] = com.cyvarel.uygulama.ui.Ekran.VodOynatici(
                            ogesi,
                            if (izleme != null && !izleme.bitti) izleme.konumMs else 0L
                        )
                    }
                }
            }
        }
    }
}
