/*
 * Fetches a transfer record by anahtar and returns its tuz and veri strings as a pair, only when
 * the status is successful and the body parses as a JSON object.
 */
package com.cyvarel.uygulama.veri

import java.io.IOException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** @return `(tuz, veri)`; yanıt başarısızsa veya alanlardan biri yoksa null. */
suspend fun ArkaUcIstemci.tasimaAl(anahtar: String): Pair<String, String>? = try {
    gonder("/api/tasima/al", buildJsonObject { put("anahtar", anahtar) }.toString()).use { yanit ->
        if (!yanit.isSuccessful) {
            null
        } else {
            val o = Json.parseToJsonElement(yanit.body?.string() ?: "") as? JsonObject
            // Both fields are required, so a missing tuz or veri yields null instead of a
            // half-filled pair.
            o?.metin("tuz")?.let { tuz ->
                o.metin("veri")?.let { tuz to it }
            }
        }
    }
} catch (_: IOException) {
    null
} catch (_: IllegalArgumentException) {
    null
}
