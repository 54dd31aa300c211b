/*
 * Holds one account's film and series catalogue state for Compose screens. Each loader first
 * publishes the cached catalogue from s.katalog, then refreshes from s.xtream when the cache is
 * missing, skipped with zorla, or marked eski, and writes the fresh raw lists back. Raw data
 * passes through kur on the Default dispatcher, which builds the sorted list, id map and search
 * pairs. kategorileriIsle then records the name, platform and genre labels used by turAdi,
 * platformAdi and altSatir, which return null or nothing until a loader has run.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.cyvarel.uygulama.Servisler
import com.cyvarel.uygulama.veri.Bolum
import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.DiziDetayi
import com.cyvarel.uygulama.veri.Film
import com.cyvarel.uygulama.veri.FilmDetayi
import com.cyvarel.uygulama.veri.Hesap
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Kategori
import com.cyvarel.uygulama.veri.OynatmaOgesi
import com.cyvarel.uygulama.veri.VeriDonusturucu
import com.cyvarel.uygulama.veri.satirYaz
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Film/dizi listeleri, detay önbellekleri ve tür/platform etiketleri. */
class IcerikDurumu(
    val s: Servisler,
    val hesap: Hesap,
    private val kapsam: CoroutineScope,
) {
    /**
     * These states gate the loaders: while Yukleniyor or once Hazir, a new call returns at once,
     * even with zorla true, so a reload needs the state set back first.
     */
    var filmDurumu by mutableStateOf(Yukleme.Bos)
    var diziDurumu by mutableStateOf(Yukleme.Bos)

    var filmKategorileri by mutableStateOf<List<Kategori>>(emptyList())
        private set
    var filmler by mutableStateOf<List<Icerik>>(emptyList())
        private set
    var yeniFilmler by mutableStateOf<List<Icerik>>(emptyList())

    var diziKategorileri by mutableStateOf<List<Kategori>>(emptyList())
        private set
    var diziler by mutableStateOf<List<Icerik>>(emptyList())
        private set
    var yeniDiziler by mutableStateOf<List<Icerik>>(emptyList())

    /**
     * Always ordered as film pairs then series pairs; each loader rebuilds it with the other
     * side's current list. Unlike the lists above, it is not Compose state.
     */
    var aramaListeleri: List<List<Pair<String, Icerik>>> = emptyList()
    var filmArama: List<Pair<String, Icerik>> = emptyList()
        private set
    var diziArama: List<Pair<String, Icerik>> = emptyList()
        private set

    /**
     * Keyed by content id; associateBy keeps the last item when two share an id.
     */
    var filmHaritasi: Map<Int, Icerik> = emptyMap()
        private set
    var diziHaritasi: Map<Int, Icerik> = emptyMap()
        private set
    /**
     * Plain maps filled only by filmDetayi and diziDetayi, with no eviction.
     */
    val filmDetaylari = HashMap<Int, FilmDetayi>()
    val diziDetaylari = HashMap<Int, DiziDetayi>()

    var kategoriAdlari: Map<String, String> = emptyMap()
        private set
    var kategoriPlatformlari: Map<String, String?> = emptyMap()
        private set
    var kategoriTurleri: Map<String, String> = emptyMap()
        private set

    /**
     * Once cached data is shown, a failed refresh keeps it on screen; Hata is set only when no
     * cache was published.
     */
    fun filmleriYukle(zorla: Boolean) {
        if (filmDurumu == Yukleme.Yukleniyor || filmDurumu == Yukleme.Hazir) return
        filmDurumu = Yukleme.Yukleniyor
        kapsam.launch {
            // zorla skips reading the cache, so the network result is the only source.
            val onbellek = if (zorla) null else s.katalog.oku(hesap, "filmler") { VeriDonusturucu(2)(it) as Film }
            if (onbellek != null) {
                val k = kur(onbellek.kategoriler, onbellek.liste.filterIsInstance<Icerik>())
                filmKategorileri = k.kategoriler; filmler = k.liste; yeniFilmler = k.yeni
                filmHaritasi = k.harita; filmArama = k.arama
                aramaListeleri = listOf(k.arama, diziArama)
                kategorileriIsle("f", k.kategoriler)
                filmDurumu = Yukleme.Hazir
                // A fresh cache ends the job here; a stale one stays visible while the refresh
                // below runs.
                if (!onbellek.eski) return@launch
            }
            try {
                val kategoriler = s.xtream.kategoriler(hesap, "get_vod_categories")
                val liste = s.xtream.filmler(hesap)
                val k = kur(kategoriler, liste)
                filmKategorileri = k.kategoriler; filmler = k.liste; yeniFilmler = k.yeni
                filmHaritasi = k.harita; filmArama = k.arama
                aramaListeleri = listOf(k.arama, diziArama)
                kategorileriIsle("f", k.kategoriler)
                filmDurumu = Yukleme.Hazir
                // The unfiltered lists are stored, so hidden categories are removed again by kur
                // on every cache read.
                s.katalog.yaz(hesap, "filmler", kategoriler, liste) { d, f -> (f as Film).satirYaz(d) }
            } catch (e: IOException) {
                if (onbellek == null) filmDurumu = Yukleme.Hata
            } catch (e: IllegalArgumentException) {
                if (onbellek == null) filmDurumu = Yukleme.Hata
            }
        }
    }

    /**
     * Same flow as filmleriYukle, using the "diziler" cache key, the series category action and
     * the "d" key prefix.
     */
    fun dizileriYukle(zorla: Boolean) {
        if (diziDurumu == Yukleme.Yukleniyor || diziDurumu == Yukleme.Hazir) return
        diziDurumu = Yukleme.Yukleniyor
        kapsam.launch {
            val onbellek = if (zorla) null else s.katalog.oku(hesap, "diziler") { VeriDonusturucu(3)(it) as Dizi }
            if (onbellek != null) {
                val k = kur(onbellek.kategoriler, onbellek.liste.filterIsInstance<Icerik>())
                diziKategorileri = k.kategoriler; diziler = k.liste; yeniDiziler = k.yeni
                diziHaritasi = k.harita; diziArama = k.arama
                aramaListeleri = listOf(filmArama, k.arama)
                kategorileriIsle("d", k.kategoriler)
                diziDurumu = Yukleme.Hazir
                if (!onbellek.eski) return@launch
            }
            try {
                val kategoriler = s.xtream.kategoriler(hesap, "get_series_categories")
                val liste = s.xtream.diziler(hesap)
                val k = kur(kategoriler, liste)
                diziKategorileri = k.kategoriler; diziler = k.liste; yeniDiziler = k.yeni
                diziHaritasi = k.harita; diziArama = k.arama
                aramaListeleri = listOf(filmArama, k.arama)
                kategorileriIsle("d", k.kategoriler)
                diziDurumu = Yukleme.Hazir
                s.katalog.yaz(hesap, "diziler", kategoriler, liste) { d, f -> (f as Dizi).satirYaz(d) }
            } catch (e: IOException) {
                if (onbellek == null) diziDurumu = Yukleme.Hata
            } catch (e: IllegalArgumentException) {
                if (onbellek == null) diziDurumu = Yukleme.Hata
            }
        }
    }

    /**
     * Only non-null results are cached, so a null or failed fetch is retried on the next call;
     * IOException and IllegalArgumentException become null.
     */
    suspend fun filmDetayi(film: Film): FilmDetayi? {
        filmDetaylari[film.id]?.let { return it }
        return try {
            s.xtream.filmDetayi(hesap, film.id)?.also { filmDetaylari[film.id] = it }
        } catch (e: IOException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * A cache hit returns before any network call, which is why this can be called repeatedly from
     * a detail screen.
     */
    suspend fun diziDetayi(dizi: Dizi): DiziDetayi? {
        diziDetaylari[dizi.id]?.let { return it }
        return try {
            s.xtream.diziDetayi(hesap, dizi)?.also { diziDetaylari[dizi.id] = it }
        } catch (e: IOException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Builds a play item with id "bolum:" plus the episode id. The image falls back from the
     * episode image to the series backdrop, then the poster.
     */
    fun bolumOgesi(dizi: Dizi, b: Bolum): OynatmaOgesi =
        OynatmaOgesi(
            "bolum:${b.id}",
            s.xtream.oynatmaAdresi(hesap, "series", b.id, b.uzanti),
            dizi.ad,
            "Sezon ${b.sezon} · Bölüm ${b.no} · ${b.ad}",
            b.gorsel ?: dizi.arkaPlan ?: dizi.afis,
            dizi = dizi,
            bolum = b,
        )

    /**
     * Keys are prefixed so film and series ids never collide: film category 5 becomes "f5" and
     * series category 5 becomes "d5". New entries are merged over old ones with the same key.
     */
    fun kategorileriIsle(onek: String, liste: List<Kategori>) {
        kategoriAdlari = kategoriAdlari + liste.associate { onek + it.id to it.ad }
        kategoriPlatformlari = kategoriPlatformlari + liste.associate { kategori ->
            val katli = Platformlar.katla(kategori.ad)
            // The platform is the second value of the first pattern that matches the folded name,
            // or null when none matches.
            onek + kategori.id to Platformlar.kaliplar.firstOrNull { it.first.containsMatchIn(katli) }?.second
        }
        // Platform eşleşmesi ve dil ön eki atılır, kalan ad türdür.
        kategoriTurleri = kategoriTurleri + liste.associate { kategori ->
            val ad = kategori.ad
            // The match is found in the folded name, but its range cuts the original ad.
            val eslesme = Platformlar.kaliplar.firstNotNullOfOrNull { it.first.find(Platformlar.katla(ad)) }
            // For a 10-character name whose match spans indices 0..3, kalan is ad.drop(4).
            val kalan = if (eslesme != null) ad.take(eslesme.range.first) + ad.drop(eslesme.range.last + 1) else ad
            onek + kategori.id to Platformlar.DIL_ON_EKI.replace(kalan, "").trim(' ', '·', '-', '–', '|', ':', '+')
        }
    }

    /**
     * Any content that is not a Film is looked up with the series prefix. A missing category or a
     * blank genre gives null.
     */
    fun turAdi(ic: Icerik): String? {
        val kimlik = ic.kategoriId ?: return null
        val onek = if (ic is Film) "f" else "d"
        return kategoriTurleri[onek + kimlik]?.takeIf { it.isNotBlank() }
    }

    fun platformAdi(ic: Icerik): String? {
        val kimlik = ic.kategoriId ?: return null
        val onek = if (ic is Film) "f" else "d"
        return kategoriPlatformlari[onek + kimlik]
    }

    /**
     * Merges film and series genres into one sorted list without duplicates.
     */
    fun turAdlari(): List<String> =
        kategoriTurleri.values.filter { it.isNotBlank() }.distinct().sorted()

    /** Yıl + türü tek satırda. */
    fun altSatir(ic: Icerik): String =
        listOfNotNull(ic.yil?.toString(), turAdi(ic)).joinToString(" · ")

    /**
     * Carries everything one kur pass produces, so a loader can publish it field by field.
     */
    private class Kurulum(
        val kategoriler: List<Kategori>,
        val liste: List<Icerik>,
        val yeni: List<Icerik>,
        val harita: Map<Int, Icerik>,
        val arama: List<Pair<String, Icerik>>,
    )

    /** Gizli kategoriyi ele, liste/harita/arama indeksini tek seferde kur (ağır iş varsayılan evrede). */
    private suspend fun kur(tumKategoriler: List<Kategori>, hepsi: List<Icerik>): Kurulum =
        withContext(Dispatchers.Default) {
            // Items whose category is hidden are dropped too. Items with a null kategoriId are
            // kept, since null is never in this set.
            val gizliId = tumKategoriler.filter { Platformlar.gizliMi(it.ad) }.map { it.id }.toSet()
            val kategoriler = tumKategoriler.filter { it.id !in gizliId }
                .oneAl { k -> Platformlar.kaliplar.any { it.first.containsMatchIn(Platformlar.katla(k.ad)) } }
            // Time is in seconds, and populerlik receives the same instant for every item.
            val simdi = System.currentTimeMillis() / 1000
            val temiz = hepsi.filter { it.kategoriId !in gizliId }
            // Each score is computed once per item before sorting. sortedByDescending is stable,
            // so tied items keep their incoming order.
            val liste = temiz.map { it to populerlik(it, simdi) }.sortedByDescending { it.second }.map { it.first }
            // The 16 most recently added items. A missing eklenme counts as 0, which puts those
            // items last.
            val yeni = liste.sortedByDescending { it.eklenme ?: 0L }.take(16)
            val harita = liste.associateBy { it.id }
            // Search keys come from sade(ad), so a query must be prepared the same way to match.
            val arama = liste.map { sade(it.ad) to it }
            Kurulum(kategoriler, liste, yeni, harita, arama)
        }
}

/** [oncelikli] olanları sıralarını bozmadan öne alır. */
private fun <T> List<T>.oneAl(oncelikli: (T) -> Boolean): List<T> = partition(oncelikli).let { (o, d) -> o + d }
