package com.cyvarel.uygulama.ui

import androidx.compose.runtime.rememberCoroutineScope
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.cyvarel.uygulama.SahteAnahtarDeposu
import com.cyvarel.uygulama.SahteSunucular
import com.cyvarel.uygulama.Servisler
import com.cyvarel.uygulama.veri.Hesap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Telefon kabuğu ve ana sayfa, stand-in Xtream kataloğuyla. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port")
class KabukVeAnaSayfaTest {
    @get:Rule val kural = createAndroidComposeRule<ComponentActivity>()
    private val sunucular = SahteSunucular("--erisim", "hesap")
    private lateinit var durumu: UygulamaDurumu

    @After fun kapat() = sunucular.close()

    private fun kabuk() {
        SahteAnahtarDeposu.kur()
        kural.setContent {
            val kapsam = rememberCoroutineScope()
            XsTvTema(false, 0) {
                durumu = androidx.compose.runtime.remember {
                    UygulamaDurumu(Servisler(ApplicationProvider.getApplicationContext()), kapsam)
                        .apply { kabugaGec(Hesap(sunucular.xtream, "demo", "demo123")); geriDon() }
                }
                if (durumu.ekran == Ekran.Kabuk) MobilKabuk(durumu)
            }
        }
        bekle("Yeni filmler")
    }

    private fun bekle(metin: String) = kural.waitUntil(20_000) { kural.onAllNodesWithText(metin).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun sekmelerDegisirGeriAnaSayfayaDoner() {
        kabuk()
        kural.onAllNodesWithText("Keşfet").onFirst().performClick()
        assertEquals(Sekme.Kesfet, durumu.sekme)
        kural.onAllNodesWithText("Ayarlar").onFirst().performClick()
        assertEquals(Sekme.Ayarlar, durumu.sekme)
        // Başka sekmedeyken Geri ana sayfaya döner.
        kural.runOnIdle { kural.activity.onBackPressedDispatcher.onBackPressed() }
        kural.waitForIdle()
        assertEquals(Sekme.Ana, durumu.sekme)
    }

    @Test
    fun anaSayfaSeritleriIcerikVeKanalAcar() {
        kabuk()
        bekle("Şimdi canlı")
        // Şeritteki afiş (vitrindekinden sonra gelir).
        kural.onAllNodesWithContentDescription("Gece Yarısı").onLast().performClick()
        assertTrue(durumu.ekran.toString(), (durumu.ekran as Ekran.FilmSayfasi).film.ad == "Gece Yarısı")
        kural.runOnIdle { durumu.geriDon() }
        bekle("TR: Ekran 1 HD")
        kural.onAllNodesWithText("TR: Ekran 1 HD").onFirst().performClick()
        val e = durumu.ekran as Ekran.Oynatici
        assertEquals("TR: Ekran 1 HD", e.kanallar[e.sira].ad)
    }

    @Test
    fun ustCiplerKesfetiSuzerZilDuyurulariAcar() {
        kabuk()
        kural.onAllNodesWithText("Diziler").onFirst().performClick()
        assertEquals(Sekme.Kesfet, durumu.sekme)
        assertEquals(IcerikTuru.Dizi, durumu.platformFiltresi.tur)
        kural.runOnIdle { durumu.sekme = Sekme.Ana }
        kural.onNodeWithContentDescription("Duyurular").performClick()
        assertEquals(Ekran.Duyurular, durumu.ekran)
    }
}
