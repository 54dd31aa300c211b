/*
 * Tests the TV platforms screen: the filter header, the type chips, and the side panel in which a
 * chip's value is chosen. Setup builds one state with content and a TV theme, then waits until
 * both films and series have loaded. Tests click chips and options through tikla and check the
 * fields of platformFiltresi. They also check the result-count label counted by sonuc.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.cyvarel.uygulama.SahteAnahtarDeposu
import com.cyvarel.uygulama.SahteSunucular
import com.cyvarel.uygulama.XsTvUygulama
import com.cyvarel.uygulama.veri.Hesap
import com.cyvarel.uygulama.veri.Kutuphane
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** TV Platformlar: filtre başlığı (TvPlatformlarIcerik), çipler ve yan seçim paneli. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class PlatformlarTest {
    @get:Rule val kural = createComposeRule()
    private lateinit var sunucular: SahteSunucular
    private lateinit var durumu: UygulamaDurumu

    /**
     * Setup runs before every test and waits up to 15 seconds for films and series, because the
     * filters work on both lists.
     */
    @Before fun kur() {
        SahteAnahtarDeposu.kur(); sunucular = SahteSunucular()
        val s = (ApplicationProvider.getApplicationContext<XsTvUygulama>()).servisler
        kural.setContent {
            val kapsam = rememberCoroutineScope()
            if (!::durumu.isInitialized) durumu = UygulamaDurumu(s, kapsam).apply {
                val h = Hesap(sunucular.xtream, "demo", "demo123")
                hesap = h; kutuphane = Kutuphane(s.uygulama, "test", kapsam); icerik = IcerikDurumu(s, h, kapsam)
            }
            XsTvTema(true, 0) { TvPlatformlar(durumu, true) }
        }
        kural.waitUntil(15_000) { durumu.icerik.filmler.isNotEmpty() && durumu.icerik.diziler.isNotEmpty() }
    }
    @After fun kapat() = sunucular.close()

    /**
     * A label can appear in both the header and the open panel, so the last match, the panel
     * option, is clicked.
     */
    private fun tikla(metin: String) = kural.onAllNodes(hasText(metin)).onLast().performClick()
    private fun gor(metin: String) = kural.waitUntil(5_000) { kural.onAllNodes(hasText(metin, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    /**
     * Counts nodes whose text contains " sonuç", so the check at the start expects exactly one
     * result-count label.
     */
    private fun sonuc() = kural.onAllNodes(hasText(" sonuç", substring = true)).fetchSemanticsNodes().size

    @Test fun cipPaneliSecimiFiltreyeYazarTemizleSifirlar() {
        val f = durumu.platformFiltresi
        gor("Tümü"); gor("Tür"); gor("Yıl"); gor("Puan"); gor("Sırala")
        // Before any filter is set, no "Temizle" node exists. It appears only after a value such
        // as 8+ is chosen.
        assert(sonuc() == 1 && kural.onAllNodes(hasText("Temizle")).fetchSemanticsNodes().isEmpty())
        tikla("Puan"); gor("En az puan"); tikla("8+")
        kural.runOnIdle { assertEquals(8, f.minPuan) }
        gor("8+"); gor("Temizle")
        tikla("Sırala"); gor("Sırala"); tikla(Siralama.AD.ad)
        kural.runOnIdle { assertEquals(Siralama.AD, f.siralama) }
        tikla("Temizle")
        // Clearing the filter brings minPuan back to 0.
        kural.runOnIdle { assertEquals(0, f.minPuan) }
    }

    /** İçerik türü çipleri: seçilen tür ızgarayı ve "Tümü" kutusunun sayısını birlikte değiştirir. */
    @Test fun turCipiIzgarayiVeTumuSayisiniBirlikteDegistirir() {
        // By default the grid counts 6 results, and the "9 içerik" total is absent. After "Tümü"
        // it reads 9, the sum of 6 and the 3 series.
        gor("6 sonuç"); assert(kural.onAllNodes(hasText("9 içerik")).fetchSemanticsNodes().isEmpty())
        tikla("Diziler"); gor("3 sonuç")
        tikla("Tümü"); gor("9 sonuç"); gor("9 içerik")
    }

    @Test fun turTekSecilirYilIkiSiniriDaAyarlar() {
        val f = durumu.platformFiltresi
        // Requires at least two genre names, because the test selects index 0 and then index 1.
        val turler = durumu.icerik.turAdlari()
        tikla("Tür"); gor("Tür"); tikla(turler[0])
        tikla("Tür"); tikla(turler[1])
        // Genre selection is single: picking a second genre replaces the first.
        kural.runOnIdle { assertEquals(listOf(turler[1]), f.turler.toList()) }
        // The smallest year across films and series; clicking it sets both the lower and upper
        // year bounds to that year.
        val yil = (durumu.icerik.filmler + durumu.icerik.diziler).mapNotNull { it.yil }.min()
        tikla("Yıl"); tikla(yil.toString())
        kural.runOnIdle { assertEquals(yil, f.yilAlt); assertEquals(yil, f.yilUst) }
    }
}
