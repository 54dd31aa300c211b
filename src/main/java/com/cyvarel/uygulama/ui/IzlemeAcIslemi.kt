/*
 * Reopens a watch record by finding its episode by id in the series' ordered episode list and
 * playing it, from the start when bastan is set.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.Izleme
import kotlinx.coroutines.CoroutineScope

class IzlemeAcIslemi(
    private val durumu: UygulamaDurumu,
    private val dizi: Dizi,
    private val izleme: Izleme,
    private val bastan: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(kapsam: CoroutineScope) {
        val diziDetayi = durumu.icerik.diziDetayi(dizi) ?: return
        val findFirst = diziDetayi.sirali.firstOrNull { it.id == izleme.bolumId }
        // If that episode id is no longer listed, nothing is played.
        if (findFirst != null) {
            durumu.bolumOynat(dizi, findFirst, bastan)
        }
    }
}
