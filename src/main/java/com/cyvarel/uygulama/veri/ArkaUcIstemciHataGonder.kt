/*
 * Posts an error report of device, Android, neden and iz strings with a fixed client version, and
 * returns the kod field of a successful JSON reply.
 */
package com.cyvarel.uygulama.veri

import java.io.IOException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Hata raporunu gönderir.
 *
 * @return sunucunun döndürdüğü `kod`; gönderilemezse null.
 */
suspend fun ArkaUcIstemci.hataGonder(cihaz: String, android: String, neden: String, iz: String): String? = try {
    gonder(
        "/api/hata",
        buildJsonObject {
            put("surum", "0.10.1")
            put("cihaz", cihaz)
            put("android", android)
            put("neden", neden)
            put("iz", iz)
        }.toString(),
    ).use { yanit ->
        if (yanit.isSuccessful) (Json.parseToJsonElement(yanit.body?.string() ?: "") as? JsonObject)?.metin("kod") else null
    }
} catch (_: IOException) {
    null
} catch (_: IllegalArgumentException) {
    null
}
