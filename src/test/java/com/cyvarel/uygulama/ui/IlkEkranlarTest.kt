/*
 * Robolectric tests of the first screens: startup, sign-in, device limit and notification
 * permission, plus TV remote navigation. Each test goes through Surucu over an empty compose rule.
 * uygulama starts SahteSunucular with the given options, points the device at its backend and
 * launches. It then runs the body and closes the app before the servers close. tvde does the same
 * with a TV Surucu, signs in by keyboard and waits for the home page before its body. Two tests
 * skip the screens: one builds UygulamaDurumu directly, and one registers a device through
 * Servisler.
 */
package com.cyvarel.uygulama.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import android.view.KeyEvent
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.cyvarel.uygulama.SahteSunucular
import com.cyvarel.uygulama.Servisler
import com.cyvarel.uygulama.Surucu
import com.cyvarel.uygulama.veri.CihazSonucu
import com.cyvarel.uygulama.veri.Hesap
import com.cyvarel.uygulama.veri.cihazKaydet
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.URL
import kotlin.math.abs

/** Jobs 1-4: start, sign in, device limit, notification permission, through AnaEtkinlik. */
@RunWith(RobolectricTestRunner::class)
class IlkEkranlarTest {
    /**
     * An empty rule, because the activity is started by surucu.baslat rather than by the rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Phone driver shared by tests that use uygulama; tvde creates its own TV driver.
     */
    private val surucu = Surucu(compose)

    /**
     * The body runs with the driver as receiver and gets the servers as its argument. Its result
     * is returned after the app is closed, and the servers are closed by use.
     */
    private fun <T> uygulama(vararg secenek: String, govde: Surucu.(SahteSunucular) -> T): T =
        SahteSunucular(*secenek).use { s ->
            surucu.cihaziHazirla(s.arkaUc)
            surucu.baslat()
            try { surucu.govde(s) } finally { surucu.kapat() }
        }

    @Test
    fun acilistaAyarAlinirHesapKipindeGiriseInilir() = uygulama("--erisim", "hesap") {
        gor("Hesabınla giriş yap")
        val ayarlar = ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences("xstv", 0)
        assertTrue(ayarlar.getString("sonAyar", null)!!.contains("saglayici"))
    }

    @Test
    fun girisBosAlanYanlisSifreBoslukluAdVeSonrakiAcilista() = uygulama("--erisim", "hesap") {
        gor("Giriş yap")
        dokun("Giriş yap")
        gor("Kullanıcı adını ve şifreni yaz.")
        yaz("Kullanıcı adı", "demo")
        yaz("Şifre", "yanlis")
        dokun("Giriş yap")
        gor("Kullanıcı adı ya da şifre yanlış.")
        yaz("Kullanıcı adı", " demo ")
        yaz("Şifre", "demo123")
        dokun("Giriş yap")
        gor("Bildirimlere izin ver")
        // Sonraki açılışta kayıtlı hesapla giriş formu atlanır.
        kapat()
        baslat()
        gor("Bildirimlere izin ver")
        assertFalse(gorunuyor("Hesabınla giriş yap"))
    }

    /** TV: klavyeyle giriş, ana sayfa yüklenince [govde] kumandayla sürer. */
    private fun tvde(vararg secenek: String, govde: Surucu.() -> Unit) {
        // A separate driver with tv = true. The shared surucu is not used here, so only this
        // driver is closed.
        val tv = Surucu(compose, tv = true)
        SahteSunucular(*secenek).use { s ->
            tv.cihaziHazirla(s.arkaUc)
            tv.baslat()
            tv.gor("Hesabınla giriş yap")
            tv.klavye("demo")
            tv.tusaBas("ENTER")
            tv.klavye("demo123")
            tv.tusaBas("ENTER")
            tv.gor("Şimdi canlı")
            // A condition that never holds makes bekle a fixed 1 s pause, letting the home page
            // settle before remote input.
            tv.bekle(1000) { false }
            try { tv.govde() } finally { tv.kapat() }
        }
    }

    /** Sağa [kez] kez, zaman akıtmadan: hiçbir hapta seçim beklemesi (180 ms) dolmaz. */
    private fun Surucu.hizliSaga(kez: Int) = repeat(kez) {
        // Key down and key up go straight to the activity, and only waitForIdle runs between
        // presses, so no time passes.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { etkinlik().dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        compose.waitForIdle()
    }

    /** Üst çubukta hapların üstünden Ara'ya, arama ekranına. */
    private fun Surucu.aramayaGir() {
        // Two presses up reach the top bar, and five quick steps right reach Ara without selecting
        // the tabs passed on the way. The 500 ms pause comes before the centre press, and "Sil"
        // appears only on the search screen.
        tusaBas("YUKARI")
        tusaBas("YUKARI")
        hizliSaga(5)
        bekle(500) { false }
        tusaBas("ORTA")
        gor("Sil")
    }

    /**
     * True once, within 2 s, some focused node carries the text as its text or content
     * description.
     */
    private fun Surucu.odakta(metin: String) = bekle(2000) { compose.onAllNodes(isFocused() and (hasText(metin) or hasContentDescription(metin))).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun tvdeKlavyeyleGirisYapilir() = tvde("--erisim", "hesap") { assertFalse(gorunuyor("Hesabınla giriş yap")) }

    @Test
    fun tvdeGuncellemePenceresiOdagiTutarGeriKapatir() = tvde("--erisim", "hesap", "--surum-kod", "11") {
        gor("KURULMAYA HAZIR")
        // Ana sayfanın kendi odak isteğinden sonra da odak pencerenin düğmesinde.
        assertTrue(odakta("Şimdi kur"))
        // Focus moves off the install button before back. Neither the window nor the exit prompt
        // may remain, so that back press only closed the window.
        tusaBas("SOL")
        tusaBas("GERI")
        bekle(500) { false }
        assertFalse(gorunuyor("KURULMAYA HAZIR"))
        assertFalse(gorunuyor("Çıkmak için"))
    }

    @Test
    fun tvdeMenudeGecilenSekmeSecilmezAramadanOdakAraya() = tvde("--erisim", "hesap") {
        aramayaGir()
        tusaBas("GERI")
        assertTrue(odakta("Ara"))
        assertTrue(gorunuyor("Yeni filmler"))
    }

    @Test
    fun tvdeAramadaDonanimTuslariYazarGeriBirHarfSiler() = tvde("--erisim", "hesap") {
        aramayaGir()
        klavye("kuzey")
        gor("Rüzgarı")
        tusaBas("GERI")
        bekle(500) { false }
        // Typed letters show in upper case. One back press removes only the last one, turning
        // "KUZEY" into "KUZE"; the message prints all texts on failure.
        assertTrue(metinler().toString(), "KUZE" in metinler() && "KUZEY" !in metinler())
    }

    @Test
    fun tvdeAyarlarUstCubugunAltindaSolBolumuDegistirmez() = tvde("--erisim", "hesap") {
        tusaBas("YUKARI")
        tusaBas("YUKARI")
        // Six quick steps, one more than for Ara, open the settings.
        hizliSaga(6)
        tusaBas("ORTA")
        gor("AYARLAR")
        // Başlık üst çubuğun (92 dp) altında.
        val baslik = compose.onAllNodes(hasText("AYARLAR"))[0].fetchSemanticsNode()
        // The header's top must be at least 92 dp converted to pixels; at density 2 that is 184
        // px.
        assertTrue(baslik.boundsInRoot.top >= 92 * baslik.layoutInfo.density.density)
        "ASAGI ASAGI ASAGI ASAGI SAG SOL".split(' ').forEach { tusaBas(it) }
        bekle(500) { false }
        assertTrue(gorunuyor("Taşıma kodu oluştur"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun tvdeTemaRengiNoktasiOdakCercevesiCizer() = tvde("--erisim", "hesap") {
        tusaBas("YUKARI")
        tusaBas("YUKARI")
        hizliSaga(6)
        tusaBas("ORTA")
        gor("AYARLAR")
        // Genel; altta "Kanalları düzenle"den yukarı: renk noktası.
        "ASAGI ASAGI ASAGI SAG ASAGI ASAGI ASAGI ASAGI YUKARI".split(' ').forEach { tusaBas(it) }
        val nokta = compose.onNode(isFocused()).fetchSemanticsNode()
        // Odaktaki bir renk noktası (28 dp).
        assertEquals(28f, nokta.boundsInWindow.width / nokta.layoutInfo.density.density, 1f)
        val gorunum = etkinlik().window.decorView
        val resim = Bitmap.createBitmap(gorunum.width, gorunum.height, Bitmap.Config.ARGB_8888).also { gorunum.draw(Canvas(it)) }
        // Çerçeve noktanın 3 dp dışında, 3 dp kalınlığında, vurgu renginde.
        val x = nokta.boundsInWindow.left - 4.5f * nokta.layoutInfo.density.density
        val renk = resim.getPixel(x.toInt(), nokta.boundsInWindow.center.y.toInt())
        // Red, green and blue (shifts 16, 8, 0) must each lie within 60 of the accent colour;
        // alpha is ignored.
        assertTrue(Integer.toHexString(renk), listOf(16, 8, 0).all { abs((renk shr it and 255) - (Renk.Vurgu.toArgb() shr it and 255)) < 60 })
    }

    @Test
    fun tvdeVodOynaticidaGeriOncePaneliKapatirCiplerDolguluDur() = tvde("--erisim", "hesap") {
        // Vitrin döner; Yeni filmler şeridinin altıncısı sabit: Kış Masalı.
        "ASAGI ASAGI SAG SAG SAG SAG SAG ORTA".split(' ').forEach { tusaBas(it) }
        gor("Kış Masalı")
        gor("Fragman")
        bekle(1000) { false }
        tusaBas("ORTA")
        gor("00:01 /")
        "ORTA YUKARI SAG ORTA".split(' ').forEach { tusaBas(it) }
        gor("HIZLI AYARLAR")
        // Çip yazısı çipin kenarına değmez (yuvarlak köşe onu kesmez).
        val cip = compose.onAllNodes(hasText("Kapalı") and hasClickAction())[0].fetchSemanticsNode()
        val yazi = compose.onAllNodes(hasText("Kapalı"), useUnmergedTree = true)[0].fetchSemanticsNode()
        // The chip's text must start at least 8 dp inside the chip's left edge.
        assertTrue(yazi.boundsInRoot.left - cip.boundsInRoot.left >= 8 * cip.layoutInfo.density.density)
        // Panel açıkken ilk Geri paneli kapatır, oynatıcı kalır; sonra menü, sonra oynatıcı kapanır.
        tusaBas("GERI")
        bekle(500) { false }
        assertFalse(gorunuyor("HIZLI AYARLAR"))
        // The time label still showing means the player stayed open after the first back press.
        assertTrue(gorunuyor(" / 00:0"))
        tusaBas("GERI")
        tusaBas("GERI")
        gor("Fragman")
    }

    @Test
    fun acikErisimdeOrtakHesapCalismazsaHazirlaniyor() =
        uygulama("--erisim", "acik", "--acik-kullanici", "ortak", "--acik-sifre", "yanlis") { gor("Hazırlanıyor", 30_000) }

    /** Açılış kayıtlı ayarın ortak hesabıyla (demo) kabuğa geçer, kabuğun ilk denetimi uzak ayardan yenisini (ortak) alır: baştan kurulup yenisiyle kabuğa dönülür. */
    @Test
    fun acikErisimdeOrtakHesapDegisinceYenisiyleKabugaDonulur() =
        SahteSunucular("--erisim", "acik", "--acik-kullanici", "ortak", "--acik-sifre", "ortak123").use { s ->
            surucu.cihaziHazirla(s.arkaUc)
            // Builds older settings from the live /api/ayar response by swapping the ortak
            // credentials for demo ones. Storing them as "sonAyar" makes startup use the demo
            // account first.
            val eski = URL("${s.arkaUc}/api/ayar").readText().replace("\"ortak123\"", "\"demo123\"").replace("\"ortak\"", "\"demo\"")
            val baglam = ApplicationProvider.getApplicationContext<android.content.Context>()
            baglam.getSharedPreferences("xstv", 0).edit().putString("sonAyar", eski).commit()
            // No UI is composed; the state runs in its own MainScope, which is cancelled in
            // finally.
            val kapsam = MainScope()
            try {
                val durumu = UygulamaDurumu(Servisler(baglam), kapsam)
                kapsam.launch { durumu.ilkEkran() }
                // Passes once the account has switched to ortak and the bottom of the stack is the
                // shell again.
                assertTrue(surucu.bekle(20_000) { durumu.hesap?.kullanici == "ortak" && durumu.yigin.first() == Ekran.Kabuk })
            } finally { kapsam.cancel() }
        }

    @Test
    fun cihazSiniriDolunceBiriCikarilipDevamEdilir() = uygulama("--erisim", "hesap", "--sinir", "1") { s ->
        val servisler = Servisler(ApplicationProvider.getApplicationContext())
        runBlocking {
            // Registers another device first, so the limit of 1 is already full when the UI signs
            // in.
            val anahtar = servisler.hesapAnahtari(Hesap("", "demo", "demo123"), "cyvarel")
            assertEquals(CihazSonucu.Tamam.INSTANCE, servisler.arkaUc.cihazKaydet(anahtar, "x", "baska-cihaz", "Salondaki TV", "tv"))
        }
        gor("Giriş yap")
        yaz("Kullanıcı adı", "demo")
        yaz("Şifre", "demo123")
        dokun("Giriş yap")
        gor("Cihaz sınırına ulaşıldı")
        gor("Salondaki TV")
        // Removing the other device lets sign-in continue to the permission screen.
        dokun("Çıkar")
        gor("Bildirimlere izin ver")
    }

    @Test
    fun acikErisimdeOrtakHesaplaGirilirBildirimIzniIstenirYaDaErtelenir() = uygulama("--erisim", "acik", "--acik-kullanici", "ortak", "--acik-sifre", "ortak123") {
        gor("Bildirimlere izin ver")
        dokun("İzin ver")
        bekle(300) { false }
        // Robolectric's shadow records the last permission request the activity made.
        val istenen = shadowOf(etkinlik()).lastRequestedPermission
        assertTrue(istenen.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        dokun("Şimdi değil")
        // Kütüphane 800 ms sonra yazılır: yanıt diske inene dek beklenir.
        bekle(10000) { etkinlik().filesDir.listFiles().orEmpty().any { it.name.startsWith("kutuphane_") && it.name.endsWith(".json") && !it.readText().contains("\"bs\":0") } }
        assertFalse(gorunuyor("Bildirimlere izin ver"))
        kapat()
        // After a restart, the prompt must not come back within 5 s.
        baslat()
        bekle(5000) { false }
        assertFalse(gorunuyor("Bildirimlere izin ver"))
    }

    @Test
    fun bildirimIzniSormadanReddedilinceBildirimAyarlariAcilir() = uygulama("--erisim", "acik", "--acik-kullanici", "ortak", "--acik-sifre", "ortak123") {
        gor("Bildirimlere izin ver")
        dokun("İzin ver")
        // Sistem sormadan hemen reddeder (ör. önceden "bir daha sorma").
        val istek = shadowOf(etkinlik()).lastRequestedPermission
        @Suppress("DEPRECATION")
        etkinlik().onRequestPermissionsResult(istek.requestCode, istek.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        bekle(1500) { false }
        // The app must then start the system's notification settings for the app, and the prompt
        // must close.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(etkinlik()).nextStartedActivity?.action)
        assertFalse(gorunuyor("Bildirimlere izin ver"))
    }
}
