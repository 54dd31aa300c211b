/*
 * Checks the shared overlay cards: a reminder card with its buttons, the download chip that
 * follows it, the channel-edit screen on TV, and the card for a video left unfinished on another
 * device. kur builds a logged-in state through girisliDurum and waits for the shell screen before
 * any test changes state. Tests then set fields on durumu or its library inside runOnIdle and
 * check both the visible text and the stored values. The rule runs effects on a
 * StandardTestDispatcher passed to it, so coroutine work resumes on the main thread after drawing.
 */
package com.cyvarel.uygulama.ui

import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.cyvarel.uygulama.SahteAnahtarDeposu
import com.cyvarel.uygulama.SahteSunucular
import androidx.test.platform.app.InstrumentationRegistry
import com.cyvarel.uygulama.veri.Hatirlatici
import com.cyvarel.uygulama.veri.Izleme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertNull
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Genel katman kartları: hatırlatıcı, başka cihazda yarım kalan, indirme çipi. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port")
class KatmanlarTest {
    // Etkiler ve ağdan dönen devamlar, çalışan uygulamadaki gibi ana iş parçacığında ve çizimden sonra sürer.
    // Varsayılan UnconfinedTestDispatcher'da devam IO iş parçacığında kalıp durumu ana iş parçacığı ölçerken
    // yazıyordu (bir kez "LayoutNode should be attached to an owner"), ilk odak isteği de çizimden önce koşuyordu.
    private val etki = StandardTestDispatcher()
    @OptIn(ExperimentalTestApi::class)
    @get:Rule val kural = createAndroidComposeRule<ComponentActivity>(etki)
    /**
     * Each test gets its own fake servers, started with these arguments and closed in kapat.
     */
    private val sunucular = SahteSunucular("--erisim", "hesap")
    private lateinit var durumu: UygulamaDurumu

    @After fun kapat() = sunucular.close()

    /**
     * Waits up to 20 seconds for the logged-in state to reach Ekran.Kabuk, so the overlays are
     * tested over a ready shell.
     */
    private fun kur() {
        SahteAnahtarDeposu.kur()
        kural.setContent {
            val kapsam = rememberCoroutineScope()
            XsTvTema(false, 0) {
                // remember builds the state only once per composition. Storing it in the field
                // lets the test set overlay triggers from outside.
                durumu = remember { girisliDurum(sunucular.xtream, kapsam) }
                GenelKatmanlar(durumu)
            }
        }
        kural.waitUntil(20_000) { durumu.ekran == Ekran.Kabuk }
    }

    private fun yok(metin: String) = kural.onAllNodesWithText(metin, substring = true).fetchSemanticsNodes().isEmpty()

    // Yazı ölçüleri gerçek olsun diye (Kapat kesilmiş mi) yerel grafik.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun hatirlaticiBaslayincaGecerSonraIndirmeCipiGorunur() {
        kur()
        // The reminder starts 600_000 ms, or ten minutes, from now, so it has not started yet when
        // the card is shown.
        val h = Hatirlatici(101, "TR: Ekran 1 HD", "Akşam Haberleri", System.currentTimeMillis() + 600_000L)
        // A download ratio of 0.4 must later show as "%40" on the chip, but only after the
        // reminder card is dismissed.
        kural.runOnIdle { durumu.aktifHatirlatici = h; durumu.guncelleme.setOran(0.4f) }
        // Kart girerken bir an yalnız birleşmemiş ağaçta olabilir: birleşmiş ağaçta görünene dek beklenir.
        kural.waitUntil(5_000) { !yok("Kurduğun hatırlatıcı") }
        // Dar telefon kartında üçüncü düğme alt satıra geçer, "Kapat" kesilmez.
        val yazi = mutableListOf<TextLayoutResult>()
        kural.onNodeWithText("Kapat").performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(yazi) }
        // A laid-out width at least as large as the text's max intrinsic width means the label was
        // not cut or ellipsized.
        assertTrue(yazi[0].size.width >= yazi[0].multiParagraph.intrinsics.maxIntrinsicWidth)
        kural.onNodeWithText("Başlayınca geç").performClick()
        // The button moves the reminder out of aktifHatirlatici and into baslayincaGecilecek.
        kural.runOnIdle { assertNull(durumu.aktifHatirlatici); assertEquals(h, durumu.baslayincaGecilecek) }
        // Kart kalkınca sıradaki katman: güncelleme indirme çipi.
        kural.onNodeWithText("Güncelleme indiriliyor · %40").assertExists()
        assert(yok("Kurduğun hatırlatıcı"))
    }

    /** Kanal düzenleme TV'de ilk satırın yıldızı odakta açılır; yıldız ve göz kütüphanede kalır. */
    @Test fun kanalDuzenlemeTvdeIlkSatirdaAcilir() {
        SahteAnahtarDeposu.kur()
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        kural.setContent {
            val kapsam = rememberCoroutineScope()
            durumu = remember { girisliDurum(sunucular.xtream, kapsam) }
            // The edit screen is composed only after channels are loaded, so the first row exists
            // when initial focus is requested.
            if (durumu.canli?.kanallar.orEmpty().isNotEmpty()) XsTvTema(true, 0) { KanalDuzenleEkrani(durumu) }
        }
        kural.waitUntil(20_000) { kural.onAllNodes(hasContentDescription("Favori") and isFocused()).fetchSemanticsNodes().isNotEmpty() }
        kural.onAllNodes(hasContentDescription("Favori"))[0].assertIsFocused()
        // Center toggles the focused favourite star, Right moves focus to the eye, and Center
        // again hides the channel. The result is one favourite and one hidden entry, both for the
        // first channel.
        listOf(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER).forEach { kod ->
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { kural.runOnIdle { kural.activity.dispatchKeyEvent(KeyEvent(it, kod)) } }
        }
        val ilk = durumu.canli!!.kanallar.first().akisId
        kural.runOnIdle { assertEquals(listOf(ilk), durumu.kutuphane.favoriKanallar.toList()); assertEquals(setOf(ilk), durumu.kutuphane.gizliKanallar.toSet()) }
        kural.onNodeWithText("1 favori · 1 gizli").assertExists()
    }

    @Test fun baskaCihazKartiKapatilincaKalicidir() {
        kur()
        // The position 754_000 ms is 12.57 minutes, which the card shows as the 12th minute. The
        // record was saved two minutes ago from another device.
        val iz = Izleme("f:9", "Uzak Yıldızlar", null, null, 754_000L, 6_000_000L, System.currentTimeMillis() - 120_000L, 9, null, null, "baska", "Salon TV", "tv")
        kural.runOnIdle { durumu.kutuphane.izlemeler[iz.anahtar] = iz }
        kural.waitUntil(5_000) { !yok("TV'DE İZLİYORDUN") }
        kural.onNodeWithText("12. dakikada bıraktın").assertExists()
        kural.onNodeWithText("Kapat").performClick()
        // Closing stores the record's key in devamKapatilan, and the card then leaves the screen.
        kural.runOnIdle { assertEquals("f:9", durumu.kutuphane.devamKapatilan) }
        kural.waitUntil(5_000) { yok("İZLİYORDUN") }
    }
}
