/*
 * Registers the device under an account by posting account, arama, device id, name, type and a
 * fixed client version, then maps the reply to a CihazSonucu: 409 becomes Sinir, a successful
 * status Tamam, and any other status or thrown I/O or argument exception Ulasilamadi.
 */
package com.cyvarel.uygulama.veri

import java.io.IOException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Cihazı bu hesaba bağlar. Sınır doluysa (409) sınır ve kayıtlı cihazlar döner;
 * sınır yanıtta yoksa 2 sayılır. Başka bir hata veya ulaşılamazsa Ulasilamadi.
 */
suspend fun ArkaUcIstemci.cihazKaydet(
    hesap: String, arama: String, cihazId: String, ad: String, tur: String,
): CihazSonucu = try {
    gonder(
        "/api/cihaz/kaydet",
        buildJsonObject {
            put("hesap", hesap); put("arama", arama); put("cihazId", cihazId)
            put("ad", ad); put("tur", tur); put("surum", "0.10.1")
        }.toString(),
    ).use { yanit ->
        if (yanit.code == 409) {
            val govde = yanit.body?.string()
            // An empty or non-JSON 409 body makes parseToJsonElement throw a serialization error,
            // which is an IllegalArgumentException, so that case ends as Ulasilamadi rather than
            // Sinir with the default 2.
            val o = Json.parseToJsonElement(govde ?: "") as? JsonObject
            CihazSonucu.Sinir(
                (o?.sayi("sinir") ?: 2),
                ArrayList(cihazlar(o)),
            )
        } else if (yanit.isSuccessful) {
            CihazSonucu.Tamam.INSTANCE
        } else CihazSonucu.Ulasilamadi.INSTANCE
    }
} catch (_: IOException) {
    CihazSonucu.Ulasilamadi.INSTANCE
} catch (_: IllegalArgumentException) {
    CihazSonucu.Ulasilamadi.INSTANCE
}
