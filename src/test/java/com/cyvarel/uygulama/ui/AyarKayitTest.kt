/*
 * Tests that settings survive a restart and that a newly added device is announced. Several
 * "devices" share one Robolectric application through AyriBaglam, which prefixes preference names
 * and nests the files directory by a device name. baslat builds a fresh UygulamaDurumu over such a
 * context. Calling it again with the same name reads the same files, so it stands for a restart.
 * Each step waits by idling the main looper until a condition holds.
 */
package com.cyvarel.uygulama.ui

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.cyvarel.uygulama.SahteAnahtarDeposu
import com.cyvarel.uygulama.SahteSunucular
import com.cyvarel.uygulama.Servisler
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Ayarların kalıcılığı ve hesaba yeni cihaz uyarısı: ayrı dosyalı uygulama örnekleri, taklit sunuculara karşı; "yeniden başlatma" aynı dosyalarla yeni örnektir. */
@RunWith(RobolectricTestRunner::class)
class AyarKayitTest {
    @get:Rule val kural = createComposeRule()
    /**
     * JUnit makes a new instance of this class for each test, so each test gets its own stub
     * process, which kapat stops afterwards.
     */
    private val sunucular = SahteSunucular("--erisim", "hesap", "--sinir", "5")

    @After fun kapat() = sunucular.close()

    /**
     * getApplicationContext returns this, so code that moves to the application context still sees
     * the prefixed names; ad "bu" turns "xstv" into "bu_xstv".
     */
    private class AyriBaglam(taban: Context, val ad: String) : ContextWrapper(taban) {
        override fun getApplicationContext(): Context = this
        override fun getSharedPreferences(name: String, mode: Int) = super.getSharedPreferences("${ad}_$name", mode)
        override fun getFilesDir() = File(super.getFilesDir(), ad).apply { mkdirs() }
    }

    /** Uygulamayı [ad] cihazında başlatır; kayıtlı hesap yoksa giriş yapar ve kabuğa geçmesini bekler. */
    private fun baslat(ad: String): UygulamaDurumu {
        SahteAnahtarDeposu.kur()
        val b = AyriBaglam(ApplicationProvider.getApplicationContext(), ad)
        // The backend address is stored under the prefixed name before the Servisler and the
        // ayarYenile call below are created or run.
        b.getSharedPreferences("xstv", 0).edit().putString("arkaUc", sunucular.arkaUc).commit()
        // SupervisorJob keeps one failing child job from cancelling the other jobs in the scope.
        val d = UygulamaDurumu(Servisler(b), CoroutineScope(SupervisorJob() + Dispatchers.IO))
        // runBlocking makes sure ayarYenile and then ilkEkran have finished before ekran is read
        // on the next line.
        runBlocking { d.ayarYenile(); d.ilkEkran() }
        // On a restart the saved account leaves the screen off Giris, so login runs only the first
        // time a name is used.
        if (d.ekran == Ekran.Giris) d.girisYap("demo", "demo123")
        bekle { d.denetimIsi != null }
        return d
    }

    /**
     * Polls every 30 ms and idles the main looper on each round so that posted work runs; check
     * fails after 20 s.
     */
    private fun bekle(kosul: () -> Boolean) {
        val son = System.currentTimeMillis() + 20_000
        while (!kosul()) {
            check(System.currentTimeMillis() < son) { "koşul gerçekleşmedi" }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30)
        }
    }

    @Test
    fun ayarlarYenidenBaslayincaKalir() {
        val d = baslat("bu")
        // Assigning bolum below recomposes the page with another section, without building the
        // content again.
        var bolum by mutableStateOf(AyarBolumu.AltyaziSes)
        kural.setContent { XsTvTema(false, 0) { AyarSayfasiEkrani(bolum, d) } }
        // These two taps are expected to come back as 2 in altyaziBoyut and altyaziArka after the
        // restart.
        kural.onNodeWithText("Büyük").performClick()
        kural.onNodeWithText("Koyu").performClick()
        bolum = AyarBolumu.Oynatici
        // onNode needs exactly one match, so each section shown here must hold a single
        // toggleable.
        kural.onNode(isToggleable()).performClick()
        // The toggle changes the in-memory library at once; whether it was written is checked only
        // after the restart.
        assertFalse(d.kutuphane.kanalNumarasi)
        bolum = AyarBolumu.Tasima
        kural.onNode(isToggleable()).performClick()
        Thread.sleep(1500) // kaydet 800 ms bekleyip yazar
        // The same name "bu" reopens the same preference and file names in a new instance.
        val yeni = baslat("bu")
        assertEquals(2, yeni.kutuphane.altyaziBoyut)
        assertEquals(2, yeni.kutuphane.altyaziArka)
        assertFalse(yeni.kutuphane.kanalNumarasi)
        assertFalse(yeni.kutuphane.esitlemeAcik)
    }

    @Test
    fun hesabaYeniCihazGelinceDuyuruVeBildirim() {
        val uygulama = ApplicationProvider.getApplicationContext<Application>()
        // The permission is granted on the shared application, so that a notification posted by
        // any of the instances can be seen below.
        shadowOf(uygulama).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val a = baslat("a")
        // İlk denetim cihazları yalnız hatırlar, duyurmaz.
        bekle { a.kutuphane.bilinenCihazlar.isNotEmpty() }
        assertTrue(a.yerelDuyurular.isEmpty())
        val b = baslat("b")
        // b's first check must see both devices, a and b.
        bekle { b.kutuphane.bilinenCihazlar.size == 2 }
        Thread.sleep(1500)
        // A restart of a compares the server's device list with what a remembered before b joined,
        // so only b is new.
        val yeniden = baslat("a")
        bekle { yeniden.yerelDuyurular.isNotEmpty() }
        // Exactly one notice is expected, and its id is built from b's device id.
        assertEquals(listOf("cihaz-${b.s.depo.cihazId}"), yeniden.yerelDuyurular.map { it.id })
        val bildirimler = shadowOf(uygulama.getSystemService(NotificationManager::class.java))
        // "android.title" is the extras key under which a notification stores its title.
        bekle { bildirimler.allNotifications.any { it.extras.getString("android.title") == "Hesabına yeni cihaz eklendi" } }
        // Bu cihaz kendini yeni saymaz; b'nin ilk denetimi de bir şey duyurmaz.
        assertTrue(b.yerelDuyurular.isEmpty())
    }
}
