/*
 * Wraps durumu and film as a no-argument callback that calls durumu.icerikAc(film) when invoked;
 * both classId branches make this same call.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Film

class FilmAcmaLambda(
    durumu: UygulamaDurumu,
    film: Film,
    val classId: Int
) : Function0<Unit> {
    val durumu: UygulamaDurumu
    val film: Film
    init {
        this.durumu = durumu
        this.film = film
    }

    override fun invoke() {
        when (classId) {
            0 -> {
                durumu.icerikAc(film)
            }
            else -> {
                durumu.icerikAc(film)
            }
        }
    }
}
