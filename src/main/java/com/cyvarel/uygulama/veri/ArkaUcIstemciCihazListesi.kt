/*
 * Posts the account to the device-list endpoint and passes the reply to cihazlar as a JsonObject,
 * or as null when it is not one; I/O or argument exceptions return null.
 */
package com.cyvarel.uygulama.veri

import java.io.IOException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Hesaba kayıtlı cihazların listesini getirir; hata olursa null. */
suspend fun ArkaUcIstemci.cihazListesi(hesap: String) = try {
    cihazlar(gonderOku("/api/cihazlar", buildJsonObject { put("hesap", hesap) }.toString()) as? JsonObject)
} catch (_: IOException) {
    null
} catch (_: IllegalArgumentException) {
    null
}
