/*
 * Robolectric Compose tests that drive the film page, the series page and the VOD player through
 * one UygulamaDurumu. baslat stores the SahteSunucular address under "arkaUc" and creates the
 * state once inside setContent. That state signs in with the demo account, keeps only the shell on
 * the stack and starts loading films and series. It then renders whichever of the three screens is
 * on top. Tests push screens with durumu.icerikAc, click nodes and poll with bekle, which advances
 * the main looper, the Compose clock and wall time together. goruntu renders the window to a
 * bitmap that is used for pixel checks and optional PNG dumps.
 */
package com.cyvarel.uygulama.ui

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView
import androidx.test.core.app.ApplicationProvider
import com.cyvarel.uygulama.SahteAnahtarDeposu
import com.cyvarel.uygulama.SahteKodekler
import com.cyvarel.uygulama.SahteSunucular
import com.cyvarel.uygulama.XsTvUygulama
import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.Film
import com.cyvarel.uygulama.veri.Hesap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Film sayfası, dizi sayfası ve VOD oynatıcı: durum sınıfı + sayfalar, yönlendiricinin dallarıyla. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DetayVeOynaticiTest {
    /**
     * An Android compose rule rather than an empty one, because goruntu and bul need the
     * activity's window and decor view.
     */
    @get:Rule val kural = createAndroidComposeRule<ComponentActivity>()
    /**
     * A fresh SahteSunucular is built for each test instance and closed by kapat after the test,
     * whether it passed or failed.
     */
    private val sunucular = SahteSunucular()
    /**
     * This is assigned only during the first composition, so every test must call baslat before it
     * reads durumu.
     */
    private lateinit var durumu: UygulamaDurumu

    @After fun kapat() = sunucular.close()

    /**
     * Call this once per test, before any other helper; the tv flag only changes the theme and the
     * screens' layout branch.
     */
    private fun baslat(tv: Boolean = false) {
        SahteAnahtarDeposu.kur()
        SahteKodekler.kur()
        val uygulama = ApplicationProvider.getApplicationContext<XsTvUygulama>()
        // commit writes synchronously, so the backend address is stored before setContent builds
        // the state that uses uygulama.servisler.
        uygulama.getSharedPreferences("xstv", Context.MODE_PRIVATE).edit().putString("arkaUc", sunucular.arkaUc).commit()
        kural.setContent {
            val kapsam = rememberCoroutineScope()
            // The isInitialized guard keeps one state across recompositions; rebuilding it would
            // drop the back stack and restart the loads.
            if (!::durumu.isInitialized) durumu = UygulamaDurumu(uygulama.servisler, kapsam).apply {
                // After kabugaGec, everything except Ekran.Kabuk is removed, so the first screen a
                // test opens sits directly on the shell. Going back from it lands on Kabuk, which
                // renders nothing here.
                kabugaGec(Hesap(sunucular.xtream, "demo", "demo123")); yigin.removeAll { it != Ekran.Kabuk }
                // Both loads are started together; baslat returns only after both lists are
                // non-empty.
                icerik.filmleriYukle(false); icerik.dizileriYukle(false)
            }
            // Back is only intercepted while more than one screen is stacked, so a system back can
            // pop pages but never removes the base shell.
            BackHandler(durumu.yigin.size > 1) { durumu.geriDon() }
            XsTvTema(tv, 0) {
                // Only the three screen types under test are routed; anything else, including
                // Kabuk, renders an empty tree.
                when (val e = durumu.ekran) {
                    is Ekran.FilmSayfasi -> FilmSayfasi(e.film, durumu, tv)
                    is Ekran.DiziSayfasi -> DiziSayfasi(e.dizi, durumu, tv)
                    is Ekran.VodOynatici -> VodOynaticiEkrani(e, durumu, tv)
                    else -> {}
                }
            }
        }
        bekle { durumu.icerik.filmler.isNotEmpty() && durumu.icerik.diziler.isNotEmpty() }
    }

    /**
     * Each round idles the main looper 20 ms, advances the Compose clock 20 ms and sleeps 20 ms so
     * server threads can run. With the 20 000 ms default, there are at most about 1000 rounds
     * before the assertion fails.
     */
    private fun bekle(ms: Long = 20_000, kosul: () -> Boolean) {
        val son = System.currentTimeMillis() + ms
        while (!kosul()) {
            // Once the deadline has passed, the unmerged semantics tree is printed just before the
            // assertion below fails, to show what was on screen.
            if (System.currentTimeMillis() > son) println(kural.onRoot(useUnmergedTree = true).printToString())
            assertTrue("zaman aşımı", System.currentTimeMillis() < son)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            // Any failure from advancing the clock is swallowed, so the loop keeps polling.
            runCatching { kural.mainClock.advanceTimeBy(20) }
            Thread.sleep(20)
        }
    }

    /** -Dekran=KLASÖR verilirse ekranın görüntüsü oraya yazılır (bakmak için). */
    private fun ekran(ad: String) = System.getProperty("ekran")?.let { klasor ->
        val resim = goruntu()
        // The folder is created if missing and the bitmap is written as "<ad>.png"; nothing is
        // written unless the ekran system property is set.
        java.io.File(klasor).mkdirs(); java.io.File(klasor, "$ad.png").outputStream().use { resim.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * This depends on the class's NATIVE graphics mode so that draw produces real pixels; the
     * bitmap matches the decor view's current size.
     */
    private fun goruntu(): android.graphics.Bitmap {
        val v = kural.activity.window.decorView
        val resim = android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888)
        v.draw(android.graphics.Canvas(resim))
        return resim
    }

    /** "Listeme ekle" düğmesinin zemini: sol kenarıyla yazısı arasındaki boşlukta bir nokta. */
    private fun listeDugmesiZemini(): Int {
        // Waits for pending recomposition so the sampled pixel reflects the latest click.
        kural.waitForIdle()
        val kutu = kural.onNodeWithText("Listeme ekle").fetchSemanticsNode().boundsInWindow
        // Samples 4 px inside the left edge at the button's vertical centre, where the background
        // shows rather than the label.
        return goruntu().getPixel(kutu.left.toInt() + 4, kutu.center.y.toInt())
    }

    /**
     * Depth-first search of the view tree that returns the first PlayerView found, or null when
     * none is attached yet.
     */
    private fun bul(v: android.view.View): androidx.media3.ui.PlayerView? = v as? androidx.media3.ui.PlayerView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { bul(g.getChildAt(it)) } }

    /**
     * Substring matching lets partial labels such as "00:01 /" match a time display that continues
     * with the duration.
     */
    private fun gorunur(metin: String) = kural.onAllNodesWithText(metin, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun filmSayfasiOynatirKaydederVeKaldigiYerdenSurdurur() {
        // The flow: list toggling changes the button background, İzle opens player key "film:201",
        // leaving after about 1 s saves a record, and Devam et resumes from it. A similar film
        // then opens its own page.
        baslat()
        val film = durumu.icerik.filmler.first { it.id == 201 } as Film
        kural.runOnUiThread { durumu.icerikAc(film) }
        bekle { gorunur("Fragman") }
        assertTrue(gorunur("Kış Masalı") && gorunur("İzle") && gorunur("Ayşe Demir"))
        ekran("film-sayfasi")
        val listedeDegil = listeDugmesiZemini()
        kural.onNodeWithText("Listeme ekle").performClick()
        assertTrue(listedeMi(durumu, film))
        // The pixel from before the click must differ from the one after it, which shows the
        // button's background changed when the film joined the list.
        assertNotEquals(listedeDegil, listeDugmesiZemini())
        kural.onNodeWithText("İzle").performClick()
        val oynatici = durumu.ekran as Ekran.VodOynatici
        assertEquals("film:201", oynatici.oge.anahtar)
        // Konum ilerler; yarıda çıkınca kayıt düşer, sayfa "Devam et" der ve oradan sürdürür.
        bekle { gorunur("00:01 /") }
        ekran("vod-oynatici")
        // Leaving mid-play; the watch record appears asynchronously, hence the wait below.
        kural.runOnUiThread { durumu.geriDon() }
        bekle { durumu.kutuphane.izlemeler["film:201"] != null }
        val kayit = durumu.kutuphane.izlemeler.getValue("film:201")
        // A position of at least 1000 ms matches the "00:01" label seen earlier, and bitti stays
        // false because playback was left early.
        assertTrue(kayit.konumMs >= 1000 && !kayit.bitti)
        bekle { gorunur("Devam et") }
        kural.onNodeWithText("Devam et").performClick()
        // The resumed player must start at exactly the stored position.
        assertEquals(kayit.konumMs, (durumu.ekran as Ekran.VodOynatici).konumMs)
        // Telefon sayfası: benzer film kendi sayfasını açar, başlıktaki Geri önceki filme döner.
        kural.runOnUiThread { durumu.geriDon() }
        bekle { gorunur("Son Tren") }
        kural.onNodeWithContentDescription("Son Tren").performClick()
        // Son Tren is expected to be film 203.
        bekle { (durumu.ekran as? Ekran.FilmSayfasi)?.film?.id == 203 }
        kural.onNodeWithText("Geri").performClick()
        assertEquals(201, (durumu.ekran as Ekran.FilmSayfasi).film.id)
    }

    @Test
    fun diziSayfasiSezonVeBolumleriListelerVeBolumOynatir() {
        // Series 301: the season list, switching to season 2, playing an episode there, and
        // automatic advance to the next episode, which marks the first as finished.
        baslat()
        val dizi = durumu.icerik.diziler.first { it.id == 301 } as Dizi
        kural.runOnUiThread { durumu.icerikAc(dizi) }
        bekle { gorunur("2. Sezon") }
        // Header details get only 3 s because the page is already showing at this point.
        bekle(3000) { gorunur("Başlangıç") && gorunur("2 sezon") }
        ekran("dizi-sayfasi")
        kural.onNodeWithText("2. Sezon").performClick()
        bekle { gorunur("Dönüş") }
        // The episode row may lie below the visible area, so it is scrolled into view before the
        // click.
        kural.onNodeWithText("Dönüş", substring = true).performScrollTo().performClick()
        bekle(3000) { durumu.ekran is Ekran.VodOynatici }
        val e = durumu.ekran as Ekran.VodOynatici
        assertEquals(2, e.oge.bolum?.sezon)
        // Bölüm sonunda sıradaki bölüm otomatik gelir (2. sezonun 2. bölümü).
        bekle { kural.onAllNodesWithText("Sıradaki bölüm").fetchSemanticsNodes().isNotEmpty() }
        ekran("sonraki-bolum")
        // Up to 30 s, because the episode has to play to its end before the next one replaces it.
        bekle(30_000) { (durumu.ekran as? Ekran.VodOynatici)?.oge?.bolum?.no == 2 }
        // The earlier episode's record, looked up by the key captured before the switch, must be
        // marked finished.
        assertTrue(durumu.kutuphane.izlemeler.getValue(e.oge.anahtar).bitti)
    }
    /**
     * The method-level qualifiers override the class's phone configuration for this test only.
     */
    @Test @Config(qualifiers = "w960dp-h540dp-land-television")
    fun tvDiziSayfasindaListeDugmesiListedeykenSeciliGorunur() {
        baslat(tv = true)
        val dizi = durumu.icerik.diziler.first { it.id == 301 } as Dizi
        kural.runOnUiThread { durumu.icerikAc(dizi) }
        bekle { gorunur("Listeme ekle") }
        val listedeDegil = listeDugmesiZemini()
        kural.onNodeWithText("Listeme ekle").performClick()
        assertTrue(listedeMi(durumu, dizi))
        assertNotEquals(listedeDegil, listeDugmesiZemini())
    }

    @Test
    fun filmYanAltyazisiIleOynar() {
        // Subtitle language is set before the film opens. The test waits for a selected text track
        // and a cue with the expected text, then checks that playback pauses and resumes with the
        // activity lifecycle.
        baslat()
        // Ayarlar > Altyazı dili: Türkçe; film 201'in yan altyazısı (kis-masali.srt) metin izi olur.
        kural.runOnUiThread { durumu.kutuphane.dilTercihi(altyaziDilim = "tr") }
        val film = durumu.icerik.filmler.first { it.id == 201 } as Film
        kural.runOnUiThread { durumu.icerikAc(film) }
        bekle { gorunur("Fragman") }
        kural.onNodeWithText("İzle").performClick()
        // The PlayerView and its player attach after composition, so the test polls before it
        // dereferences them.
        bekle { bul(kural.activity.window.decorView)?.player != null }
        val oynatici = bul(kural.activity.window.decorView)!!.player!!
        bekle { oynatici.currentTracks.groups.any { it.type == androidx.media3.common.C.TRACK_TYPE_TEXT && it.isSelected } }
        bekle { oynatici.currentCues.cues.any { it.text.toString() == "Kar yağmaya başladı." } }
        ekran("vod-altyazi")
        // Uygulama arka plana geçince oynatıcı durur, öne gelince sürer.
        kural.activityRule.scenario.moveToState(androidx.lifecycle.Lifecycle.State.CREATED)
        bekle { !oynatici.playWhenReady }
        kural.activityRule.scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
        bekle { oynatici.playWhenReady }
    }

    @Test
    fun hizliAyarlardaAltyaziBoyutuVeArkaPlaniSecilir() {
        // Choosing Büyük and Koyu in the player's quick settings must be stored in the library and
        // applied to the SubtitleView's caption style.
        baslat()
        kural.runOnUiThread { durumu.icerikAc(durumu.icerik.filmler.first { it.id == 201 }) }
        bekle { gorunur("İzle") }
        kural.onNodeWithText("İzle").performClick()
        kural.onNodeWithText("Ses ve altyazı").performClick()
        kural.onNodeWithText("Büyük").performClick()
        kural.onNodeWithText("Koyu").performClick()
        // Both choices are checked in one comparison; each is stored as 2.
        assertEquals(2 to 2, durumu.kutuphane.altyaziBoyut to durumu.kutuphane.altyaziArka)
        // The private style field is read by reflection to see the CaptionStyleCompat actually
        // applied to the view.
        val stil = SubtitleView::class.java.getDeclaredField("style").apply { isAccessible = true }
        // Polls because the style reaches the view only after the state change recomposes the
        // player.
        bekle { bul(kural.activity.window.decorView)?.subtitleView?.let { (stil.get(it) as CaptionStyleCompat).backgroundColor } == android.graphics.Color.BLACK }
    }
}
