/*
 * Compose tests for the phone shell and home page, and for two TV home pieces. kabuk renders
 * MobilKabuk over a signed-in state from girisliDurum, remembered once, and waits for "Yeni
 * filmler". tvde builds the state by hand, setting hesap, kutuphane and icerik without any
 * navigation, and renders the given content in the TV theme. Tests click nodes or change state
 * inside runOnIdle, then assert on durumu's fields.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.cyvarel.uygulama.SahteAnahtarDeposu
import com.cyvarel.uygulama.SahteSunucular
import com.cyvarel.uygulama.veri.Hesap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.performScrollToKey
import com.cyvarel.uygulama.XsTvUygulama
import com.cyvarel.uygulama.veri.Kutuphane
import com.cyvarel.uygulama.veri.ListeOgesi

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
                // remember keeps a single state, and the lateinit field is reassigned to that same
                // object on each recomposition.
                durumu = androidx.compose.runtime.remember { girisliDurum(sunucular.xtream, kapsam) }
                // The shell is drawn only while the top screen is Kabuk; any other screen leaves
                // the tree empty.
                if (durumu.ekran == Ekran.Kabuk) MobilKabuk(durumu)
            }
        }
        bekle("Yeni filmler")
    }

    /**
     * Waits up to 20 s for any node with exactly this text.
     */
    private fun bekle(metin: String) = kural.waitUntil(20_000) { kural.onAllNodesWithText(metin).fetchSemanticsNodes().isNotEmpty() }

    /** kok yığını tek yazımda değiştirir: arada okuyan (başka iş parçacığı, yeniden çizim) boş yığın görmez. */
    @Test
    fun kokYiginiBosGostermedenDegistirir() {
        kabuk()
        var bos = false
        // The global write observer runs on every snapshot state write and records whether the
        // stack was empty at that moment.
        val gozcu = Snapshot.registerGlobalWriteObserver { if (durumu.yigin.isEmpty()) bos = true }
        // kok replaces the whole stack with Giris, and afterwards Giris must be the only visible
        // result.
        kural.runOnIdle { durumu.kok(Ekran.Giris) }
        gozcu.dispose()
        assertEquals(Ekran.Giris, durumu.ekran); assert(!bos)
    }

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
        // Oynatici carries the channel list and the index of the chosen one.
        assertEquals("TR: Ekran 1 HD", e.kanallar[e.sira].ad)
    }

    @Test
    fun ustCiplerKesfetiSuzerZilDuyurulariAcar() {
        kabuk()
        // The Diziler chip switches to the Kesfet tab with the series filter set.
        kural.onAllNodesWithText("Diziler").onFirst().performClick()
        assertEquals(Sekme.Kesfet, durumu.sekme)
        assertEquals(IcerikTuru.Dizi, durumu.platformFiltresi.tur)
        // The tab is reset directly so the announcements bell on the home page can be clicked.
        kural.runOnIdle { durumu.sekme = Sekme.Ana }
        kural.onNodeWithText("Duyurular").performClick()
        assertEquals(Ekran.Duyurular, durumu.ekran)
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun tvAnaSayfaListemSeridiOgeleriniGosterir() {
        tvde { TvAnaSayfa(durumu, true) }
        // tvde starts no loading, so the test waits for the film map to fill.
        kural.waitUntil(20_000) { durumu.icerik.filmHaritasi.isNotEmpty() }
        val film = durumu.icerik.filmler.last()
        // Adds the last film to the list directly, without going through the UI.
        kural.runOnIdle { durumu.kutuphane.listem.add(ListeOgesi("film", film.id, film.ad, null, null, 0L)) }
        kural.onAllNodes(hasScrollToKeyAction()).onFirst().performScrollToKey("listem")
        // Listem başlığı ile bir sonraki şeridin başlığı arasında listedeki filmin kartı durur.
        val ust = kural.onAllNodesWithText("Listem").onFirst().fetchSemanticsNode().boundsInRoot.bottom
        // The nearest strip title below Listem bounds the search. If none is found, the bound is
        // Float.MAX_VALUE, so every node below Listem counts.
        val alt = listOf("Yeni filmler", "Yeni diziler", "Popüler filmler", "Popüler diziler")
            .flatMap { kural.onAllNodesWithText(it).fetchSemanticsNodes() }
            .map { it.boundsInRoot.top }.filter { it > ust }.minOrNull() ?: Float.MAX_VALUE
        val kart = kural.onAllNodesWithText(film.ad).fetchSemanticsNodes().filter { it.boundsInRoot.top in ust..alt }
        // Exactly one card with the film's name must sit between the two titles.
        assertEquals(1, kart.size)
    }

    /** Seçili sıra küçülen vitrin listesinin dışında kalınca son öğe gösterilir, sayaç da onu sayar. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun tvVitrinSirasiListeDisindaysaSonOgeSayilir() {
        tvde {
            // Only three films, while the remembered index starts at 7, beyond the list.
            val liste = durumu.icerik.filmler.take(3)
            LazyColumn {
                item {
                    // The returned item lambda is invoked with the LazyItemScope (this) of the
                    // enclosing item.
                    AnaSayfaTvAnaSayfaItemLambda(
                        liste, remember { mutableIntStateOf(7) }, durumu, remember { FocusRequester() },
                        rememberLazyListState(), rememberCoroutineScope(), durumu.icerik,
                    )(this)
                }
            }
        }
        // Loading is started here because tvde does not load content itself.
        kural.runOnIdle { durumu.icerik.filmleriYukle(false) }
        // "3 / 3" shows that an index of 7 is counted as the last of three.
        bekle("3 / 3")
        kural.onNodeWithText(durumu.icerik.filmler[2].ad).assertExists()
    }

    /** TV teması içinde, demo hesabının içerik ve kütüphane durumuyla (kabuk yok). */
    private fun tvde(govde: @Composable () -> Unit) {
        SahteAnahtarDeposu.kur()
        val s = ApplicationProvider.getApplicationContext<XsTvUygulama>().servisler
        kural.setContent {
            val kapsam = rememberCoroutineScope()
            durumu = remember {
                UygulamaDurumu(s, kapsam).apply {
                    val h = Hesap(sunucular.xtream, "demo", "demo123")
                    // Sets the fields directly instead of calling kabugaGec, so no navigation
                    // happens.
                    hesap = h; kutuphane = Kutuphane(s.uygulama, "test", kapsam); icerik = IcerikDurumu(s, h, kapsam)
                }
            }
            XsTvTema(true, 0) { govde() }
        }
    }
}
