/*
 * Runs the action chosen for a card about an entry watched on another device. Every branch first
 * stores the entry's anahtar as devamKapatilan and saves the library. It then either returns focus
 * to the content or opens the entry.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Izleme

class BaskaCihazKartiEylemi(
    private val durumu: UygulamaDurumu,
    private val izleme: Izleme,
    // 0 only hides the card, 1 and 2 also open the title with the given flag
    private val tur: Int,
) : () -> Unit {
    override fun invoke() {
        // Any value other than 0 and 1 takes the else branch, not only 2, and opens the entry with
        // true.
        when (tur) {
            0 -> {
                durumu.kutuphane.devamKapatilan = izleme.anahtar; durumu.kutuphane.kaydet()
                durumu.icerigeOdakla()
            }
            1 -> {
                durumu.kutuphane.devamKapatilan = izleme.anahtar; durumu.kutuphane.kaydet()
                durumu.izlemeAc(izleme, false)
            }
            else -> {
                durumu.kutuphane.devamKapatilan = izleme.anahtar; durumu.kutuphane.kaydet()
                durumu.izlemeAc(izleme, true)
            }
        }
    }
}
