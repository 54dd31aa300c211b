/*
 * Suspends on u.icerik.filmDetayi for the film and writes the result into the caller's
 * MutableState, so readers of that state recompose when the detail arrives.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Film
import kotlinx.coroutines.CoroutineScope

class FilmDetayYukle(
  private val u: UygulamaDurumu,
  private val film: Film,
  private val detay: androidx.compose.runtime.MutableState<com.cyvarel.uygulama.veri.FilmDetayi?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        detay.value = u.icerik.filmDetayi(film)
    }
}
