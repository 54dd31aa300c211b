/*
 * Builds the request URL for an account and action, runs the call blocking on the IO dispatcher,
 * and returns the body parsed as a JSON tree; HTTP failures and unparsable bodies both surface as
 * IOException.
 */
package com.cyvarel.uygulama.veri

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import okhttp3.Request

/** Ayrıştırılmış JSON gövdesini döndürür; ağ / ayrıştırma hatalarını fırlatır. */
internal suspend fun XtreamIstemci.getir(
    h: Hesap,
    eylem: String,
    vararg ek: Pair<String, String>
): JsonElement {
    return withContext(Dispatchers.IO) {
        // Each extra pair becomes a query parameter, added after the base URL from adres.
        val url = adres(h, eylem).apply { ek.forEach { addQueryParameter(it.first, it.second) } }.build()
        val yanit = httpIstemci.newCall(Request.Builder().url(url).build()).execute()
        yanit.use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
            try {
                Json.parseToJsonElement(it.body?.string().orEmpty())
            } catch (e: IllegalArgumentException) {
                throw IOException("Beklenmeyen yanıt", e)
            }
        }
    }
}
