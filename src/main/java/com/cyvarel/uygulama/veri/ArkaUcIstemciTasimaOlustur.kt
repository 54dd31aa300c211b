/*
 * Creates a transfer record by posting anahtar, tuz and veri as one JSON body; a successful status
 * gives true, while I/O or argument exceptions give false.
 */
package com.cyvarel.uygulama.veri

import java.io.IOException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Anahtar, tuz ve veriyle taşıma kaydı oluşturur; başarılıysa true. */
suspend fun ArkaUcIstemci.tasimaOlustur(anahtar: String, tuz: String, veri: String): Boolean = try {
    gonder(
        "/api/tasima/olustur",
        buildJsonObject { put("anahtar", anahtar); put("tuz", tuz); put("veri", veri) }.toString(),
    ).use { it.isSuccessful }
} catch (_: IOException) {
    false
} catch (_: IllegalArgumentException) {
    false
}
