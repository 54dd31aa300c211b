package com.cyvarel.uygulama.ui

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.cyvarel.uygulama.SahteSunucular
import com.cyvarel.uygulama.Servisler
import com.cyvarel.uygulama.Surucu
import com.cyvarel.uygulama.veri.CihazSonucu
import com.cyvarel.uygulama.veri.Hesap
import com.cyvarel.uygulama.veri.cihazKaydet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 1-4: start, sign in, device limit, notification permission, through AnaEtkinlik. */
@RunWith(RobolectricTestRunner::class)
class IlkEkranlarTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val surucu = Surucu(compose)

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

    @Test
    fun tvdeKlavyeyleGirisYapilir() {
        val tv = Surucu(compose, tv = true)
        SahteSunucular("--erisim", "hesap").use { s ->
            tv.cihaziHazirla(s.arkaUc)
            tv.baslat()
            tv.gor("Hesabınla giriş yap")
            tv.klavye("demo")
            tv.tusaBas("ENTER")
            tv.klavye("demo123")
            tv.tusaBas("ENTER")
            check(tv.bekle(20_000) { !tv.gorunuyor("Hesabınla giriş yap") })
            tv.kapat()
        }
    }

    @Test
    fun acikErisimdeOrtakHesapCalismazsaHazirlaniyor() =
        uygulama("--erisim", "acik", "--acik-kullanici", "ortak", "--acik-sifre", "yanlis") { gor("Hazırlanıyor", 30_000) }

    @Test
    fun cihazSiniriDolunceBiriCikarilipDevamEdilir() = uygulama("--erisim", "hesap", "--sinir", "1") { s ->
        val servisler = Servisler(ApplicationProvider.getApplicationContext())
        runBlocking {
            val anahtar = servisler.hesapAnahtari(Hesap("", "demo", "demo123"), "cyvarel")
            assertEquals(CihazSonucu.Tamam.INSTANCE, servisler.arkaUc.cihazKaydet(anahtar, "x", "baska-cihaz", "Salondaki TV", "tv"))
        }
        gor("Giriş yap")
        yaz("Kullanıcı adı", "demo")
        yaz("Şifre", "demo123")
        dokun("Giriş yap")
        gor("Cihaz sınırına ulaşıldı")
        gor("Salondaki TV")
        dokun("Çıkar")
        gor("Bildirimlere izin ver")
    }

    @Test
    fun acikErisimdeOrtakHesaplaGirilirBildirimIzniIstenirYaDaErtelenir() = uygulama("--erisim", "acik", "--acik-kullanici", "ortak", "--acik-sifre", "ortak123") {
        gor("Bildirimlere izin ver")
        dokun("İzin ver")
        bekle(300) { false }
        val istenen = shadowOf(etkinlik()).lastRequestedPermission
        assertTrue(istenen.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        dokun("Şimdi değil")
        // Kütüphane 800 ms sonra yazılır: yanıt diske inene dek beklenir.
        bekle(10000) { etkinlik().filesDir.listFiles().orEmpty().any { it.name.startsWith("kutuphane_") && !it.readText().contains("\"bs\":0") } }
        assertFalse(gorunuyor("Bildirimlere izin ver"))
        kapat()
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
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(etkinlik()).nextStartedActivity?.action)
        assertFalse(gorunuyor("Bildirimlere izin ver"))
    }
}
