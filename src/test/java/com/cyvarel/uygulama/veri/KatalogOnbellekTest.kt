/*
 * Round-trips catalog lists through s.katalog's disk cache, then checks what reading does with
 * stale, foreign, absent and truncated files. yaz takes the account, a list name, categories,
 * items and a writer lambda. oku takes the same account and name plus a reader lambda, and returns
 * the categories, the list and an eski flag. The helpers below supply those lambdas, so each item
 * type's satirYaz output is read back by VeriDonusturucu.
 */
package com.cyvarel.uygulama.veri

import androidx.test.core.app.ApplicationProvider
import com.cyvarel.uygulama.Servisler
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KatalogOnbellekTest {
    private val s = Servisler(ApplicationProvider.getApplicationContext())
    private val h = Hesap("http://127.0.0.1:1", "demo", "demo123")
    private val kategoriler = listOf(Kategori("10", "Yerli Filmler"), Kategori("11", "Yabancı"))
    private val filmler = listOf(
        Film(201, "Kış Masalı", "http://x/f.png", "10", 7.8f, 2021, 1710000000L, "4K", true, false, "mkv"),
        Film(203, "Son Tren", null, null, null, null, 0L, null, false, true, "mp4"),
    )

    /**
     * The number picks the decoder, and the loops pass 1 for kanallar, 2 for filmler and 3 for
     * diziler. The !! turns a null decode into a test failure.
     */
    private fun okuyucu(kimlik: Int): (DataInputStream) -> Any = { VeriDonusturucu(kimlik)(it)!! }
    private fun yazici(): (DataOutputStream, Any) -> Unit = { o, x ->
        when (x) { is Kanal -> x.satirYaz(o); is Film -> x.satirYaz(o); is Dizi -> x.satirYaz(o) }
    }
    /**
     * Searches all of cacheDir for "<ad>.bin". single fails unless exactly one such file exists.
     */
    private fun dosya(ad: String): File = s.uygulama.cacheDir.walk().single { it.name == "$ad.bin" }

    @Test
    fun katalogDiskeYazilipGeriOkunur() = runBlocking {
        val kanallar = listOf(Kanal(101, 1, "TR: Ekran 1 HD", "http://x/k.png", "1", true), Kanal(102, 2, "Anadolu", null, null, false))
        val diziler = listOf(
            Dizi(301, "Kuzey Rüzgarı", "http://x/d.png", "20", 7.9f, 2019, 1711000000L, "Full HD", false, true, "Özet", "Deniz Ak", "Dram", "http://x/a.png"),
            Dizi(302, "Mahalle", null, null, null, null, 0L, null, true, false, "", "", "", null),
        )
        // The sample items mix nulls, zero times and both boolean values, so optional fields are
        // written and read back in both states.
        for ((ad, liste, kimlik) in listOf(Triple("kanallar", kanallar, 1), Triple("filmler", filmler, 2), Triple("diziler", diziler, 3))) {
            s.katalog.yaz(h, ad, kategoriler, liste, yazici())
            val kayit = s.katalog.oku(h, ad, okuyucu(kimlik))!!
            assertEquals(kategoriler, kayit.kategoriler)
            assertEquals(liste, kayit.liste)
            assertFalse(kayit.eski)
        }
    }

    @Test
    fun eskiBaskaHesapVeBozukDosya() = runBlocking {
        s.katalog.yaz(h, "filmler", kategoriler, filmler, yazici())
        // Saved seven hours ago: still read, but marked stale so the app refreshes it.
        RandomAccessFile(dosya("filmler"), "rw").use { it.seek(4); it.writeLong(System.currentTimeMillis() - 7 * 3_600_000L) }
        val eski = s.katalog.oku(h, "filmler", okuyucu(2))!!
        assertTrue(eski.eski)
        assertEquals(filmler, eski.liste)
        // Another account of the same server has its own cache; a list never saved gives null.
        assertNull(s.katalog.oku(h.copy(kullanici = "eski"), "filmler", okuyucu(2)))
        assertNull(s.katalog.oku(h, "diziler", okuyucu(3)))
        // A cut-off file is deleted and read as missing.
        val f = dosya("filmler")
        // Cutting the last 9 bytes leaves the file ending partway through its data.
        f.writeBytes(f.readBytes().copyOf(f.length().toInt() - 9))
        assertNull(s.katalog.oku(h, "filmler", okuyucu(2)))
        assertFalse(f.exists())
    }
}
