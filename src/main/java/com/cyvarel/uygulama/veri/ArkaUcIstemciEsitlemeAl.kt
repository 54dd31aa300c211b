package com.cyvarel.uygulama.veri

import java.io.IOException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Hesaba bağlı eşitleme belgesini getirir. Yanıtta `belge` nesnesi yoksa
 * veya hata olursa null döner.
 */
suspend fun ArkaUcIstemci.esitlemeAl(hesap: String): JsonObject? = try {
    // A non-object response, or a belge that is missing or not an object, gives null, just like a
    // failed call.
    val yanit = gonderOku("/api/esitle/al", buildJsonObject { put("hesap", hesap) }.toString())
    (yanit as? JsonObject)?.get("belge") as? JsonObject
} catch (_: IOException) {
    null
} catch (_: IllegalArgumentException) {
    null
}
