/*
 * Keeps one account's library on the device: favorite and hidden channels, a personal list, watch
 * positions, reminders, recent searches, read announcements, known devices, and player and app
 * settings. It holds all of this as Compose snapshot state, which the constructor loads once from
 * a JSON file. Mutating methods call kaydet, which debounces a full write of jsonYap's output
 * through a temporary file. The favorite, hidden-channel and list toggles also stamp a per-item
 * change time in degisimler, and ayarDegisti stamps ayarZamani. belge builds a smaller sync
 * document. birlestir merges such a document from another device by last-writer-wins on those
 * stamps, then saves.
 */
package com.cyvarel.uygulama.veri

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Kutuphane — favoriler, liste, izleme konumları, hatırlatıcılar ve ayarların cihazda
 * kalıcı tutulduğu veri katmanı.
 *
 * Durum Compose snapshot listeleri/haritaları ve durumları olarak tutulur; bunları okuyan
 * composable'lar değişimde yeniden çizilir.
 *
 * Kalıcılık: uygulama dosya dizininde hesap başına bir JSON dosyası. Başka cihazdan gelen
 * belge `birlestir` ile birleştirilir.
 */
class Kutuphane(baglam: Context, hesap: String, private val kapsam: CoroutineScope) {

    /**
     * Only the first 16 characters of hesap go into the file name, so accounts are told apart by
     * that prefix alone.
     */
    private val dosya = File(baglam.filesDir, "kutuphane_${hesap.take(16)}.json")

    // ── Durum ─────────────────────────────────────────────────────────────
    val favoriKanallar = mutableStateListOf<Int>()
    /**
     * Entries are treated as keyed by the tur and id pair: listeDegistir, listedeMi and birlestir
     * all match on both fields together.
     */
    val listem = mutableStateListOf<ListeOgesi>()
    /** anahtar -> izleme. */
    val izlemeler = mutableStateMapOf<String, Izleme>()
    /** Son aramalar (tekrar etmez, en yeni başta). */
    val sonAramalar = mutableStateListOf<String>()
    /** Gizli kanal id'leri. */
    val gizliKanallar = mutableStateListOf<Int>()
    /**
     * hatirlaticiVarMi identifies a reminder by its stream id and start time; hatirlaticiSil
     * removes by equality.
     */
    val hatirlaticilar = mutableStateListOf<Hatirlatici>()

    /**
     * Oynatıcı tercihleri.
     *
     * - otomatikOynat: otomatik oynatma açık mı.
     * - altyaziBoyut/Arka: altyazı boyutu ve arka planı.
     * - sesDili/altyaziDili: dil kodu (tur/eng/ara…); null = otomatik.
     */
    var otomatikOynat by mutableStateOf(true)
    var altyaziBoyut by mutableStateOf(1)
    var altyaziArka by mutableStateOf(1)
    var sesDili by mutableStateOf<String?>("tur")
    var altyaziDili by mutableStateOf<String?>(null)

    /** Açılışta son kanalı aç. */
    var acilisSonKanal by mutableStateOf(false)

    /** Açılışta otomatik bağlan. */
    var otoBaglan by mutableStateOf(true)

    /** Kanalları numaraları ile göster. */
    var kanalNumarasi by mutableStateOf(true)

    /** Canlı yayın arabellek seviyesi. */
    var arabellek by mutableStateOf(1)

    /** Otomatik güncelleme açık mı. */
    var otoGuncelle by mutableStateOf(true)

    /** Otomatik hata raporu açık mı. */
    var otoRapor by mutableStateOf(false)

    /** Cihazlar arası eşitleme açık mı. */
    var esitlemeAcik by mutableStateOf(true)

    /** Hatırlatıcılar açık mı. */
    var hatirlatmaAcik by mutableStateOf(true)

    /** Bildirim izninin sorulduğu zaman (0 = sorulmadı). */
    var bildirimSoruldu by mutableStateOf(0L)

    /** Son eşitleme zamanı. */
    var sonEsitleme by mutableStateOf(0L)

    /** Kapatılan devam önerisi (null = yok). */
    var devamKapatilan by mutableStateOf<String?>(null)

    /** Okunmuş duyuruların kimlikleri. */
    val okunanDuyurular = mutableStateListOf<String>()

    /** Bilinen cihazlar. */
    val bilinenCihazlar = mutableStateListOf<String>()


    // ── Senkron durumu (birleştirme çatışma için son-yazan-kazanır zamanları) ──
    internal val degisimler = HashMap<String, Long>() // "f:<id>" | "g:<id>" | "l:<tur>:<id>" -> ms
    /**
     * All settings share this one timestamp, so in birlestir the side with the newer time replaces
     * the whole settings block, not single values.
     */
    private var ayarZamani = 0L  // son ayar değişimi zamanı (degisimler'e girmez)

    /**
     * A file that is missing, unreadable, malformed JSON or not an object leaves every field at
     * its default instead of failing construction.
     */
    init {
        val kok = try {
            // kotlinx.serialization parse errors derive from IllegalArgumentException, which is
            // why that type is caught below.
            if (dosya.exists()) Json.parseToJsonElement(dosya.readText()) as? JsonObject else null
        } catch (e: IOException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
        // Each section is read on its own, and an entry with the wrong shape is skipped rather
        // than aborting the load.
        if (kok != null) {
            (kok["favori"] as? JsonArray).orEmpty().forEach { (it as? JsonPrimitive)?.content?.toIntOrNull()?.let { id -> favoriKanallar.add(id) } }
            (kok["listem"] as? JsonArray).orEmpty().forEach { je ->
                val o = je as? JsonObject ?: return@forEach
                // List entries need both t and i. A missing e becomes 0, which puts the entry last
                // once birlestir sorts by eklenme.
                val tur = o.metin("t") ?: return@forEach
                val id = o.sayi("i") ?: return@forEach
                listem.add(ListeOgesi(tur, id, o.metin("a").orEmpty(), o.metin("f"), o.sayi("y"), o.uzun("e") ?: 0L))
            }

            (kok["izleme"] as? JsonArray).orEmpty().forEach { je ->
                val o = je as? JsonObject ?: return@forEach
                val izleme = izlemeOku(o) ?: return@forEach
                // If the file holds two records with the same key, the later one overwrites the
                // earlier.
                izlemeler[izleme.anahtar] = izleme
            }
            (kok["degisim"] as? JsonObject).sayiAlanlari().forEach { (k, v) -> degisimler[k] = v }
            // Restoring the settings time keeps an older remote settings block from overriding
            // these settings after a restart.
            ayarZamani = kok.uzun("ayarZaman") ?: 0L

            (kok["okunan"] as? JsonArray).orEmpty().forEach { je -> (je as? JsonPrimitive)?.content?.let { okunanDuyurular.add(it) } }
            (kok["cihazlar"] as? JsonArray).orEmpty().forEach { je -> (je as? JsonPrimitive)?.content?.let { bilinenCihazlar.add(it) } }
            // Flags are stored as the strings "1" and "0". An absent key keeps the default, and
            // any other text reads as false.
            kok.metin("ac")?.let { acilisSonKanal = it == "1" }
            kok.metin("ob")?.let { otoBaglan = it == "1" }
            kok.metin("kn")?.let { kanalNumarasi = it == "1" }
            kok.sayi("ar")?.let { arabellek = it }
            kok.metin("og")?.let { otoGuncelle = it == "1" }
            kok.metin("or")?.let { otoRapor = it == "1" }
            kok.metin("ea")?.let { esitlemeAcik = it == "1" }
            kok.metin("ha")?.let { hatirlatmaAcik = it == "1" }
            // Unlike the flags above, these three are reset to 0 or null when their key is absent.
            bildirimSoruldu = kok.uzun("bs") ?: 0L
            sonEsitleme = kok.uzun("se") ?: 0L
            devamKapatilan = kok.metin("dk")
            (kok["arama"] as? JsonArray).orEmpty().forEach { je -> (je as? JsonPrimitive)?.content?.let { sonAramalar.add(it) } }
            (kok["gizli"] as? JsonArray).orEmpty().forEach { je -> (je as? JsonPrimitive)?.content?.toIntOrNull()?.let { gizliKanallar.add(it) } }
            (kok["hatir"] as? JsonArray).orEmpty().forEach { je ->
                val o = je as? JsonObject ?: return@forEach
                // Reminders need both i and t. Channel name and title fall back to empty text.
                val akis = o.sayi("i") ?: return@forEach
                val kanal = o.metin("k").orEmpty(); val baslik = o.metin("b").orEmpty()
                val bas = o.uzun("t") ?: return@forEach
                hatirlaticilar.add(Hatirlatici(akis, kanal, baslik, bas))
            }
            // Oynatıcı tercihleri — oto/ab/aa eksikse mevcut değer korunur; sd/ad dosyadaki değeri alır (null dahil).
            kok.metin("oto")?.let { otomatikOynat = it == "1" }
            kok.sayi("ab")?.let { altyaziBoyut = it }
            kok.sayi("aa")?.let { altyaziArka = it }
            sesDili = kok.metin("sd")
            altyaziDili = kok.metin("ad")
        }
    }

    /** Altyazı stili: boyut veya arka planı güncelle. */
    fun altyaziStili(boyut: Int = altyaziBoyut, arka: Int = altyaziArka) {
        // Because the defaults are the current values, a caller can change one part only:
        // altyaziStili(arka = 2) keeps the size.
        altyaziBoyut = boyut
        altyaziArka = arka
        ayarDegisti()
    }

    /** Varsayılan ses/altyazı dili (null = otomatik). */
    fun dilTercihi(sesDilim: String? = sesDili, altyaziDilim: String? = altyaziDili) {
        // Passing null explicitly stores automatic selection, because the defaults are used only
        // for omitted arguments.
        sesDili = sesDilim
        altyaziDili = altyaziDilim
        ayarDegisti()
    }

    /** Son aramalara ekle (tekrar etmez, en çok 6). */
    fun aramaEkle(metin: String) {
        // The query is trimmed first, so " a " becomes "a", which is under two characters and
        // ignored.
        val q = metin.trim(); if (q.length < 2) return
        // Removing before inserting moves a repeated search to the front instead of duplicating
        // it.
        sonAramalar.remove(q)
        sonAramalar.add(0, q)
        // With six entries stored, a new query pushes the oldest, at the end, out.
        while (sonAramalar.size > 6) sonAramalar.removeAt(sonAramalar.lastIndex)
        kaydet()
    }

    /** Ayar değiştiğinde son-kazanır işaretle + kaydet. */
    fun ayarDegisti() { ayarZamani = System.currentTimeMillis(); kaydet() }


    // ── Favoriler ─────────────────────────────────────────────────────────
    /** Bir kanalı favoriye ekle/çıkar. */
    fun favoriDegistir(id: Int) {
        // remove returns false when the id was absent, so one call toggles. The stamp is written
        // in both directions, so a removal also propagates in sync.
        if (!favoriKanallar.remove(id)) favoriKanallar.add(id)
        degisimler["f:$id"] = System.currentTimeMillis()
        kaydet()
    }
    /** Kanal favori mi? */
    fun favoriMi(id: Int): Boolean = id in favoriKanallar

    // ── İzleme (devam) ────────────────────────────────────────────────────
    /** Yarıda kalan izlemeler; dizi/film başına tek kayıt. */
    fun devamEdilenler(): ArrayList<Izleme> {
        val degerler = ArrayList<Izleme>()
        for (iz in izlemeler.values) {
            // Only unfinished entries watched past 30 seconds count. For example, konumMs 25_000
            // is left out.
            if (!iz.bitti && iz.konumMs > 30_000L) degerler.add(iz)
        }
        // Sorting newest first makes the first entry seen for a series its most recent episode,
        // which the dedup loop then keeps.
        val devamEden = degerler.sortedByDescending { it.zaman }

        val gorulenDizi = HashSet<Int>()
        val aktifSatirlar = ArrayList<Izleme>()
        for (o in devamEden) {
            // The grouping key is the series id. Otherwise it is the negated film id, so film 5
            // (-5) and series 5 (5) stay apart. Otherwise it is the negated hash code of the
            // record.
            val anahtar = o.diziId ?: -(o.filmId ?: o.hashCode())
            if (gorulenDizi.add(anahtar)) aktifSatirlar.add(o)
        }
        return aktifSatirlar
    }

    /** Bir dizinin en son izlenen bölümü. */
    fun diziSonIzleme(diziId: Int): Izleme? {
        // Finished episodes are included, unlike in devamEdilenler.
        return izlemeler.values.filter { it.diziId == diziId }.maxByOrNull { it.zaman }
    }

    /** Duyuruyu okundu olarak işaretle. */
    fun duyuruOkundu(id: String) { if (id !in okunanDuyurular) { okunanDuyurular.add(id); kaydet() } }

    // ── Hatırlatıcılar ────────────────────────────────────────────────────
    fun hatirlaticiSil(h: Hatirlatici) { hatirlaticilar.remove(h); kaydet() }

    /** Aynı yayın ve başlangıç zamanı için hatırlatıcı var mı? */
    fun hatirlaticiVarMi(bas: Long, akis: Int): Boolean = hatirlaticilar.any { it.akisId == akis && it.bas == bas }

    // ── Eşitleme ──────────────────────────────────────────────────────────
    /** Eşitleme belgesi: favori, gizli, liste, izleme, değişim zamanları ve ayarlar. */
    fun belge(): JsonObject = buildJsonObject {
        putJsonArray("favori") { favoriKanallar.forEach { add(it) } }
        putJsonArray("gizli") { gizliKanallar.forEach { add(it) } }
        putJsonArray("listem") {
            listem.forEach { oge ->
                addJsonObject {
                    put("t", oge.tur)
                    put("i", oge.id)
                    put("a", oge.ad)
                    put("f", oge.afis)
                    put("y", oge.yil)
                    put("e", oge.eklenme)
                }
            }
        }
        putJsonArray("izleme") {
            izlemeler.values.forEach { iz -> addJsonObject { izlemeYazJson(this, iz) } }
        }
        // Stamps travel even for items no longer in any array, so a removal on one device can
        // still beat an older add on another.
        putJsonObject("degisim") { degisimler.forEach { (k, v) -> put(k, v) } }
        put("ayarZaman", ayarZamani)
        putJsonObject("ayar") {
            put("oto", if (otomatikOynat) "1" else "0")
            put("ab", altyaziBoyut)
            put("aa", altyaziArka)
            put("sd", sesDili)
            put("ad", altyaziDili)
            put("ac", if (acilisSonKanal) "1" else "0")
            put("ob", if (otoBaglan) "1" else "0")
            put("kn", if (kanalNumarasi) "1" else "0")
            put("ar", arabellek)
            put("ha", if (hatirlatmaAcik) "1" else "0")
        }
    }

    /**
     * Uzak belgeyi yerel durumla birleştir: izlemede daha yeni kayıt kazanır; favori, gizli ve
     * listede daha yeni değişim zamanı kazanır; ayarlar daha yeni ayar zamanıyla alınır.
     */
    fun birlestir(uzak: JsonObject) {
        (uzak["izleme"] as? JsonArray).orEmpty().forEach { je ->
            val o = je as? JsonObject ?: return@forEach
            // Records with no key are dropped. An existing record is replaced only by a strictly
            // newer zaman, so on equal times the local copy stays.
            val izleme = izlemeOku(o) ?: return@forEach
            val mevcut = izlemeler[izleme.anahtar]
            if (mevcut != null && izleme.zaman <= mevcut.zaman) return@forEach
            izlemeler[izleme.anahtar] = izleme
        }
        val uzakDegisim = (uzak["degisim"] as? JsonObject).sayiAlanlari()

        // Uzak değişim zamanı yereldekinden yeniyse uzak taraf kazanır.
        fun kazanir(anahtar: String): Boolean = (uzakDegisim[anahtar] ?: 0L) > (degisimler[anahtar] ?: 0L)

        // Walks the union of remote and local ids. If the remote stamp is newer, presence on the
        // remote decides. Otherwise a remote-only id is added only when the local side never
        // stamped it. Example: local removed 7 at t=200 and the remote has 7 stamped at 100, so 7
        // stays removed. With a remote stamp of 300 it returns.
        fun birlestirKume(alan: String, onek: String, liste: MutableList<Int>) {
            val uzakKume = (uzak[alan] as? JsonArray).orEmpty()
                .mapNotNull { (it as? JsonPrimitive)?.content?.toIntOrNull() }.toSet()
            for (id in uzakKume + liste.toSet()) {
                if (kazanir("$onek:$id")) {
                    liste.remove(id)
                    if (id in uzakKume) liste.add(id)
                } else if (id in uzakKume && id !in liste && !degisimler.containsKey("$onek:$id")) {
                    liste.add(id)
                }
            }
        }

        birlestirKume("favori", "f", favoriKanallar)
        birlestirKume("gizli", "g", gizliKanallar)

        // Parsed with the same rules as in init, so malformed remote entries are ignored.
        val uzakListe = (uzak["listem"] as? JsonArray).orEmpty().mapNotNull { je ->
            val o = je as? JsonObject ?: return@mapNotNull null
            val tur = o.metin("t") ?: return@mapNotNull null
            val id = o.sayi("i") ?: return@mapNotNull null
            ListeOgesi(tur, id, o.metin("a").orEmpty(), o.metin("f"), o.sayi("y"), o.uzun("e") ?: 0L)
        }
        for (oge in uzakListe) {
            val anahtar = "l:${oge.tur}:${oge.id}"
            // Present locally already: nothing to add, and removal is handled in the next loop.
            if (listem.any { it.tur == oge.tur && it.id == oge.id }) continue
            // A local stamp that is at least as new means a local decision, most likely a removal,
            // which the remote copy does not overturn.
            if (!kazanir(anahtar) && degisimler.containsKey(anahtar)) continue
            listem.add(oge)
        }
        // Iterates a copy because items are removed inside the loop. A local item goes only when
        // the remote stamped it later and does not contain it.
        for (oge in listem.toList()) {
            if (kazanir("l:${oge.tur}:${oge.id}") && uzakListe.none { it.tur == oge.tur && it.id == oge.id }) {
                listem.remove(oge)
            }
        }
        // Newest additions first. Items lacking e (0) sink to the end.
        listem.sortByDescending { it.eklenme }

        // Stamps are merged only after the decisions above, which therefore compare against the
        // pre-merge local values. Each key keeps the larger time.
        uzakDegisim.forEach { (k, v) -> if (v > (degisimler[k] ?: 0L)) degisimler[k] = v }

        val ayar = uzak["ayar"] as? JsonObject
        // A missing or non-numeric remote time reads as 0, which never beats the local time.
        val uzakAyarZamani = (uzak["ayarZaman"] as? JsonPrimitive)?.content?.toLongOrNull() ?: 0L
        if (ayar != null && uzakAyarZamani > ayarZamani) {
            ayar.metin("oto")?.let { otomatikOynat = it == "1" }
            ayar.sayi("ab")?.let { altyaziBoyut = it }
            ayar.sayi("aa")?.let { altyaziArka = it }
            // The languages are taken as sent, including null, while the other keys are applied
            // only when present.
            sesDili = ayar.metin("sd")
            altyaziDili = ayar.metin("ad")
            ayar.metin("ac")?.let { acilisSonKanal = it == "1" }
            ayar.metin("ob")?.let { otoBaglan = it == "1" }
            ayar.metin("kn")?.let { kanalNumarasi = it == "1" }
            ayar.sayi("ar")?.let { arabellek = it }
            ayar.metin("ha")?.let { hatirlatmaAcik = it == "1" }
            // Taking over the remote time makes a later merge of the same document a no-op for
            // settings.
            ayarZamani = uzakAyarZamani
        }
        kaydet()
    }

    // ── Kalıcılık ─────────────────────────────────────────────────────────
    private var kayitIsi: Job? = null

    /** 800 ms bekleyip durumu diske yazar; yeni çağrı bekleyen kaydı iptal eder. */
    fun kaydet() {
        // Debounce: calls at 0 ms and 500 ms cancel the first job and produce one write at about
        // 1300 ms.
        kayitIsi?.cancel()
        kayitIsi = kapsam.launch {
            delay(800)
            // The text is built after the delay, so the write holds the state as of that moment,
            // not as of the call.
            val metin = jsonYap()
            yaz(metin)
        }
    }

    /** Verilen metni beklemeden diske yazar. */
    fun kaydetHemen() {
        // The snapshot is taken at once, before launching. A pending kaydet job is left running
        // and writes its own later snapshot.
        val metin = jsonYap()
        kapsam.launch { yaz(metin) }
    }

    // Önce geçici dosyaya yazıp sonra yerine taşır.
    private suspend fun yaz(metin: String) = withContext(Dispatchers.IO) {
        try {
            // Writing to a ".yeni" sibling and then renaming keeps the partly written text out of
            // the target file while writing. IOExceptions are dropped without a signal.
            val tmp = File(dosya.path + ".yeni")
            tmp.writeText(metin)
            tmp.renameTo(dosya)
        } catch (e: IOException) {
        }
    }

    /**
     * Full local format read back by init: it has the same keys, settings at top level, and also
     * carries searches, reminders, announcements and devices.
     */
    fun jsonYap(): String = buildJsonObject {
        putJsonArray("favori") { favoriKanallar.forEach { add(it) } }
        putJsonArray("listem") {
            listem.forEach { oge ->
                addJsonObject {
                    put("t", oge.tur)
                    put("i", oge.id)
                    put("a", oge.ad)
                    put("f", oge.afis)
                    put("y", oge.yil)
                    put("e", oge.eklenme)
                }
            }
        }
        putJsonArray("izleme") {
            izlemeler.values.forEach { iz ->
                add(
                    buildJsonObject {
                        izlemeYazJson(this, iz)
                    },
                )
            }
        }
        putJsonObject("degisim") { degisimler.forEach { (k, v) -> put(k, v) } }
        put("ayarZaman", ayarZamani)
        putJsonArray("okunan") { okunanDuyurular.forEach { add(JsonPrimitive(it)) } }
        putJsonArray("cihazlar") { bilinenCihazlar.forEach { add(JsonPrimitive(it)) } }
        put("ac", if (acilisSonKanal) "1" else "0")
        put("ob", if (otoBaglan) "1" else "0")
        put("kn", if (kanalNumarasi) "1" else "0")
        put("ar", arabellek)
        put("og", if (otoGuncelle) "1" else "0")
        put("or", if (otoRapor) "1" else "0")
        put("ea", if (esitlemeAcik) "1" else "0")
        put("ha", if (hatirlatmaAcik) "1" else "0")
        put("bs", bildirimSoruldu)
        put("se", sonEsitleme)
        put("dk", devamKapatilan)
        putJsonArray("arama") { sonAramalar.forEach { add(JsonPrimitive(it)) } }
        putJsonArray("gizli") { gizliKanallar.forEach { add(it) } }
        putJsonArray("hatir") {
            hatirlaticilar.forEach { h ->
                addJsonObject {
                    put("i", h.akisId)
                    put("k", h.kanalAdi)
                    put("b", h.baslik)
                    put("t", h.bas)
                }
            }
        }
        put("oto", if (otomatikOynat) "1" else "0")
        put("ab", altyaziBoyut)
        put("aa", altyaziArka)
        put("sd", sesDili)
        put("ad", altyaziDili)
    }.toString()

    /** İzleme kaydını JSON nesnesine yaz. */
    fun izlemeYazJson(b: JsonObjectBuilder, iz: Izleme) {
        // These short keys must match those read by izlemeOku, so a new field has to be added in
        // both places.
        b.put("k", iz.anahtar)
        b.put("b", iz.baslik)
        b.put("s", iz.altBaslik)
        b.put("f", iz.afis)
        b.put("p", iz.konumMs)
        b.put("d", iz.sureMs)
        b.put("z", iz.zaman)
        b.put("fi", iz.filmId)
        b.put("di", iz.diziId)
        b.put("bi", iz.bolumId)
        b.put("ci", iz.cihazId)
        b.put("ca", iz.cihazAdi)
        b.put("ct", iz.cihazTuru)
    }

    /**
     * izlemeOku lives here so that init and birlestir use one parser for both the file and remote
     * documents.
     */
    companion object {
        /** JSON nesnesinden izleme kaydı oku; anahtar yoksa null. */
        fun izlemeOku(o: JsonObject): Izleme? {
            // Only the key is required. Text fields fall back to empty or null, and times and
            // positions fall back to 0.
            val anahtar = o.metin("k") ?: return null
            return Izleme(
                anahtar = anahtar,
                baslik = o.metin("b").orEmpty(),
                altBaslik = o.metin("s"),
                afis = o.metin("f"),
                konumMs = o.uzun("p") ?: 0L,
                sureMs = o.uzun("d") ?: 0L,
                zaman = o.uzun("z") ?: 0L,
                filmId = o.sayi("fi"), diziId = o.sayi("di"), bolumId = o.sayi("bi"),
                cihazId = o.metin("ci"), cihazAdi = o.metin("ca"), cihazTuru = o.metin("ct"),
            )
        }
    }

    // ── Listem ────────────────────────────────────────────────────────────
    /** Öğe listedeyse çıkar, değilse başa ekle; "l:<tur>:<id>" damgası eşitlemede taşınır. */
    fun listeDegistir(oge: ListeOgesi) {
        // removeAll returns true when any matching entry was removed. Otherwise the item is
        // inserted at the front. The stamp is written either way so the change wins later merges.
        if (!listem.removeAll { it.tur == oge.tur && it.id == oge.id }) listem.add(0, oge)
        degisimler["l:${oge.tur}:${oge.id}"] = System.currentTimeMillis()
        kaydet()
    }

    /** Öğe listede mi? */
    fun listedeMi(tur: String, id: Int): Boolean = listem.any { it.tur == tur && it.id == id }

    /** Oynatıcıda seçilen altyazı dili tercih olur; "kapali" altyazıyı kapatır. */
    fun altyaziSecildi(dil: String?, @Suppress("UNUSED_PARAMETER") sira: Int) = dilTercihi(altyaziDilim = dil.takeUnless { it == "kapali" })
}
