/*
 * Drives the mobile Explore, My List and Search screens and the TV search and announcements
 * screens against fake servers, then checks both the visible text and the fields of
 * UygulamaDurumu. Each test first calls ekran, which builds one shared state with an account,
 * library, content and live-channel state, and then composes a single screen around it. Tests wait
 * for the content or channel lists to fill before they act. They change state either by clicking
 * nodes or by writing to durumu inside runOnIdle. They then poll with bekle until the expected
 * text shows up.
 */
package com.cyvarel.uygulama.ui

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.KeyEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.cyvarel.uygulama.SahteAnahtarDeposu
import com.cyvarel.uygulama.SahteSunucular
import com.cyvarel.uygulama.XsTvUygulama
import com.cyvarel.uygulama.veri.Duyuru
import com.cyvarel.uygulama.veri.Hesap
import com.cyvarel.uygulama.veri.Kutuphane
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Katalog, keşfet, listem, arama ve duyurular; Xtream vekiline karşı, uygulamanın durum sınıflarıyla. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port")
class KatalogAramaListemTest {
    /**
     * The plain compose rule is cast in activite to reach its activity, which the key-event helper
     * tus needs.
     */
    @get:Rule val kural = createComposeRule()
    private lateinit var sunucular: SahteSunucular
    /**
     * Set on the first composition in ekran and read directly by the tests to inspect and change
     * app state.
     */
    private lateinit var durumu: UygulamaDurumu

    /**
     * The key store is set up before the fake servers start, and each test gets fresh servers that
     * kapat closes.
     */
    @Before fun kur() { SahteAnahtarDeposu.kur(); sunucular = SahteSunucular() }
    @After fun kapat() = sunucular.close()

    /** Kabuğa geçişin kurduğu içerik, kütüphane ve canlı durumu, verilen sunucuyla. */
    private fun ekran(sunucu: String = sunucular.xtream, icerik: @Composable (UygulamaDurumu) -> Unit) {
        // Takes the app's real service container from the Robolectric application, so only the
        // server address points at the fakes.
        val s = (ApplicationProvider.getApplicationContext<XsTvUygulama>()).servisler
        kural.setContent {
            val kapsam = rememberCoroutineScope()
            // The isInitialized guard keeps recompositions of the setContent lambda from building
            // a second state with a new scope.
            if (!::durumu.isInitialized) durumu = UygulamaDurumu(s, kapsam).apply {
                val h = Hesap(sunucu, "demo", "demo123")
                // Content and live state both get the same Hesap and the composition's coroutine
                // scope, so their loading jobs end with the composition.
                hesap = h; kutuphane = Kutuphane(s.uygulama, "test", kapsam); this.icerik = IcerikDurumu(s, h, kapsam)
                // Starts loading live channels right away; the tests that need channels wait until
                // canli.kanallar is non-empty.
                canli = CanliDurum(s, h, kapsam).also { it.yukle(false) }
            }
            XsTvTema(false, 0) { icerik(durumu) }
        }
    }

    /**
     * Polls for up to 15 seconds for any node whose text contains metin, so a partial label such
     * as "Masalı" is enough.
     */
    private fun bekle(metin: String) = kural.waitUntil(15_000) { kural.onAllNodes(hasText(metin, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    /**
     * Checks once, without waiting, for an exact text match, so callers that expect text to
     * disappear wrap it in waitUntil.
     */
    private fun yok(metin: String) = kural.onAllNodes(hasText(metin)).fetchSemanticsNodes().isEmpty()

    /** İçerik türü çipleri keşfet ızgarasını ve sayısını değiştirir. */
    @Test fun kesfetTurCipiIzgarayiDegistirir() {
        ekran { MobilKesfet(it) }
        // By default the count is 6; after the Series chip it is 3, and with all types it is 9 (6
        // + 3).
        bekle("Keşfet (6)")
        kural.onNodeWithText("Diziler").performClick()
        bekle("Keşfet (3)"); bekle("Kuzey Rüzgarı")
    }

    /** Stand-in'de dizi 205 ile film 205 aynı kimlikte: ikisi birlikte listelenir. */
    @Test fun kesfetAyniKimlikliFilmVeDiziyiBirlikteGosterir() {
        ekran { MobilKesfet(it) }
        bekle("Keşfet (6)")
        // Sets the type on the state directly instead of through a chip. The count of 9 shows that
        // a film and a series sharing id 205 both appear and are not merged.
        durumu.platformFiltresi.tur = IcerikTuru.Tumu
        bekle("Keşfet (9)")
    }

    @Test fun kesfetFiltresiIzgarayiDaraltirVeTemizlenir() {
        ekran { MobilKesfet(it) }
        bekle("Son Tren")
        kural.onNodeWithText("Filtrele").performClick()
        // "4K" can appear more than once, so the last node, the option inside the filter panel, is
        // scrolled into view and clicked.
        kural.onAllNodes(hasText("4K")).onLast().performScrollTo().performClick()
        assertEquals("4K", durumu.platformFiltresi.kalite)
        // Applies the filter: "Son Tren" must then drop out while "Kış Masalı" stays, and temizle
        // brings the full grid back.
        kural.onNodeWithText("sonucu göster", substring = true).performClick()
        kural.waitUntil(5_000) { yok("Son Tren") }
        bekle("Kış Masalı")
        durumu.platformFiltresi.temizle()
        bekle("Son Tren")
    }

    @Test fun listeyeEklenenGorunurCikarilanGider() {
        ekran { MobilListem(it) }
        kural.waitUntil(15_000) { durumu.icerik.filmler.isNotEmpty() }
        val film = durumu.icerik.filmler.first { it.ad == "Son Tren" }
        // listeDegistir toggles membership, so the first call adds the film and the second call
        // removes it.
        listeDegistir(durumu, film)
        bekle("Son Tren"); kural.onNodeWithText("Filmler ve diziler", substring = true).assertExists()
        listeDegistir(durumu, film)
        kural.waitUntil(5_000) { yok("Son Tren") }
        assert(!listedeMi(durumu, film))
    }

    @Test fun listemdeEslesmeyenAramaSonucYokGosterir() {
        ekran { MobilListem(it) }
        // The search field is the only node that accepts text, so hasSetTextAction finds it
        // without a label.
        kural.onNode(hasSetTextAction()).performTextReplacement("zzz")
        bekle("\"zzz\" için sonuç yok.")
    }

    @Test fun favoriKanalKartiListemdeOynatir() {
        ekran { MobilListem(it) }
        kural.waitUntil(15_000) { durumu.canli?.kanallar.orEmpty().isNotEmpty() }
        val k = durumu.canli!!.kanallar.first()
        // Changes the favourite on the idle main thread so the composition sees one consistent
        // change.
        kural.runOnIdle { durumu.kutuphane.favoriDegistir(k.akisId) }
        // The header counts favourite channels. The last node with the channel name is the card,
        // which must open the player on a one-channel list at index 0.
        bekle("FAVORİ KANALLAR · 1"); kural.onAllNodes(hasText(k.ad)).onLast().performClick()
        kural.runOnIdle { assertEquals(Ekran.Oynatici(listOf(k), 0), durumu.ekran) }
    }

    /** Kategori çipi favori kanalları kendi kategorisine daraltır, "Tümü" hepsini geri getirir. */
    @Test fun listemKategoriCipiFavoriKanallariDaraltir() {
        ekran { MobilListem(it) }
        kural.waitUntil(15_000) { durumu.canli?.kanallar.orEmpty().isNotEmpty() }
        val kanallar = durumu.canli!!.kanallar
        // Picks one channel from category "1" and one from category "2", so the "Haber" chip
        // should keep only the second one.
        val (ulusal, haber) = kanallar.first { it.kategoriId == "1" } to kanallar.first { it.kategoriId == "2" }
        kural.runOnIdle { durumu.kutuphane.favoriDegistir(ulusal.akisId); durumu.kutuphane.favoriDegistir(haber.akisId) }
        bekle("FAVORİ KANALLAR · 2")
        kural.onNodeWithText("Haber").performClick()
        bekle("FAVORİ KANALLAR · 1"); assert(yok(ulusal.ad) && !yok(haber.ad))
        // "Tümü" can occur more than once, so the last match is taken.
        kural.onAllNodes(hasText("Tümü")).onLast().performClick()
        bekle("FAVORİ KANALLAR · 2"); assert(!yok(ulusal.ad))
    }

    @Test fun aramaFilmDiziKanalBulurYoksaBosDurum() {
        ekran { MobilAramaEkrani(it) }
        kural.waitUntil(15_000) { durumu.icerik.diziler.isNotEmpty() && durumu.canli?.kanallar.orEmpty().isNotEmpty() }
        val alan = kural.onNode(hasSetTextAction())
        alan.performTextReplacement("kış"); bekle("FİLMLER VE DİZİLER"); bekle("Masalı")
        alan.performTextReplacement("kuzey"); bekle("Rüzgarı")
        // Opening a result is what stores "kuzey", which later shows under "Son aramalar" once the
        // field is emptied.
        kural.onAllNodes(hasText("Rüzgarı", substring = true)).onLast().performClick()
        alan.performTextReplacement("anadolu"); bekle("KANALLAR"); bekle("Anadolu TV")
        alan.performTextReplacement("zzzz"); bekle("\"zzzz\" için sonuç yok.")
        alan.performTextReplacement(""); bekle("Son aramalar"); bekle("kuzey")
        // Ekrandaki Geri, sistem Geri'si gibi bir önceki ekrana döner.
        val onceki = kural.runOnIdle { durumu.ekran.also { durumu.yigin += Ekran.Arama } }
        kural.onNodeWithText("Geri").performClick()
        kural.runOnIdle { assertEquals(onceki, durumu.ekran) }
    }

    /** TV araması: ekran tuşlarıyla yazılır, Geri bir harf siler; en iyi sonuç önde, kanallar sayılı başlıkla, sonuçsuzda panel. */
    @Test @Config(qualifiers = "w960dp-h540dp-land")
    fun tvAramaEnIyiSonucOndeKanallarBaslikla() {
        ekran { TvAramaEkrani(it) }
        kural.waitUntil(15_000) { durumu.icerik.filmler.isNotEmpty() && durumu.canli?.kanallar.orEmpty().isNotEmpty() }
        // Types by clicking the on-screen key whose text is each character, so every letter must
        // have exactly one matching node.
        fun tusla(metin: String) = metin.forEach { kural.onNodeWithText(it.toString()).performClick() }
        tusla("KIŞ"); bekle("EN İYİ SONUÇ · FİLM"); bekle("Masalı")
        // Three presses of Sil remove the three letters of "KIŞ", so the next query starts empty.
        repeat(3) { kural.onNodeWithText("Sil").performClick() }
        tusla("ANADOLU"); bekle("Canlı Yayınlar (1)"); bekle("Kanal 2")
        // "ANADOLUZZ" matches nothing, and one Back press must leave "ANADOLUZ" on screen.
        tusla("ZZ"); bekle("Sonuç bulunamadı")
        // Geri bir harf siler.
        tus(KeyEvent.KEYCODE_BACK); kural.onNodeWithText("ANADOLUZ").assertExists()
    }

    /**
     * Sends a down event and then an up event through the activity, as a hardware key press would.
     */
    private fun tus(kod: Int) = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)
        .forEach { e -> kural.runOnIdle { activite().dispatchKeyEvent(KeyEvent(e, kod)) } }
    private fun activite() = (kural as AndroidComposeTestRule<*, *>).activity

    /** TV'de ilk duyuru odaktadır; dokunulan duyuru tek başına okundu olur. */
    @Test fun duyuruDokununcaOkunurIlkiTvdeOdakta() {
        // Switching the UI mode to television and leaving touch mode allows the first announcement
        // to take initial focus.
        shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(UiModeManager::class.java)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // The screen composes only after both announcements are added in the same idle block, so
        // focus is decided with the full list present.
        var acik by mutableStateOf(false)
        ekran { if (acik) DuyurularEkrani(it) }
        kural.runOnIdle { listOf("Yeni sürüm", "Bakım").forEach { durumu.yerelDuyurular.add(Duyuru(it, "bilgi", it, "", "", false)) }; acik = true }
        bekle("Bakım")
        kural.onNodeWithText("Yeni sürüm").assertIsFocused()
        kural.onNodeWithText("Bakım").performClick()
        // Only the clicked announcement is marked read, even though the first one had focus.
        kural.runOnIdle { assertEquals(listOf("Bakım"), durumu.kutuphane.okunanDuyurular.toList()) }
    }
}
