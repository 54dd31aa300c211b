/*
 * Loads the series details, asks the app state which episode to continue with, and plays it;
 * missing details or no episode end the action silently.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Dizi
import kotlinx.coroutines.CoroutineScope

class DiziOynatIslemi(
    private val durumu: UygulamaDurumu,
    private val dizi: Dizi,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(kapsam: CoroutineScope) {
        val detayi = durumu.icerik.diziDetayi(dizi) ?: return
        val bolum = durumu.diziDevamBolumu(detayi)
        if (bolum != null) {
            durumu.bolumOynat(dizi, bolum, false)
        }
    }
}
