/*
 * Tests the settings sections, moving an account with a code, cross-device sync, update
 * installation and the crash-report prompt. Composables are set directly on the compose rule
 * rather than through the activity. Each "device" is a UygulamaDurumu over an AyriBaglam with its
 * own prefixed preferences and files directory. cihaz builds one without logging in, girisli also
 * logs in and waits for the check job, and izleme writes a watch record straight into a device's
 * library. Every device talks to the same stub process started for that test.
 */
package com.cyvarel.uygulama.ui

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.cyvarel.uygulama.SahteAnahtarDeposu
import com.cyvarel.uygulama.SahteSunucular
import com.cyvarel.uygulama.Servisler
import com.cyvarel.uygulama.veri.Izleme
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Ayarlar, taşıma, eşitleme, güncelleme ve hata raporu: iki ayrı depolu uygulama örneğiyle, taklit sunuculara karşı. */
@RunWith(RobolectricTestRunner::class)
class AyarlarTasimaTest {
    @get:Rule val kural = createComposeRule()
    /**
     * Compared with AyarKayitTest, the stub is also started with "--surum-kod 11".
     */
    private val sunucular = SahteSunucular("--erisim", "hesap", "--sinir", "5", "--surum-kod", "11")

    @After fun kapat() = sunucular.close()

    /** Aynı uygulamanın ayrı dosyalı bir kopyası (başka cihaz). */
    private class AyriBaglam(taban: Context, val ad: String) : ContextWrapper(taban) {
        // Returning this keeps any lookup through the application context inside the same name
        // prefix.
        override fun getApplicationContext(): Context = this
        // For example, ad "eski" and name "xstv" give "eski_xstv".
        override fun getSharedPreferences(name: String, mode: Int) = super.getSharedPreferences("${ad}_$name", mode)
        // mkdirs makes sure the nested directory exists before anything writes into it.
        override fun getFilesDir() = File(super.getFilesDir(), ad).apply { mkdirs() }
    }

    /**
     * hazirla runs after the backend address is stored and before Servisler is built, so it can
     * place files that the instance finds at start, as cokmeKaydiSorulurVeRaporKoduGelir does with
     * its crash log.
     */
    private fun cihaz(ad: String, hazirla: (Context) -> Unit = {}): UygulamaDurumu {
        SahteAnahtarDeposu.kur()
        val b = AyriBaglam(ApplicationProvider.getApplicationContext(), ad)
        b.getSharedPreferences("xstv", 0).edit().putString("arkaUc", sunucular.arkaUc).commit()
        hazirla(b)
        // ayarYenile and then ilkEkran run to the end before the instance is returned.
        return UygulamaDurumu(Servisler(b), CoroutineScope(SupervisorJob() + Dispatchers.IO)).also { runBlocking { it.ayarYenile(); it.ilkEkran() } }
    }

    private fun girisli(ad: String, hazirla: (Context) -> Unit = {}) = cihaz(ad, hazirla).also { d ->
        d.girisYap("demo", "demo123")
        bekle { d.denetimIsi != null }
    }

    /**
     * Polls every 30 ms and idles the main looper between checks; it fails after 20 s.
     */
    private fun bekle(kosul: () -> Boolean) {
        val son = System.currentTimeMillis() + 20_000
        while (!kosul()) {
            check(System.currentTimeMillis() < son) { "koşul gerçekleşmedi" }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30)
        }
    }

    /**
     * The key is "film:<n>", the position is konum, and the device id and name are d's, with type
     * "telefon"; izleme(a, 9, 120_000) stores "film:9" at 120 000 ms in a's library.
     */
    private fun izleme(d: UygulamaDurumu, film: Int, konum: Long) = Izleme("film:$film", "Film $film", null, null, konum, 600_000,
        System.currentTimeMillis(), film, null, null, d.s.depo.cihazId, d.s.cihazAdi, "telefon").also { d.kutuphane.izlemeler[it.anahtar] = it }

    @Test
    fun ayarBolumleriCalisir() {
        // "baska" logs in first, so the account already has a second device that the "Çıkar"
        // button can remove.
        val baska = girisli("baska")
        val d = girisli("bu")
        var bolum by mutableStateOf(AyarBolumu.Genel)
        kural.setContent { XsTvTema(false, 0) { AyarSayfasiEkrani(bolum, d) } }
        // The change is applied at once, both to the scale in memory and to the stored "yazi"
        // value, with no delayed save.
        kural.onNodeWithText("Büyük").performClick()
        assertEquals(1, d.s.yaziOlcegi)
        assertEquals(1, d.s.depo.ayarlar.getInt("yazi", 0))
        bolum = AyarBolumu.Hesap
        // The device list loads asynchronously, so the button is polled for instead of being
        // tapped right away.
        kural.waitUntil(20_000) { runCatching { kural.onNodeWithText("Çıkar").assertExists() }.isSuccess }
        kural.onNodeWithText("Çıkar").performClick()
        // A null result from cihazlariGetir makes the comparison false, so a failed fetch keeps
        // the wait going.
        kural.waitUntil(20_000) { runBlocking { d.cihazlariGetir() }?.none { it.id == baska.s.depo.cihazId } == true }
        kural.onNodeWithText("Çıkış yap").performClick()
        // After logout the screen is Giris and no account is stored.
        assertEquals(Ekran.Giris, d.ekran)
        assertNull(d.s.depo.hesap)
    }

    /** Telefonda Ayarlar sekmesi: beş bölüm başlığıyla, kanal düzenleme / taşıma / duyurular kartı dahil. */
    @Test
    fun mobilAyarlarBesBolumBaslikli() {
        val d = girisli("mobil")
        kural.setContent { XsTvTema(false, 0) { MobilAyarlar(d) } }
        // performScrollToNode fails when nothing matches, so each title must exist somewhere in
        // the single scrollable list.
        listOf("HESAP", "OYNATMA", "GÖRÜNÜM", "KANALLAR VE YEDEK", "Kanalları düzenle", "Yedekle ve taşı", "Duyurular", "UYGULAMA")
            .forEach { kural.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(it)) }
        kural.onNodeWithText("Duyurular").performClick()
        assertEquals(Ekran.Duyurular, d.ekran)
    }

    @Test
    fun hesapKodlaYeniCihazaTasinir() {
        val eski = girisli("eski")
        izleme(eski, 7, 60_000)
        eski.kutuphane.favoriDegistir(3)
        // The code is made on the old device after its watch record and favourite are in place.
        val kod = runBlocking { eski.tasimaKoduOlustur() }!!
        val yeni = cihaz("yeni")
        // Whichever of the two codes differs from the real one is used, so the attempt is always
        // wrong and must return false.
        assertFalse(runBlocking { yeni.tasimaAl(if (kod == "000000") "111111" else "000000") })
        kural.setContent { XsTvTema(false, 0) { TasimaKodEkrani(yeni) } }
        // Altıncı rakam yazılınca taşıma kendiliğinden başlar.
        kod.forEach { kural.onNode(hasText(it.toString()) and hasClickAction()).performScrollTo().performClick() }
        kural.waitUntil(30_000) { yeni.ekran is Ekran.Tasindi }
        assertEquals(TasimaOzeti(1, 0, 1), (yeni.ekran as Ekran.Tasindi).ozet)
        assertEquals("demo", yeni.s.depo.hesap?.kullanici)
        // The moved record still carries the old device's id and the "telefon" type set in izleme,
        // so it gets the phone label.
        assertEquals("TELEFONDA", yeni.baskaCihazEtiketi(yeni.kutuphane.izlemeler.getValue("film:7")))
    }

    @Test
    fun kodEkraniTvGirisindenVeTasimaBolumundenAcilir() {
        // The device that is not logged in is created first; only eski logs in.
        val yeni = cihaz("tvyeni")
        val eski = girisli("tveski")
        // Swapping d recomposes the content: no account shows TvGirisEkrani, and an account shows
        // TasimaIcerigi.
        var d by mutableStateOf(yeni)
        kural.setContent { XsTvTema(true, 0) { if (d.hesap == null) TvGirisEkrani(d) else TasimaIcerigi(d) } }
        kural.onNodeWithText("Başka cihazdan taşı").performClick()
        assertEquals(Ekran.TasimaKodGir, yeni.ekran)
        d = eski
        // In TasimaIcerigi the button may be outside the viewport, so it is scrolled into view
        // first.
        kural.onNodeWithText("Başka cihazdan taşı").performScrollTo().performClick()
        assertEquals(Ekran.TasimaKodGir, eski.ekran)
    }

    @Test
    fun izlenenKonumCihazlarArasindaEsitlenir() {
        val a = girisli("a")
        val b = girisli("b")
        // Both devices must finish a first sync before the record is added, so the later syncs
        // carry only this change.
        bekle { a.kutuphane.sonEsitleme > 0 && b.kutuphane.sonEsitleme > 0 }
        izleme(a, 9, 120_000)
        // a sends its record, and b pulls it after the pause.
        a.esitle()
        Thread.sleep(1500)
        b.esitle()
        bekle { b.kutuphane.izlemeler["film:9"] != null }
        // The position must arrive unchanged, at 120 000 ms as written by izleme.
        assertEquals(120_000, b.kutuphane.izlemeler.getValue("film:9").konumMs)
        assertEquals("TELEFONDA", b.baskaCihazEtiketi(b.kutuphane.izlemeler.getValue("film:9")))
    }

    @Test
    fun guncellemeInerVeKurucuyaVerilir() {
        val d = girisli("guncel")
        val g = d.guncelleme
        // The downloaded file appears without any UI, once the login has started the update check.
        bekle { g.dosya.value != null }
        assertTrue(g.pencereAcik)
        assertTrue(g.dosya.value!!.length() > 0)
        kural.setContent { XsTvTema(false, 0) { GuncellemePenceresi(d) } }
        kural.onNodeWithText("Şimdi kur").performClick()
        // The install intent is ACTION_VIEW with a content URI whose authority is the app's file
        // provider.
        val niyet = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, niyet.action)
        assertEquals("com.cyvarel.uygulama.dosyalar", niyet.data?.authority)
        kural.onNodeWithText("Sonra").performClick()
        assertFalse(g.pencereAcik)
        // After "Sonra" the dialog is closed and is not offered again.
        assertFalse(g.sorulabilir())
    }

    @Test
    fun cokmeKaydiSorulurVeRaporKoduGelir() {
        // The crash log is written into this device's nested files directory before Servisler
        // exists, so the instance starts with a pending report.
        val d = girisli("hata") { File(it.filesDir, "son_hata.txt").writeText("java.lang.IllegalStateException: deneme") }
        assertTrue(d.hataRaporuBekliyor)
        // Once the flag clears, the content switches from the error dialog to the about section,
        // where "Bildir" lives.
        kural.setContent { XsTvTema(false, 0) { if (d.hataRaporuBekliyor) HataPenceresi(d) else HakkindaIcerigi(d) } }
        kural.onNodeWithText("Gönder").performClick()
        kural.waitForIdle()
        // Sending removes the crash log file from disk.
        assertFalse(File(d.s.uygulama.filesDir, "son_hata.txt").exists())
        kural.onNodeWithText("Bildir").performClick()
        // The report code shows only after the server has answered, hence the wait.
        kural.waitUntil(20_000) { runCatching { kural.onNodeWithText("Rapor kodun", substring = true).assertExists() }.isSuccess }
    }
}
