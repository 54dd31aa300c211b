/*
 * Holds the live TV tab's Compose state and loads its catalogue and per-channel guide data on the
 * given coroutine scope. `yukle` shows the cached catalogue first, then fetches categories and
 * channels over the network when there is no cache, the cache is stale, or `zorla` is set. Both
 * paths go through `kur`, which hides platform categories, puts priority ones first, builds the
 * search list and picks a starting channel. `akisIste` fills `akislar` per stream id, and
 * `gorunenler` filters `kanallar` for display.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.cyvarel.uygulama.Servisler
import com.cyvarel.uygulama.veri.Hesap
import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Kategori
import com.cyvarel.uygulama.veri.VeriDonusturucu
import com.cyvarel.uygulama.veri.satirYaz
import com.cyvarel.uygulama.veri.Kutuphane
import com.cyvarel.uygulama.veri.Program
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Canlı sekmesinin durumu ve yükleme işi: kategori/kanal/yükleniyor hâli ile EPG akışları burada tutulur.
class CanliDurum(
    val s: Servisler,
    val hesap: Hesap,
    val kapsam: CoroutineScope,
) {
    var yukleniyor by mutableStateOf(true)
    var hata by mutableStateOf(false)
    var kategoriler by mutableStateOf<List<Kategori>>(emptyList())
    var kanallar by mutableStateOf<List<Kanal>>(emptyList())
    var seciliKategori by mutableStateOf<String?>(null)
    val liste = LazyListState()
    val akislar = mutableStateMapOf<Int, List<Program>?>()
    /**
     * Time of the last successful guide fetch per stream id, used to skip refetching for 30
     * minutes (1,800,000 ms).
     */
    val akisZamani = HashMap<Int, Long>()
    /**
     * Ids with a fetch in flight. `add` returns false for an id already present, so repeated calls
     * start no second request.
     */
    val istenenler = HashSet<Int>()
    var hedefAkisId by mutableStateOf<Int?>(null)

    // Ön-hesaplı arama listesi: sade() her aramada değil, kurulumda bir kez yapılır.
    var aramaListesi: List<Pair<String, Kanal>> = emptyList()

    fun akis(id: Int) = akislar[id]
    fun akisIste(id: Int) {
        val son = akisZamani[id]
        if (son != null && System.currentTimeMillis() - son < 30 * 60 * 1000L) return
        if (!istenenler.add(id)) return
        kapsam.launch {
            try {
                akislar[id] = s.xtream.yakinAkis(hesap, id, 12)
                akisZamani[id] = System.currentTimeMillis()
            } catch (_: IOException) {
            } catch (_: IllegalArgumentException) {
            }
            // Runs after success and after a caught error alike. A failed id is not stamped in
            // `akisZamani`, so the next `akisIste` call retries it.
            istenenler.remove(id)
        }
    }

    private suspend fun kur(kats: List<Kategori>, kans: List<Kanal>) {
        // Liste işleme arka iplikte yapılır.
        val sonuc = withContext(Dispatchers.Default) {
            // Platform kategorileri ve içlerindeki kanallar gizlenir (bkz. Platformlar).
            val gizliId = kats.filter { Platformlar.gizliMi(it.ad) }.map { it.id }.toSet()
            val goster = kats.filter { it.id !in gizliId }
            // Öncelikli kategoriler ve kanalları öne alınır.
            val oncelikli = goster.filter { Platformlar.oncelikliMi(it.ad) }.map { it.id }.toSet()
            val gizliKanal = kans.filter { it.kategoriId !in gizliId }
            // `sortedBy` is stable, so channels keep their original order within the priority (0)
            // and other (1) groups.
            val sirali = gizliKanal.sortedBy { if (it.kategoriId in oncelikli) 0 else 1 }
            // `partition` also keeps order, so priority categories come first in their original
            // sequence, followed by the rest.
            val liste = goster.partition { it.id in oncelikli }.let { (o, d) -> o + d }
            // Aramaya uygun ad burada bir kez hesaplanır.
            val arama = sirali.map { sade(it.ad) to it }
            Triple(liste, sirali, arama)
        }
        // These assignments happen after `withContext` returns, back on the scope's own context
        // rather than `Dispatchers.Default`.
        kategoriler = sonuc.first
        kanallar = sonuc.second
        aramaListesi = sonuc.third
        // Başlangıç kanalı: son açılan kanal listedeyse o, yoksa ilki.
        if (hedefAkisId == null) {
            val son = s.depo.ayarlar.getInt("sonKanal", -1)
            val kanalListesi = sonuc.second
            // A stored -1 or an id no longer listed falls back to the first channel. With an empty
            // list the target stays null.
            hedefAkisId = (if (kanalListesi.any { it.akisId == son }) son else null) ?: kanalListesi.firstOrNull()?.akisId
        }
    }

    // Önce önbellekteki katalog gösterilir; eskiyse ya da zorlanırsa ağdan yenilenip önbelleğe yazılır.
    fun yukle(zorla: Boolean) {
        kapsam.launch {
            var onbellekten = false
            if (!zorla) {
                val o = s.katalog.oku(hesap, "kanallar") { VeriDonusturucu(1)(it) as Kanal }
                // A stale cache is still shown and the spinner cleared, then execution falls
                // through to the network refresh below.
                if (o != null) { kur(o.kategoriler, o.liste.filterIsInstance<Kanal>()); onbellekten = true; yukleniyor = false; if (!o.eski) return@launch }
            }
            try {
                val kats = s.xtream.kategoriler(hesap, "get_live_categories")
                val kans = s.xtream.canliKanallar(hesap)
                kur(kats, kans)
                s.katalog.yaz(hesap, "kanallar", kats, kans) { d, k -> (k as Kanal).satirYaz(d) }
            } catch (_: IOException) {
                // When cached data is already on screen, a network failure leaves it in place
                // without setting `hata`.
                if (!onbellekten) hata = true
            } catch (_: IllegalArgumentException) {
                if (!onbellekten) hata = true
            }
            yukleniyor = false
        }
    }

    fun gorunenler(kutuphane: Kutuphane): List<Kanal> {
        val gizliler = kutuphane.gizliKanallar
        val temel = kanallar.filter { it.akisId !in gizliler }
        // null shows every non-hidden channel, and the key `"__favori"` shows only favourites. Any
        // other value is matched against `kategoriId`.
        return when (val sec = seciliKategori) {
            null -> temel
            "__favori" -> temel.filter { kutuphane.favoriMi(it.akisId) }
            else -> temel.filter { it.kategoriId == sec }
        }
    }
}
