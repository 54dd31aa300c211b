/*
 * Runs the backend client in the service container against one shared fake server. It covers
 * remote settings, the device limit, one-time transfer codes, sync, error reports and failover
 * between backend addresses. Each test writes the address list into the "arkaUc" preference, and
 * the client reads it from there. Tests then check both the returned values and what the client
 * saved back into preferences, such as the last settings text and the address that answered.
 */
package com.cyvarel.uygulama.veri

import androidx.test.core.app.ApplicationProvider
import com.cyvarel.uygulama.SahteSunucular
import com.cyvarel.uygulama.XsTvUygulama
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The server is shared by all tests in the class, so each test uses its own username to keep
 * device and sync data apart.
 */
@RunWith(RobolectricTestRunner::class)
class ArkaUcIstemciTest {
    companion object {
        private lateinit var sunucu: SahteSunucular
        /**
         * The server starts with a device limit of 3, which cihazSiniriVeCihazCikarma expects.
         */
        @JvmStatic @BeforeClass fun basla() { sunucu = SahteSunucular("--sinir", "3") }
        @JvmStatic @AfterClass fun dur() = sunucu.close()
    }

    private val s = ApplicationProvider.getApplicationContext<XsTvUygulama>().servisler
    private val prefs get() = s.depo.ayarlar

    /**
     * Stores the addresses as one comma-joined string. commit writes it synchronously, before the
     * next client call reads it.
     */
    private fun arkaUc(vararg adres: String) = prefs.edit().putString("arkaUc", adres.joinToString(",")).commit()
    private suspend fun anahtar(kullanici: String) = s.hesapAnahtari(Hesap(sunucu.xtream, kullanici, "sifre"), "cyvarel")

    /**
     * Every test starts with only the live backend in the list.
     */
    @Before fun ayarla() { arkaUc(sunucu.arkaUc) }

    @Test
    fun uzakAyarArkaUctanAlinir() = runBlocking {
        val ayar = s.arkaUc.ayar()!!
        assertEquals(listOf(sunucu.xtream), ayar.sunucular)
        assertEquals(10, ayar.surum!!.kod)
        assertEquals(listOf("hosgeldin-1", "bakim-1"), ayar.duyurular.map { it.id })
        // The text is kept for the next start, and the address that answered is remembered.
        assertEquals(ayar, ayarCoz(prefs.getString("sonAyar", null)!!))
        assertEquals(sunucu.arkaUc, prefs.getString("arkaUcCalisan", null))
    }

    @Test
    fun ayarIcinSiradakiAdresDenenir() = runBlocking {
        val olu = SahteSunucular.oluAdres()
        arkaUc(olu, sunucu.arkaUc)
        assertEquals(listOf(sunucu.xtream), s.arkaUc.ayar()!!.sunucular)
        assertEquals(sunucu.arkaUc, prefs.getString("arkaUcCalisan", null))
        // The address that answered is moved to the front of the stored address list.
        assertEquals(sunucu.arkaUc, s.depo.arkaUcAdresleri.first())
        // Nothing answers: no settings, and the saved ones stay.
        val onceki = prefs.getString("sonAyar", null)
        // Forgetting the remembered working address leaves only the dead address to try.
        prefs.edit().remove("arkaUcCalisan").commit()
        arkaUc(olu)
        assertNull(s.arkaUc.ayar())
        assertEquals(onceki, prefs.getString("sonAyar", null))
    }

    @Test
    fun cihazSiniriVeCihazCikarma() = runBlocking {
        val a = anahtar("cihaz")
        val ben = s.depo.cihazId
        suspend fun kaydet(id: String) = s.arkaUc.cihazKaydet(a, "ozet", id, s.cihazAdi, if (s.tvMi) "tv" else "telefon")
        // Three registrations succeed, including this device's own id. The fourth returns Sinir,
        // which lists the registered devices in order.
        for (id in listOf(ben, "ikinci", "ucuncu")) assertEquals(CihazSonucu.Tamam.INSTANCE, kaydet(id))
        val sinir = kaydet("dorduncu") as CihazSonucu.Sinir
        assertEquals(3, sinir.sinir)
        assertEquals(listOf(ben, "ikinci", "ucuncu"), sinir.cihazlar.map { (it as Cihaz).id })
        // The last field is copied from the response, so only the id, name and type "telefon" are
        // compared.
        assertEquals(Cihaz(ben, s.cihazAdi, "telefon", (sinir.cihazlar[0] as Cihaz).son), sinir.cihazlar[0])
        assertTrue(s.arkaUc.cihazCikar(a, "ikinci"))
        assertEquals(CihazSonucu.Tamam.INSTANCE, kaydet("dorduncu"))
        // Removing "ikinci" frees a slot, so "dorduncu" fits and the list becomes ben, ucuncu,
        // dorduncu.
        assertEquals(listOf(ben, "ucuncu", "dorduncu"), s.arkaUc.cihazListesi(a)!!.map { it.id })
        assertEquals(emptyList<Cihaz>(), s.arkaUc.cihazListesi(anahtar("baska")))
    }

    @Test
    fun tasimaKoduBirKezAlinir() = runBlocking {
        val kod = "042137"
        val belge = """{"hesap":{"sunucu":"${sunucu.xtream}","kullanici":"demo","sifre":"demo123"},"kutuphane":{}}"""
        // The lookup key is the lowercase hex SHA-256 of the fixed prefix plus the code.
        val kodOzeti = MessageDigest.getInstance("SHA-256").digest("xstv-tasima|$kod".toByteArray()).joinToString("") { "%02x".format(it) }
        val (tuz, veri) = Tasima.sifrele(kod, belge)
        assertTrue(s.arkaUc.tasimaOlustur(kodOzeti, tuz, veri))
        val (alinanTuz, alinanVeri) = s.arkaUc.tasimaAl(kodOzeti)!!
        assertEquals(belge, Tasima.coz(kod, alinanTuz, alinanVeri))
        // A second fetch with the same hash returns null, so a transfer can be collected only
        // once.
        assertNull(s.arkaUc.tasimaAl(kodOzeti))
    }

    @Test
    fun esitlemeGonderilipAlinir() = runBlocking {
        val a = anahtar("esitleme")
        val belge = Json.parseToJsonElement("""{"favoriler":[101,103],"izlemeler":{"film:201":{"konum":61000}}}""") as JsonObject
        // Before the first upload, nothing is stored for this account.
        assertNull(s.arkaUc.esitlemeAl(a))
        assertTrue(s.arkaUc.esitlemeGonder(a, belge))
        assertEquals(belge, s.arkaUc.esitlemeAl(a))
    }

    @Test
    fun hataRaporuKodlaYanitlanir() = runBlocking {
        val kod = s.arkaUc.hataGonder(s.cihazAdi, "Android 15 (robolectric)", "hata", "java.lang.IllegalStateException\n\tat x")
        // Passes only if the reply code is "H-" followed by six uppercase hex digits; the code is
        // also the failure message.
        assertTrue("$kod", kod!!.matches(Regex("H-[0-9A-F]{6}")))
    }

    @Test
    fun arkaUcAdresleriSirayla() = runBlocking {
        val olu = SahteSunucular.oluAdres()
        val a = anahtar("sira")
        // The first address refuses: the call goes on to the next and remembers it.
        arkaUc(olu, sunucu.arkaUc)
        assertEquals(emptyList<Cihaz>(), s.arkaUc.cihazListesi(a))
        // After failing over, the address that answered is first and the dead one is moved behind
        // it.
        assertEquals(listOf(sunucu.arkaUc, olu), s.depo.arkaUcAdresleri)
        // No backend reachable: every call gives its failure value instead of throwing.
        prefs.edit().remove("arkaUcCalisan").commit()
        arkaUc(olu)
        // With nothing reachable, each call returns its failure value, so the arguments do not
        // matter here.
        assertEquals(CihazSonucu.Ulasilamadi.INSTANCE, s.arkaUc.cihazKaydet(a, "ozet", "id", "ad", "telefon"))
        assertNull(s.arkaUc.cihazListesi(a))
        assertFalse(s.arkaUc.cihazCikar(a, "id"))
        assertFalse(s.arkaUc.tasimaOlustur(a, "tuz", "veri"))
        assertNull(s.arkaUc.tasimaAl(a))
        assertFalse(s.arkaUc.esitlemeGonder(a, JsonObject(emptyMap())))
        assertNull(s.arkaUc.esitlemeAl(a))
        assertNull(s.arkaUc.hataGonder("c", "a", "n", "i"))
    }
}
