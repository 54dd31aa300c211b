package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Film

class FilmAksiyon(
  private val durumu: UygulamaDurumu,
  private val film: Film,
  private val tur: Int
) : () -> Unit {
  // One class serves several buttons; tur picks the action.
  override fun invoke() {
    // Unlisted kinds never fail; they fall through to filmOynat with true.
    when (tur) {
      0, 3 -> durumu.filmOynat(film, false)
      2, 4 -> listeDegistir(durumu, film)
      else -> durumu.filmOynat(film, true)
    }
  }
}
