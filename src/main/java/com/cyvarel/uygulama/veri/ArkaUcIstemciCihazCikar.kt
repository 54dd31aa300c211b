/*
 * Posts the account and device id as JSON to the device-removal endpoint and closes the response;
 * a successful status gives true, while I/O or argument exceptions give false.
 */
package com.cyvarel.uygulama.veri

import java.io.IOException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Bir cihazı hesabın listesinden çıkarır; başarılıysa true. */
suspend fun ArkaUcIstemci.cihazCikar(hesap: String, cihazId: String): Boolean = try {
    gonder("/api/cihaz/cikar", buildJsonObject { put("hesap", hesap); put("cihazId", cihazId) }.toString())
        .use { it.isSuccessful }
} catch (_: IOException) {
    false
} catch (_: IllegalArgumentException) {
    false
}
