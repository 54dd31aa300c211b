/*
 * Runs the app's Xtream client, settings fetch and HTTP client against SahteSunucular, a fake
 * server started once for the class and closed after it. Tests cover login outcomes, category and
 * list parsing with their fallbacks, short EPG decoding, movie and series details, and whether
 * built playback URLs serve media bytes. The services come from the application object, so all
 * tests share them. eksikVeGecersizAlanKurallari starts a second server with its own data file.
 */
package com.cyvarel.uygulama.veri

import androidx.test.core.app.ApplicationProvider
import com.cyvarel.uygulama.SahteSunucular
import com.cyvarel.uygulama.XsTvUygulama
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XtreamIstemciTest {
    companion object {
        private lateinit var sunucu: SahteSunucular
        /**
         * These flags make the served settings report erisim "acik" with ortak/ortak123, which
         * ayardakiSunucuyaAcikHesaplaGirilir logs in with.
         */
        @JvmStatic @BeforeClass fun basla() { sunucu = SahteSunucular("--erisim", "acik", "--acik-kullanici", "ortak", "--acik-sifre", "ortak123") }
        @JvmStatic @AfterClass fun dur() = sunucu.close()
    }

    private val s = ApplicationProvider.getApplicationContext<XsTvUygulama>().servisler
    private val x get() = sunucu.xtream
    private val h get() = Hesap(x, "demo", "demo123")

    /** The settings the backend serves, fetched the way the app does at start. */
    private suspend fun ayar(): UzakAyar {
        // commit writes synchronously, so s.arkaUc.ayar() sees the fake backend address on the
        // next line. The !! fails the test if no settings come back.
        s.depo.ayarlar.edit().putString("arkaUc", sunucu.arkaUc).commit()
        return s.arkaUc.ayar()!!
    }

    /**
     * Runs a blocking GET, with a Range header only when aralik is given. Returns status code,
     * content type as text and the whole body; use closes the response.
     */
    private fun indir(adres: String, aralik: String? = null) =
        s.http.newCall(Request.Builder().url(adres).apply { aralik?.let { header("Range", it) } }.build()).execute()
            .use { Triple(it.code, it.body!!.contentType().toString(), it.body!!.bytes()) }

    @Test
    fun ayardakiSunucuyaAcikHesaplaGirilir() = runBlocking {
        val ayar = ayar()
        assertEquals("acik", ayar.erisim)
        assertEquals(GirisSonucu.Tamam(Hesap(x, "ortak", "ortak123")), s.xtream.girisYap(ayar.sunucular, ayar.acikKullanici, ayar.acikSifre))
    }

    @Test
    fun girisVeHesapHatalari() = runBlocking<Unit> {
        val olu = SahteSunucular.oluAdres()
        assertEquals(GirisSonucu.YanlisBilgi, s.xtream.girisYap(listOf(x), "demo", "yanlis"))
        // Ulasilamadi is the result when no address in the list works: here one is dead and one is
        // not a URL.
        assertEquals(GirisSonucu.Ulasilamadi, s.xtream.girisYap(listOf(olu, "adres değil"), "demo", "demo123"))
        // An unreachable server is skipped; the next one's address is kept without the trailing '/'.
        assertEquals(GirisSonucu.Tamam(h), s.xtream.girisYap(listOf(olu, "$x/"), "demo", "demo123"))
        // Lists for refused credentials or an unreachable server fail with IOException, which the screens catch.
        assertThrows(IOException::class.java) { runBlocking { s.xtream.canliKanallar(h.copy(sifre = "yanlis")) } }
        // Each call is wrapped in runBlocking because assertThrows takes a plain lambda and these
        // functions suspend.
        assertThrows(IOException::class.java) { runBlocking { s.xtream.filmler(Hesap(olu, "demo", "demo123")) } }
        // An expired account (auth 1, status "Expired") is refused like wrong credentials.
        assertEquals(GirisSonucu.YanlisBilgi, s.xtream.girisYap(listOf(x), "eski", "eski123"))
    }

    @Test
    fun canliKanallarKategorilerVeYakinAkis() = runBlocking {
        assertEquals(listOf(Kategori("1", "Ulusal"), Kategori("2", "Haber"), Kategori("3", "Spor")),
            s.xtream.kategoriler(h, "get_live_categories"))
        val kanallar = s.xtream.canliKanallar(h)
        assertEquals(listOf(101, 102, 103, 104, 105, 106), kanallar.map { it.akisId })
        assertEquals(Kanal(101, 1, "TR: Ekran 1 HD", "$x/img/kanal1.png", "1", true), kanallar[0])
        assertEquals(Kanal(104, 4, "|TR| Gündem 24", "$x/img/kanal4.png", "2", false), kanallar[3])
        // Short EPG: titles and descriptions come Base64-encoded, times in seconds.
        val akis = s.xtream.yakinAkis(h, 101, 3)
        assertEquals(3, akis.size)
        assertTrue(akis[0].toString(), akis[0].simdiMi())
        assertEquals(listOf(1_800_000L), akis.map { it.bit - it.bas }.distinct())
        assertEquals(akis.drop(1).map { it.bas }, akis.dropLast(1).map { it.bit })
        // A title decoded wrongly looks up null here and fails the comparison with its
        // description.
        val programlar = mapOf("Sabah Kuşağı" to "Güne canlı başlangıç.", "Yemek Zamanı" to "Kolay tarifler.",
            "Öğle Haberleri" to "Günün özeti.", "Aile Dizisi" to "Yeni bölüm.")
        akis.forEach { assertEquals(programlar[it.baslik], it.aciklama) }
    }

    @Test
    fun filmVeDiziListelerindeAdlarCozulur() = runBlocking {
        assertEquals(listOf("Yerli Filmler", "Yabancı Filmler", "4K Sinema"), s.xtream.kategoriler(h, "get_vod_categories").map { it.ad })
        assertEquals(listOf("20", "21"), s.xtream.kategoriler(h, "get_series_categories").map { it.id })
        fun afis(ad: String) = "$x/img/$ad.png"
        // Movie 203 shows that a missing rating and missing quality both come back as null.
        assertEquals(
            listOf(
                Film(201, "Kış Masalı", afis("film1"), "10", 7.8f, 2021, 1710000000L, "4K", false, false, "mp4"),
                Film(202, "Sessiz Vadi", afis("film2"), "11", 6.9f, 2019, 1710100000L, "Full HD", true, false, "mkv"),
                Film(203, "Son Tren", afis("film3"), "10", null, 2016, 1710200000L, null, false, false, "mp4"),
                Film(204, "Uzak Yıldızlar", afis("film4"), "12", 8.2f, 2023, 1710300000L, "4K", false, true, "mp4"),
                Film(205, "Deniz Feneri", afis("film5"), "10", 7.1f, 2018, 1710400000L, "Full HD", false, false, "mp4"),
                Film(206, "Gece Yarısı", afis("film6"), "12", 5.4f, 2020, 1710500000L, "4K", true, false, "mkv"),
            ),
            s.xtream.filmler(h),
        )
        val diziler = s.xtream.diziler(h)
        assertEquals(Dizi(301, "Kuzey Rüzgarı", afis("dizi1"), "20", 7.9f, 2019, 1711000000L, null, false, false,
            "Karadeniz'de bir ailenin hikâyesi.", "Deniz Ak, Selin Ay", "Dram", afis("arka1")), diziler[0])
        // Year from releaseDate when the name has none; rating with a comma; subtitle flag from the name.
        assertEquals(listOf(Triple("Mahalle", 2021, 6.5f), Triple("Kayıp Şehir", 2022, 8.4f)), diziler.drop(1).map { Triple(it.ad, it.yil, it.puan) })
        assertTrue(diziler[2].altyazili)
    }

    @Test
    fun eksikVeGecersizAlanKurallari() = runBlocking {
        // The data gives the second server edge cases: blank names, a malformed programmes entry,
        // unusable ratings and years, an empty extension, a non-numeric stream id, and series
        // dates in two formats.
        val veri = File.createTempFile("xtream", ".json").apply {
            deleteOnExit()
            writeText("""{"accounts":[{"username":"demo","password":"demo123","status":"Active","exp_days":null,"max_connections":1}],
              "live_categories":[],"vod_categories":[],"series_categories":[],
              "live":[{"stream_id":7,"name":" ","category_id":"1","programmes":[["a","b"]]}],
              "vod":[{"stream_id":42,"name":" ","category_id":"1","rating":"yok","year":"1900","added":"dün","container_extension":""},
                {"stream_id":43,"name":"[DE] Film (2005) FHD","category_id":"1","rating":"0,0","year":"1850","container_extension":"avi"},
                {"stream_id":"x","name":"Kimliksiz","category_id":"1","container_extension":"mp4"}],
              "series":[{"series_id":9,"name":"Dizi","category_id":"2","release_date":"Ekim 2011","seasons":[]},
                {"series_id":10,"name":"Kopya (2015)","category_id":"2","releaseDate":"2020-01-01","seasons":[]}]}""")
        }
        // "[DE] Film (2005) FHD" becomes the name "Film", year 2005 and quality "Full HD", while
        // "0,0" counts as no rating. The entry with stream id "x" is left out. "Ekim 2011" still
        // yields 2011, while "Kopya (2015)" takes its year from the name over releaseDate.
        SahteSunucular("--data", veri.path).use { o ->
            val h = Hesap(o.xtream, "demo", "demo123")
            // The blank channel name becomes "Kanal 7", built from the stream id.
            assertEquals(listOf(Kanal(7, 1, "Kanal 7", null, "1", false)), s.xtream.canliKanallar(h))
            // Blank name, unusable rating, year 1900 or earlier, no extension, bad id: each has its fallback.
            assertEquals(
                listOf(
                    Film(42, "Film 42", null, "1", null, null, 0L, null, false, false, "mp4"),
                    Film(43, "Film", null, "1", null, 2005, 0L, "Full HD", false, false, "avi"),
                ),
                s.xtream.filmler(h),
            )
            // Year from the name first, else from the first date field present; an empty backdrop list gives none.
            assertEquals(listOf(2011 to null, 2015 to null), s.xtream.diziler(h).map { it.yil to it.arkaPlan })
        }
    }

    @Test
    fun filmVeDiziDetayi() = runBlocking {
        // The subtitle list holds (code, address) pairs. Movie 202 shows that a missing trailer
        // gives null.
        val film = s.xtream.filmDetayi(h, 201)!!
        assertEquals(FilmDetayi("Karla kaplı bir köyde bir öğretmenin kışı.", "Mert Kaya, Elif Şahin", "Ayşe Demir", "Dram", 97,
            "$x/img/arka1.png", "https://www.youtube.com/watch?v=XsTvFrgmn01", listOf("tr" to "$x/sub/kis-masali.srt")), film)
        assertNull(s.xtream.filmDetayi(h, 202)!!.fragman)
        // diziDetayi takes the Dizi itself, so the series is looked up in the list first.
        val dizi = s.xtream.diziler(h).first { it.id == 301 }
        val detay = s.xtream.diziDetayi(h, dizi)!!
        assertEquals(listOf(1, 2), detay.sezonlar)
        assertEquals(listOf(30111, 30112, 30113), detay.bolumler.getValue(1).map { it.id })
        // After the last season-1 episode, sonraki continues with the first episode of season 2.
        // After the last entry of sirali it gives null.
        assertEquals(Bolum(30121, 1, 2, "Kuzey Rüzgarı - S02E01 - Dönüş", 45, "mp4", "$x/img/arka1.png", "2. sezon 1. bölüm: Dönüş."),
            detay.sonraki(detay.bolumler.getValue(1).last()))
        assertNull(detay.sonraki(detay.sirali.last()))
        assertEquals("https://www.youtube.com/watch?v=kRzG1x2y3z4", detay.fragman)
    }

    @Test
    fun oynatmaAdresleriMedyaVerir() = runBlocking {
        // oynatmaAdresi builds a URL from the account, a kind ("movie", "series" or "live"), an id
        // and an extension. The requests below check that the fake server answers those URLs with
        // media.
        val filmler = s.xtream.filmler(h)
        val mp4 = filmler.first { it.uzanti == "mp4" }
        val (kod, tur, govde) = indir(s.xtream.oynatmaAdresi(h, "movie", mp4.id, mp4.uzanti))
        assertEquals(200 to "video/mp4", kod to tur)
        assertEquals("ftyp", String(govde, 4, 4))
        val mkv = filmler.first { it.uzanti == "mkv" }
        // A request for bytes 0-3 must get status 206 and exactly those four bytes.
        val parca = indir(s.xtream.oynatmaAdresi(h, "movie", mkv.id, mkv.uzanti), "bytes=0-3")
        assertEquals(206, parca.first)
        assertArrayEquals(byteArrayOf(0x1A, 0x45, 0xDF.toByte(), 0xA3.toByte()), parca.third)
        val bolum = s.xtream.diziDetayi(h, s.xtream.diziler(h).first { it.id == 302 })!!.sirali.first()
        assertEquals(200, indir(s.xtream.oynatmaAdresi(h, "series", bolum.id, bolum.uzanti)).first)
        // Live: `${sunucu}/live/${user}/${pass}/${id}.${canliBicim}`, the format from the settings.
        val canli = s.xtream.oynatmaAdresi(h, "live", s.xtream.canliKanallar(h)[0].akisId, ayar().canliBicim)
        assertEquals("$x/live/demo/demo123/101.ts", canli)
        val ts = indir(canli)
        assertEquals(200, ts.first)
        assertEquals(0x47.toByte(), ts.third[0])
    }
}
