package com.cyvarel.uygulama.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.cyvarel.uygulama.SahteAnahtarDeposu
import com.cyvarel.uygulama.SahteSunucular
import com.cyvarel.uygulama.veri.Hatirlatici
import com.cyvarel.uygulama.veri.Izleme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Genel katman kartları: hatırlatıcı, başka cihazda yarım kalan, indirme çipi. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port")
class KatmanlarTest {
    @get:Rule val kural = createAndroidComposeRule<ComponentActivity>()
    private val sunucular = SahteSunucular("--erisim", "hesap")
    private lateinit var durumu: UygulamaDurumu

    @After fun kapat() = sunucular.close()

    private fun kur() {
        SahteAnahtarDeposu.kur()
        kural.setContent {
            val kapsam = rememberCoroutineScope()
            XsTvTema(false, 0) {
                durumu = remember { girisliDurum(sunucular.xtream, kapsam) }
                GenelKatmanlar(durumu)
            }
        }
        kural.waitUntil(20_000) { durumu.ekran == Ekran.Kabuk }
    }

    private fun yok(metin: String) = kural.onAllNodesWithText(metin, substring = true).fetchSemanticsNodes().isEmpty()

    @Test fun hatirlaticiBaslayincaGecerSonraIndirmeCipiGorunur() {
        kur()
        val h = Hatirlatici(101, "TR: Ekran 1 HD", "Akşam Haberleri", System.currentTimeMillis() + 600_000L)
        kural.runOnIdle { durumu.aktifHatirlatici = h; durumu.guncelleme.setOran(0.4f) }
        kural.onNodeWithText("Kurduğun hatırlatıcı").assertExists()
        kural.onNodeWithText("Başlayınca geç").performClick()
        kural.runOnIdle { assertNull(durumu.aktifHatirlatici); assertEquals(h, durumu.baslayincaGecilecek) }
        // Kart kalkınca sıradaki katman: güncelleme indirme çipi.
        kural.onNodeWithText("Güncelleme indiriliyor · %40").assertExists()
        assert(yok("Kurduğun hatırlatıcı"))
    }

    @Test fun baskaCihazKartiKapatilincaKalicidir() {
        kur()
        val iz = Izleme("f:9", "Uzak Yıldızlar", null, null, 754_000L, 6_000_000L, System.currentTimeMillis() - 120_000L, 9, null, null, "baska", "Salon TV", "tv")
        kural.runOnIdle { durumu.kutuphane.izlemeler[iz.anahtar] = iz }
        kural.onNodeWithText("TV'DE İZLİYORDUN").assertExists()
        kural.onNodeWithText("12. dakikada bıraktın").assertExists()
        kural.onNodeWithText("Kapat").performClick()
        kural.runOnIdle { assertEquals("f:9", durumu.kutuphane.devamKapatilan) }
        assert(yok("İZLİYORDUN"))
    }
}
