/*
 * Folds text for Turkish-insensitive matching and turns platform, hidden-word and priority
 * keywords into matchers over that folded text. kurallariAyarla swaps all three rule sets at once,
 * and an empty list brings back the built-in platform or priority defaults. gizliMi and
 * oncelikliMi read the current sets, so the rules should be set before titles are checked.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.ui.graphics.Color
import java.util.regex.Pattern

object Platformlar {

    // Türkçe I/İ/ı farkını gözetmeden küçük harfe çevirir.
    fun katla(s: String): String {
        val sb = StringBuilder(s.length)
        for (ch in s) {
            when (ch) {
                'I', 'İ', 'ı' -> sb.append('i')
                else -> sb.append(ch.lowercaseChar())
            }
        }
        return sb.toString()
    }

    /**
     * Keys are matched after katla, so "yıldız" becomes "yildiz"; longer phrases sit before their
     * shorter forms, e.g. "disney plus" before "disney".
     */
    private val BILINEN: List<Pair<String, String>> = listOf(
        "netflix" to "Netflix",
        "disney plus" to "Disney+",
        "disney+" to "Disney+",
        "disney" to "Disney+",
        "amazon prime video" to "Prime Video",
        "amazon prime" to "Prime Video",
        "prime video" to "Prime Video",
        "prime" to "Prime Video",
        "amazon" to "Prime Video",
        "hbo max" to "HBO Max",
        "hbo" to "HBO Max",
        "apple tv+" to "Apple TV+",
        "apple tv" to "Apple TV+",
        "apple" to "Apple TV+",
        "blutv" to "BluTV",
        "exxen" to "Exxen",
        "gain" to "Gain",
        "mubi" to "MUBI",
        "puhu" to "puhutv",
        "tabii" to "tabii",
        "hulu" to "Hulu",
        "paramount+" to "Paramount+",
        "paramount plus" to "Paramount+",
        "paramount" to "Paramount+",
        "akış+" to "Akış+",
        "vizyon" to "Vizyon",
        "kutu" to "Kutu",
        "dalga" to "Dalga",
        "pusula play" to "Pusula Play",
        "pusula" to "Pusula Play",
        "yıldız" to "Yıldız",
    )

    fun derle(platformlar: List<Pair<String, String>>): List<Pair<Regex, String>> =
        platformlar.map { (arama, etiket) ->
            val aranan = katla(arama)
            // The lookarounds require that no letter or digit touches the key, so "prime" matches
            // "prime video" but not "primeval"; Pattern.quote makes the "+" in "disney+" literal.
            val regex = Regex("(?<![\\p{L}\\p{N}])${Pattern.quote(aranan)}(?![\\p{L}\\p{N}])")
            regex to etiket
        }

    /**
     * Replaced as a whole by kurallariAyarla.
     */
    var kaliplar: List<Pair<Regex, String>> = derle(BILINEN)
    /**
     * Stored already folded; when empty, nothing is hidden.
     */
    private var gizliKelimeler: List<String> = emptyList()

    // Öncelikli (yerli) kanal adlarını belirleyen anahtar kelimeler.
    private val ONCELIKLI = listOf("tr", "türk", "turk", "yerli", "ulusal")
    private var oncelikliKaliplar: List<Regex> = derleOncelikli(ONCELIKLI)
    /**
     * Matches a leading two- or three-letter tag and separator, e.g. "TR | " in "TR | Haber",
     * including the spaces around the bar.
     */
    val DIL_ON_EKI = Regex("""^\s*[A-Za-zÇĞİÖŞÜçğıöşü]{2,3}\s*[|:\-–]\s*""")
    val RENKLER: List<Pair<Color, Color>> = listOf(
        Color(0xFFE5484D) to Color(0xFF8E1F2B),
        Color(0xFF3E7BFA) to Color(0xFF1B3F99),
        Color(0xFF7A5AF8) to Color(0xFF3F2A9A),
        Color(0xFF14A38B) to Color(0xFF0B5C50),
        Color(0xFFD98A0B) to Color(0xFF7C4C05),
        Color(0xFFD13B8F) to Color(0xFF7A1E53),
    )

    /** Platform, gizli kelime ve öncelik kurallarını değiştirir; boş listede varsayılanlar kullanılır. */
    fun kurallariAyarla(
        platformlar: List<Pair<String, String>>,
        gizli: List<String>,
        oncelikli: List<String>,
    ) {
        // Only platforms and priority keys fall back to defaults; an empty gizli list clears every
        // hidden word.
        kaliplar = derle(if (platformlar.isEmpty()) BILINEN else platformlar)
        gizliKelimeler = gizli.map(::katla)
        oncelikliKaliplar = derleOncelikli(if (oncelikli.isEmpty()) ONCELIKLI else oncelikli)
    }

    fun gizliMi(baslik: String): Boolean {
        if (gizliKelimeler.isEmpty()) return false
        val k = katla(baslik)
        // Plain substring test with no word boundary, e.g. the word "test" hides "TESTİ", which
        // folds to "testi".
        return gizliKelimeler.any { k.contains(it) }
    }

    private fun derleOncelikli(kaliplar: List<String>): List<Regex> =
        kaliplar.mapNotNull { k ->
            val aranan = katla(k)
            // A blank key folds to a blank string and is dropped, so it adds no pattern.
            if (aranan.isBlank()) null
            else {
                // Keys of up to three letters also need a boundary after them, so "tr" matches "tr
                // spor" but not "trt", while "türk" still matches "türkiye".
                val son = if (aranan.length <= 3) "(?![\\p{L}\\p{N}])" else ""
                Regex("(?<![\\p{L}\\p{N}])${Pattern.quote(aranan)}$son")
            }
        }

    fun oncelikliMi(ad: String): Boolean {
        val k = katla(ad)
        // Folding first lets "TÜRK" and "Türk" both match the key "türk".
        return oncelikliKaliplar.any { it.containsMatchIn(k) }
    }

}
