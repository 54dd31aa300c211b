/*
 * Maps an integer kimlik to the serial descriptor of one JSON element type from
 * kotlinx.serialization, fetched again on each invoke. The file-wide suppression allows the
 * reference to JsonLiteralSerializer, which the library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyvarel.uygulama.ui

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonLiteralSerializer

/** JSON öğe türlerinin tanımlayıcılarını [kimlik] sırasıyla verir (VeriDonusturucu (12) için). */
class JsonOgeTanimlayicisi(private val kimlik: Int) : Function0<Any> {
    /**
     * Only 15 to 18 are matched by name; any other kimlik, 14 or 19 included, yields the JsonArray
     * descriptor.
     */
    override fun invoke(): Any = when (kimlik) {
        15 -> JsonPrimitive.serializer().descriptor
        16 -> JsonNull.serializer().descriptor
        17 -> JsonLiteralSerializer.descriptor
        18 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
