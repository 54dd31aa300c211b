/*
 * Streams a list response from the account's action URL into converted items without buffering the
 * whole body, handing parsing to okuListe with the given field set and converter.
 */
package com.cyvarel.uygulama.veri

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Büyük listeleri akışla ayrıştırır (tüm gövdeyi String/JsonElement olarak TUTMAZ).
 * [alanlar] ve [donustur] okuyucuya aynen iletilir.
 */
internal suspend fun XtreamIstemci.getirListe(
    h: Hesap,
    eylem: String,
    alanlar: Set<String>,
    donustur: (Map<String, String>) -> Any?
): List<Any> {
    return withContext(Dispatchers.IO) {
        val url = adres(h, eylem).build()
        val yanit = httpIstemci.newCall(Request.Builder().url(url).build()).execute()
        yanit.use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
            // A missing body is reported as IOException rather than an empty list.
            val kaynak = it.body ?: throw IOException("Boş yanıt")
            kaynak.charStream().okuListe(alanlar, donustur)
        }
    }
}
