/*
 * Uploads the whole sync document with the account in one JSON body rather than a diff; a
 * successful status gives true, while I/O or argument exceptions give false.
 */
package com.cyvarel.uygulama.veri

import java.io.IOException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Belgeyi eksiksiz gönderir — yamayı burada HESAPLAMAYIZ. Başarılıysa true.
 */
suspend fun ArkaUcIstemci.esitlemeGonder(hesap: String, belge: JsonObject): Boolean = try {
    gonder(
        "/api/esitle",
        buildJsonObject { put("hesap", hesap); put("belge", belge) }.toString(),
    ).use { it.isSuccessful }
} catch (_: IOException) {
    false
} catch (_: IllegalArgumentException) {
    false
}
