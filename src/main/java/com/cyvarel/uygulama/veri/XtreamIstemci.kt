package com.cyvarel.uygulama.veri

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal val YIL_KALIBI = Regex("\\b(19|20)\\d{2}\\b")
internal val PARANTEZLI_YIL = Regex("[(\\[]\\s*((?:19|20)\\d{2})\\s*[)\\]]")
internal val BOLUM_KALIBI = Regex("""[Ss]\d{1,2}\s*[Ee]\d{1,3}""")

internal val ON_EK = Regex("^\\s*[|\\[(]?\\s*[A-Z]{2,3}\\s*(?:[|\\])]\\s*[:|\\-]?|[:|])\\s*")
internal val DIL_ETIKETI = Regex(
    "(?iu)[\\s\\-\u2013|(\\[]*(dublajl[\u0131i]|dublaj|altyaz[\u0131i]l[\u0131i]|altyaz[\u0131i])[\\s\\-\u2013|)\\]]*"
)

/** Extracts a clean title, the bracketed year, quality and language flags from a raw stream name. */
private fun adCoz(ham: String): CozulmusAd {
    val kucuk = ham.lowercase()
    // Only a bracketed year counts; a bare year stays in the title.
    val yil = PARANTEZLI_YIL.find(ham)?.groupValues?.get(1)?.toIntOrNull()
    // 4K is tested first, so it wins when both markers appear.
    val kalite = when {
        "4k" in kucuk || "uhd" in kucuk -> "4K"
        "fhd" in kucuk || "1080" in kucuk -> "Full HD"
        else -> null
    }
    // Order matters: the prefix pattern is anchored at the start, so it runs first. Example: "TR:
    // Film (2020) 4K Dublaj" becomes "Film".
    val temiz = ham
        .replace(ON_EK, "")
        .replace(PARANTEZLI_YIL, "")
        .replace(Regex("(?i)\\b(4k|uhd|fhd|1080p?)\\b"), "")
        .replace(DIL_ETIKETI, " ")
        .replace(Regex("\\s{2,}"), " ")
        .trim(' ', '-', '\u2013', '|')
    // Falls back to the raw name when stripping leaves nothing.
    return CozulmusAd(
        temiz.ifBlank { ham },
        yil,
        kalite,
        "dublaj" in kucuk,
        "altyaz" in kucuk
    )
}

/** Reads a positive rating, accepting a comma as decimal separator. */
private fun puanAl(alanlar: Map<String, String>): Float? =
    alanlar["rating"]?.replace(',', '.')?.toFloatOrNull()?.takeIf { it > 0f }

private fun sayiAl(anahtar: String, alanlar: Map<String, String>): Int? {
    val s = alanlar[anahtar] ?: return null
    // Decimal text is truncated, so "7.9" gives 7.
    return s.toIntOrNull() ?: s.toDoubleOrNull()?.toInt()
}

/**
 * JsonNull and blank values both yield null.
 */
internal fun JsonObject.metin(key: String): String? =
    (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content?.takeIf { it.isNotBlank() }

internal fun JsonObject.sayi(key: String): Int? {
    val s = metin(key) ?: return null
    return s.toIntOrNull() ?: s.toDoubleOrNull()?.toInt()
}
