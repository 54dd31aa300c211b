/*
 * Syncs the library with the backend in one pass: pull the remote document, merge it into the
 * local library, push the merged result back, then record and save the sync time.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.esitlemeAl
import com.cyvarel.uygulama.veri.esitlemeGonder
import com.cyvarel.uygulama.veri.Hesap
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

class EsitleIslemi(
    private val durumu: UygulamaDurumu,
    private val hesap: Hesap,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(kapsam: CoroutineScope) {
        // Open access uses the shared id; otherwise the key comes from the account
        val kimlik = if (durumu.acikErisim) {
            durumu.ortakKimlik ?: return
        } else {
            durumu.anahtar(hesap)
        }
        val esitleGeldi = durumu.s.arkaUc.esitlemeAl(kimlik)
        alindiktan(kimlik, esitleGeldi)
    }

    private suspend fun alindiktan(kimlik: String, esitleGeldi: JsonObject?) {
        if (esitleGeldi != null) {
            // The merge runs before belge() is read so the upload carries both local and remote
            // changes; a null download skips the merge but still uploads.
            durumu.kutuphane.birlestir(esitleGeldi)
        }
        val belge = durumu.kutuphane.belge()
        val basarili = durumu.s.arkaUc.esitlemeGonder(kimlik, belge)
        bitir(basarili)
    }

    private fun bitir(basarili: Boolean) {
        // A failed upload leaves sonEsitleme unchanged, so it keeps marking the last successful
        // push.
        if (basarili) {
            val kutuphane = durumu.kutuphane
            kutuphane.sonEsitleme = System.currentTimeMillis()
            kutuphane.kaydet()
        }
    }
}
