/*
 * Talks to an Xtream-style `player_api.php` endpoint and turns its JSON into app models.
 * `girisYap` tries servers until one answers and returns the `Hesap` that later calls pass to
 * `getir` and `getirListe`. Large lists are read as a stream through `okuListe`, which keeps only
 * the named fields of each array item. Detail and EPG responses are walked as kotlinx `JsonObject`
 * trees with the small `metin`/`sayi`/`uzun` helpers. `adCoz` separately cleans raw stream names
 * with the regexes declared first.
 */
package com.cyvarel.uygulama.veri

import android.util.Base64
import android.util.JsonReader
import android.util.JsonToken
import java.io.IOException
import java.io.Reader
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/**
 * Matches a standalone four-digit year from 1900 to 2099.
 */
internal val YIL_KALIBI = Regex("\\b(19|20)\\d{2}\\b")
/**
 * Matches a year inside parentheses or square brackets, with optional inner spaces, and captures
 * the digits in group 1. The brackets need not pair, so "(2019]" also matches.
 */
internal val PARANTEZLI_YIL = Regex("[(\\[]\\s*((?:19|20)\\d{2})\\s*[)\\]]")
/**
 * Matches a season/episode marker such as "S01E05" or "s1 e12".
 */
internal val BOLUM_KALIBI = Regex("""[Ss]\d{1,2}\s*[Ee]\d{1,3}""")

/**
 * Matches a leading tag of two or three uppercase letters. The tag may open with |, [ or (, and
 * must end either with a closing ], ) or | plus an optional :, | or -, or directly with : or |.
 * For example "TR: Film" and "[EN] Film" both become "Film".
 */
internal val ON_EK = Regex("^\\s*[|\\[(]?\\s*[A-Z]{2,3}\\s*(?:[|\\])]\\s*[:|\\-]?|[:|])\\s*")
/**
 * Case-insensitive and Unicode-aware. Matches dubbing or subtitle words of either spelling
 * together with the separators around them.
 */
internal val DIL_ETIKETI = Regex(
    "(?iu)[\\s\\-\u2013|(\\[]*(dublajl[\u0131i]|dublaj|altyaz[\u0131i]l[\u0131i]|altyaz[\u0131i])[\\s\\-\u2013|)\\]]*"
)

/** Extracts a clean title, the bracketed year, quality and language flags from a raw stream name. */
internal fun adCoz(ham: String): CozulmusAd {
    // The flags below are substring tests on this lowercase copy, so "uhd" or "1080" anywhere
    // counts. "4k" is tested first, so "4K FHD" gives "4K".
    val kucuk = ham.lowercase()
    // Only a bracketed year is taken. A bare year stays in the title.
    val yil = PARANTEZLI_YIL.find(ham)?.groupValues?.get(1)?.toIntOrNull()
    val kalite = when {
        "4k" in kucuk || "uhd" in kucuk -> "4K"
        "fhd" in kucuk || "1080" in kucuk -> "Full HD"
        else -> null
    }
    // ON_EK is anchored at the start, so it runs first. Trace for "TR: Film (2019) 4K Dublaj":
    // "Film (2019) 4K Dublaj", then "Film  4K Dublaj", then "Film   Dublaj". The language tag
    // becomes a space, then spaces collapse and the trim gives "Film".
    val temiz = ham
        .replace(ON_EK, "")
        .replace(PARANTEZLI_YIL, "")
        .replace(Regex("(?i)\\b(4k|uhd|fhd|1080p?)\\b"), "")
        .replace(DIL_ETIKETI, " ")
        .replace(Regex("\\s{2,}"), " ")
        .trim(' ', '-', '\u2013', '|')
    // If cleaning leaves nothing, the raw name is kept. The "altyaz" substring covers both
    // spellings of the subtitle word.
    return CozulmusAd(
        temiz.ifBlank { ham },
        yil,
        kalite,
        "dublaj" in kucuk,
        "altyaz" in kucuk
    )
}

/** Reads a positive rating, accepting a comma as decimal separator. */
internal fun puanAl(alanlar: Map<*, *>): Float? =
    (alanlar["rating"] as String?)?.replace(',', '.')?.toFloatOrNull()?.takeIf { it > 0f }

/**
 * Expects string values, as `okuListe` produces. A decimal is truncated toward zero, so "12.7"
 * gives 12. An absent or non-numeric value gives null.
 */
internal fun sayiAl(anahtar: String, alanlar: Map<*, *>): Int? {
    val s = alanlar[anahtar] as String? ?: return null
    return s.toIntOrNull() ?: s.toDoubleOrNull()?.toInt()
}

/**
 * Only a non-null primitive with non-blank text counts. Numeric primitives yield their textual
 * form.
 */
internal fun JsonObject.metin(key: String): String? =
    (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content?.takeIf { it.isNotBlank() }

/**
 * Same parsing as `sayiAl`, but to Long. "1.5e3" parses as 1500.
 */
internal fun JsonObject.uzun(key: String): Long? {
    val s = metin(key) ?: return null
    return s.toLongOrNull() ?: s.toDoubleOrNull()?.toLong()
}

/** Sayı değerli alanlar; nesne yoksa boş. */
internal fun JsonObject?.sayiAlanlari(): Map<String, Long> =
    this?.mapNotNull { (k, _) -> uzun(k)?.let { k to it } }?.toMap().orEmpty()

/**
 * Int version of `uzun`. A double that overflows Int is clamped by `toInt`.
 */
internal fun JsonObject.sayi(key: String): Int? {
    val s = metin(key) ?: return null
    return s.toIntOrNull() ?: s.toDoubleOrNull()?.toInt()
}

/** Xtream tarzı sunucunun player_api.php arayüzüne konuşan istemci. */
class XtreamIstemci(val httpIstemci: OkHttpClient) {

    /** `{sunucu}/player_api.php?username=&password=[&action=eylem]` */
    fun adres(h: Hesap, eylem: String): HttpUrl.Builder =
        "${h.sunucu}/player_api.php".toHttpUrl().newBuilder()
            .addQueryParameter("username", h.kullanici)
            .addQueryParameter("password", h.sifre)
            .apply { if (eylem.isNotEmpty()) addQueryParameter("action", eylem) }

    /**
     * Sunucuları sırayla dener: user_info.auth 1 (ve hesap etkin) ise [GirisSonucu.Tamam], sunucu
     * bilgileri reddederse [GirisSonucu.YanlisBilgi]; hiçbirine ulaşılamazsa [GirisSonucu.Ulasilamadi].
     */
    suspend fun girisYap(sunucular: List<String>, kullanici: String, sifre: String): GirisSonucu {
        // Servers are tried in list order. The first one that gives any response decides the
        // result, even if that result is a rejection.
        for (sunucu in sunucular) {
            // The trailing slash is stripped so `adres` does not build "//player_api.php".
            val h = Hesap(sunucu.trim().trimEnd('/'), kullanici, sifre)
            val yanit = try {
                getir(h, "")
            } catch (_: IOException) {
                continue
            } catch (_: IllegalArgumentException) {
                continue
            }
            // A missing or non-object user_info leaves `bilgi` null. The auth check below then
            // fails and gives YanlisBilgi.
            val bilgi = (yanit as? JsonObject)?.get("user_info") as? JsonObject
            // Süresi dolmuş ya da kapatılmış hesap da reddedilmiş sayılır.
            val etkin = bilgi?.metin("status")?.equals("Active", ignoreCase = true) ?: true
            // A missing status counts as active, so auth "1" with no status logs in. "Expired" is
            // rejected.
            return if (bilgi?.sayi("auth") == 1 && etkin) GirisSonucu.Tamam(h) else GirisSonucu.YanlisBilgi
        }
        // Reached only when the list is empty or every server threw.
        return GirisSonucu.Ulasilamadi
    }

    /**
     * The cast is unchecked because of generic erasure. A wrong element type would only fail as a
     * ClassCastException when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun kategoriler(h: Hesap, eylem: String): List<Kategori> =
        getirListe(h, eylem, setOf("category_id", "category_name"), VeriDonusturucu(7)) as List<Kategori>

    @Suppress("UNCHECKED_CAST")
    suspend fun canliKanallar(h: Hesap): List<Kanal> = getirListe(
        h, "get_live_streams", setOf("stream_id", "name", "num", "stream_icon", "category_id", "tv_archive"), VeriDonusturucu(6),
    ) as List<Kanal>

    @Suppress("UNCHECKED_CAST")
    suspend fun filmler(h: Hesap): List<Film> = getirListe(
        h, "get_vod_streams",
        setOf("stream_id", "name", "stream_icon", "category_id", "rating", "year", "added", "container_extension"),
        VeriDonusturucu(8),
    ) as List<Film>

    @Suppress("UNCHECKED_CAST")
    suspend fun diziler(h: Hesap): List<Dizi> = getirListe(
        h, "get_series",
        setOf("series_id", "name", "cover", "category_id", "rating", "year", "releaseDate", "release_date",
            "last_modified", "plot", "cast", "genre", "backdrop_path"),
        VeriDonusturucu(9),
    ) as List<Dizi>

    /** get_vod_info; bilgi yoksa null. */
    suspend fun filmDetayi(h: Hesap, id: Int): FilmDetayi? {
        // A non-object response or a missing info object yields null.
        val bilgi = (getir(h, "get_vod_info", "vod_id" to id.toString()) as? JsonObject)?.get("info") as? JsonObject
            ?: return null
        // Plot falls back to description and cast to actors. Missing text becomes an empty string.
        return FilmDetayi(
            bilgi.metin("plot") ?: bilgi.metin("description") ?: "",
            bilgi.metin("cast") ?: bilgi.metin("actors") ?: "",
            bilgi.metin("director") ?: "",
            bilgi.metin("genre") ?: "",
            sureDk(bilgi),
            ilkMetin(bilgi, "backdrop_path"),
            fragmanAdresi(bilgi),
            (bilgi["subtitles"] as? JsonArray).orEmpty().mapNotNull { e ->
                (e as? JsonObject)?.let { o -> o.metin("url")?.let { o.metin("lang") to it } }
            },
        )
    }

    /** get_series_info; bölümler sezona göre gruplanır, sezonsuz yanıt null. */
    suspend fun diziDetayi(h: Hesap, dizi: Dizi): DiziDetayi? {
        val kok = getir(h, "get_series_info", "series_id" to dizi.id.toString()) as? JsonObject ?: return null
        val sezonlar = kok["episodes"] as? JsonObject ?: return null
        val bolumler = LinkedHashMap<Int, List<Bolum>>()
        // Season keys that are not integers are skipped. A season whose value is not an array is
        // skipped before assignment.
        for ((anahtar, liste) in sezonlar) {
            val sezonNo = anahtar.toIntOrNull() ?: continue
            // Episodes without an id are dropped. A missing episode_num becomes 0, and a missing
            // season falls back to the key's number.
            bolumler[sezonNo] = ((liste as? JsonArray) ?: continue).mapNotNull { e ->
                val o = e as? JsonObject ?: return@mapNotNull null
                val bilgi = o["info"] as? JsonObject
                Bolum(
                    o.sayi("id") ?: return@mapNotNull null,
                    o.sayi("episode_num") ?: 0,
                    o.sayi("season") ?: sezonNo,
                    o.metin("title") ?: "",
                    bilgi?.let { sureDk(it) },
                    o.metin("container_extension") ?: "mp4",
                    bilgi?.metin("movie_image"),
                    bilgi?.metin("plot").orEmpty(),
                )
            }.sortedBy { it.no }
        }
        // A series whose seasons all failed to parse is treated like a missing one.
        if (bolumler.isEmpty()) return null
        return DiziDetayi(dizi, bolumler, (kok["info"] as? JsonObject)?.let { fragmanAdresi(it) })
    }

    /** get_short_epg: kanalın yakın programları; başlık ve açıklama Base64 gelir. */
    suspend fun yakinAkis(h: Hesap, akisId: Int, adet: Int): List<Program> {
        val kok = getir(h, "get_short_epg", "stream_id" to akisId.toString(), "limit" to adet.toString())
        val liste = (kok as? JsonObject)?.get("epg_listings") as? JsonArray ?: return emptyList()
        return liste.mapNotNull { e ->
            val o = e as? JsonObject ?: return@mapNotNull null
            // Items missing either timestamp are dropped. The seconds are multiplied by 1000 into
            // milliseconds.
            val bas = o.metin("start_timestamp")?.toLongOrNull() ?: return@mapNotNull null
            val bit = o.metin("stop_timestamp")?.toLongOrNull() ?: return@mapNotNull null
            Program(base64Coz(o.metin("title")), base64Coz(o.metin("description")), bas * 1000, bit * 1000)
        }.sortedBy { it.bas }
    }

    /** Film ya da dizi bölümünün oynatma adresi: `{sunucu}/{tur}/{kullanıcı}/{şifre}/{id}.{uzantı}`. */
    fun oynatmaAdresi(h: Hesap, tur: String, id: Int, uzanti: String): String =
        "${h.sunucu}/$tur/${h.kullanici}/${h.sifre}/$id.$uzanti"

    /**
     * Prefers duration_secs as whole minutes, so 5430 gives 90. Under 60 seconds gives 0, which
     * falls through to "duration" as "HH:MM:SS": "01:30:00" gives 90 and the seconds are ignored.
     * A string without three parts gives null.
     */
    private fun sureDk(bilgi: JsonObject): Int? =
        bilgi.sayi("duration_secs")?.let { it / 60 }?.takeIf { it > 0 }
            ?: bilgi.metin("duration")?.split(':')?.takeIf { it.size == 3 }
                ?.let { (s, d, _) -> (s.toIntOrNull() ?: 0) * 60 + (d.toIntOrNull() ?: 0) }?.takeIf { it > 0 }

    private fun fragmanAdresi(bilgi: JsonObject): String? =
        (bilgi.metin("youtube_trailer") ?: bilgi.metin("trailer"))
            ?.let { if (it.startsWith("http")) it else "https://www.youtube.com/watch?v=$it" }

    /**
     * backdrop_path may be an array. Only its first element is considered, and only if it is a
     * non-null primitive with non-blank text.
     */
    private fun ilkMetin(o: JsonObject, anahtar: String): String? = when (val d = o[anahtar]) {
        is JsonArray -> (d.firstOrNull() as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content?.takeIf { it.isNotBlank() }
        else -> o.metin(anahtar)
    }

    /**
     * Text that is not valid Base64 is returned unchanged. Null becomes an empty string.
     */
    private fun base64Coz(s: String?): String = s?.let {
        try {
            String(Base64.decode(it, Base64.DEFAULT), Charsets.UTF_8)
        } catch (_: IllegalArgumentException) {
            it
        }
    }.orEmpty()
}

/**
 * Kök JSON dizisini akışla okur: her nesnenin yalnızca [alanlar] içindeki anahtarları, değerleri
 * metin olarak (dizi ise ilk öğesi; null atlanır) [donustur]e verilir; null sonuçlar atlanır.
 * Kök dizi değilse (ör. boş liste için nesne dönen sunucular) boş liste.
 */
internal fun Reader.okuListe(alanlar: Set<String>, donustur: (Map<String, String>) -> Any?): List<Any> {
    val sonuc = ArrayList<Any>()
    // Beklenmeyen yapı (IllegalStateException) da bozuk yanıt gibi IOException olur.
    try { JsonReader(this).use { r ->
        if (r.peek() != JsonToken.BEGIN_ARRAY) return sonuc
        r.beginArray()
        while (r.hasNext()) {
            // Non-object array items are skipped whole.
            if (r.peek() != JsonToken.BEGIN_OBJECT) { r.skipValue(); continue }
            val alan = HashMap<String, String>()
            r.beginObject()
            while (r.hasNext()) {
                val ad = r.nextName()
                // Unwanted keys are skipped with `skipValue` so nested values are never built.
                if (ad !in alanlar) { r.skipValue(); continue }
                degerOku(r)?.let { alan[ad] = it }
            }
            r.endObject()
            // Items the converter maps to null are dropped.
            donustur(alan)?.let { sonuc.add(it) }
        }
        r.endArray()
    } } catch (e: IllegalStateException) {
        throw IOException("Beklenmeyen yanıt", e)
    }
    return sonuc
}

/**
 * Strings and numbers come back as text through `nextString`, and booleans as "true" or "false".
 * For an array, the first string or number element is returned and the rest is skipped, so [null,
 * 5] gives "5". Objects are skipped and give null.
 */
private fun degerOku(r: JsonReader): String? = when (r.peek()) {
    JsonToken.NULL -> { r.nextNull(); null }
    JsonToken.BOOLEAN -> r.nextBoolean().toString()
    JsonToken.BEGIN_ARRAY -> {
        r.beginArray()
        var ilk: String? = null
        while (r.hasNext()) {
            val t = r.peek()
            if (ilk == null && (t == JsonToken.STRING || t == JsonToken.NUMBER)) ilk = r.nextString() else r.skipValue()
        }
        r.endArray()
        ilk
    }
    JsonToken.BEGIN_OBJECT -> { r.skipValue(); null }
    else -> r.nextString()
}
