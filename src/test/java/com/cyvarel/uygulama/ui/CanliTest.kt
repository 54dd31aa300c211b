/*
 * Drives the app end to end under Robolectric, against stub servers started with "--erisim hesap".
 * CanliTest launches AnaEtkinlik on a phone layout, logs in through the UI in @Before and opens
 * the Canlı tab. Each test then taps and waits on semantics, on the PlayerView's player, on
 * notifications or on alarms. Its bekle moves the main looper and the compose clock together, 20
 * ms at a time. TvCanliTest uses Surucu in TV mode and reaches the same tab with D-pad keys only.
 */
package com.cyvarel.uygulama.ui

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.cyvarel.uygulama.AnaEtkinlik
import com.cyvarel.uygulama.SahteAnahtarDeposu
import com.cyvarel.uygulama.SahteKodekler
import com.cyvarel.uygulama.SahteSunucular
import com.cyvarel.uygulama.Surucu
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration
import androidx.lifecycle.Lifecycle

/** Canlı TV, oynatıcı, rehber, hatırlatıcı ve kanal düzenleme; uygulama yedek sunuculara karşı telefonda. */
@RunWith(RobolectricTestRunner::class)
class CanliTest {
    /**
     * The empty rule fits an activity started by ActivityScenario rather than content set on the
     * rule.
     */
    @get:Rule val kural = createEmptyComposeRule()
    private lateinit var sunucular: SahteSunucular
    private var sahne: ActivityScenario<AnaEtkinlik>? = null

    /**
     * Servers, key store, codecs, the permission and the backend address are all in place before
     * the activity is launched.
     */
    @Before fun kur() {
        sunucular = SahteSunucular("--erisim", "hesap")
        SahteAnahtarDeposu.kur()
        SahteKodekler.kur()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.getSharedPreferences("xstv", Context.MODE_PRIVATE).edit().putString("arkaUc", sunucular.arkaUc).commit()
        sahne = ActivityScenario.launch(AnaEtkinlik::class.java)
        bekle { gorunur(hasText("Giriş yap")) }
        // Index 0 is used because the text can match several nodes, and onNodeWithText fails on
        // more than one.
        kural.onAllNodesWithText("Giriş yap")[0].performClick()
        kural.onNode(hasSetTextAction() and hasText("Kullanıcı adı", substring = true)).performTextReplacement("demo")
        kural.onNode(hasSetTextAction() and hasText("Şifre", substring = true)).performTextReplacement("demo123")
        kural.onAllNodesWithText("Giriş yap")[0].performClick()
        // Kabuğun Canlı sekmesi.
        bekle { gorunur(hasText("Listem")) }
        kural.onAllNodesWithText("Canlı")[0].performClick()
        // The "Şimdi: " prefix appears once programme data has loaded for the channel list.
        bekle { gorunur(hasText("Şimdi: ", substring = true)) }
    }

    @After fun kapat() { sahne?.close(); sunucular.close() }

    /**
     * fetchSemanticsNodes returns an empty list instead of throwing when nothing matches.
     */
    private fun gorunur(m: androidx.compose.ui.test.SemanticsMatcher) = kural.onAllNodes(m, true).fetchSemanticsNodes().isNotEmpty()

    /**
     * An exception from kosul counts as false. With the 20 ms sleep, the default 20 s allows at
     * most about 1000 rounds.
     */
    private fun bekle(ms: Long = 20_000, kosul: () -> Boolean) {
        val son = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < son) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            kural.mainClock.advanceTimeBy(20)
            if (runCatching(kosul).getOrDefault(false)) return
            Thread.sleep(20)
        }
        // The final check asserts kosul once more; hasText("", substring = true) matches every
        // node with text, so the message lists all texts on screen.
        assertTrue("koşul sağlanmadı: " + kural.onAllNodes(hasText("", substring = true), true).fetchSemanticsNodes().map { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text) }, kosul())
    }

    private fun oynatici(): PlayerView? {
        var bulunan: PlayerView? = null
        // The walk does not descend into a PlayerView, and a later match overwrites an earlier
        // one, so the last PlayerView in depth-first order is returned, or null if there is none.
        fun gez(v: View) { if (v is PlayerView) bulunan = v else if (v is ViewGroup) for (i in 0 until v.childCount) gez(v.getChildAt(i)) }
        sahne!!.onActivity { gez(it.window.decorView) }
        return bulunan
    }

    @Test fun kategoriVeFavoriSuzer() {
        kural.onNodeWithText("Haber").performClick()
        bekle { !gorunur(hasText("TR: Ekran 1 HD")) && gorunur(hasText("TR: Haber Merkezi")) }
        kural.onNodeWithText("Tümü").performClick()
        bekle { gorunur(hasText("TR: Ekran 1 HD")) }
        // The first favourite button is expected to belong to "TR: Ekran 1 HD", as the filtered
        // list then shows.
        kural.onAllNodes(hasContentDescription("Favori"), true)[0].performClick()
        kural.onNodeWithText("Favoriler").performClick()
        bekle { gorunur(hasText("TR: Ekran 1 HD")) && !gorunur(hasText("TR: Anadolu TV FHD")) }
    }

    @Test fun oynaticiOynarVeZaplar() {
        kural.onNodeWithText("TR: Anadolu TV FHD").performClick()
        // A position past 500 ms shows that playback advances with the fake codecs, whose silent
        // audio moves the clock.
        bekle { (oynatici()?.player?.currentPosition ?: 0) > 500 }
        val ilk = oynatici()!!.player!!.currentMediaItem!!.mediaId
        assertEquals("102", ilk)
        // Bilgi bandı kendiliğinden gizlenmiş olabilir: oynatıcıya dokununca yeniden görünür.
        if (!gorunur(hasText("Sonraki kanal"))) kural.onAllNodes(isRoot())[0].performTouchInput { click() }
        bekle { gorunur(hasText("Sonraki kanal")) }
        kural.onNodeWithText("Sonraki kanal").performClick()
        // "Sonraki kanal" moves from stream "102" to "103", and the new stream must also advance
        // past 500 ms.
        bekle { oynatici()?.player?.currentMediaItem?.mediaId == "103" && oynatici()!!.player!!.currentPosition > 500 }
        androidx.test.espresso.Espresso.pressBack()
        bekle { gorunur(hasText("Canlı TV")) }
    }

    @Test fun rehberdeIleriProgramHatirlaticiKurarVeBildirir() {
        kural.onNodeWithText("Rehber").performClick()
        val simdi = System.currentTimeMillis()
        // This is the next half-hour boundary: if simdi is 10:17 (UTC), simdi % 1_800_000 takes it
        // to 10:00 and the addition gives 10:30; exactly 10:00 gives 10:30 too.
        val bas = simdi - simdi % 1_800_000L + 1_800_000L
        val zaman = "${saat(bas)}–${saat(bas + 1_800_000L)}"
        bekle { gorunur(hasText(zaman)) }
        kural.onAllNodesWithText(zaman)[0].performClick()
        bekle { gorunur(hasContentDescription("Hatırlatıcı")) }
        val nm = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // Setting the reminder posts no notification by itself.
        assertEquals(0, shadowOf(nm).allNotifications.size)
        val alarm = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(android.app.AlarmManager::class.java)).peekNextScheduledAlarm()
        // 300 000 ms is five minutes, which matches the "5 dakika sonra" title checked below.
        assertEquals(bas - 300_000L, alarm!!.triggerAtMs)
        // Uygulama kodunun saati gerçek saattir; alarm zamanı gelmiş gibi tetiklenir.
        shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(android.app.AlarmManager::class.java)).fireAlarm(alarm)
        // Idling runs the work that firing the alarm posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless there is exactly one notification.
        val bildirim = shadowOf(nm).allNotifications.single()
        assertTrue(shadowOf(bildirim).contentTitle.startsWith("5 dakika sonra başlıyor: "))
    }

    @Test fun gizlenenKanalListedenCikar() {
        kural.onNodeWithText("Kanalları düzenle").performClick()
        bekle { gorunur(hasText("0 favori · 0 gizli")) }
        // Hiding the first channel is expected to remove "TR: Ekran 1 HD" from the list.
        kural.onAllNodes(hasContentDescription("Gizle"), true)[0].performClick()
        bekle { gorunur(hasText("0 favori · 1 gizli")) }
        androidx.test.espresso.Espresso.pressBack()
        bekle { gorunur(hasText("TR: Anadolu TV FHD")) && !gorunur(hasText("TR: Ekran 1 HD")) }
    }

    private fun kanaliAc() {
        kural.onNodeWithText("TR: Anadolu TV FHD").performClick()
        bekle { oynatici()?.player?.isPlaying == true }
    }

    @Test fun oynaticiArkaPlandaDurupDoneceOynar() {
        kanaliAc()
        // CREATED puts the activity in the stopped state, and the player is expected to drop
        // playWhenReady; RESUMED must start playback again.
        sahne!!.moveToState(Lifecycle.State.CREATED)
        bekle { oynatici()?.player?.playWhenReady == false }
        sahne!!.moveToState(Lifecycle.State.RESUMED)
        bekle { oynatici()?.player?.isPlaying == true }
    }

    @Test fun kalanKesintideYenidenDeneOynatir() {
        // These stub paths cut channel 102 off and later restore it.
        URL(sunucular.xtream + "/kes/102").readText()
        kural.onNodeWithText("TR: Anadolu TV FHD").performClick()
        // The could-not-reconnect message may take long to appear, so this wait allows 120 s.
        bekle(120_000) { gorunur(hasText("Yeniden bağlanılamadı.")) }
        URL(sunucular.xtream + "/bagla/102").readText()
        kural.onNodeWithText("Yeniden dene").performClick()
        bekle { oynatici()?.player?.isPlaying == true && !gorunur(hasText("Yeniden dene")) }
    }

    @Test fun uykuSecimiCanliOynaticiyiDurdurur() {
        kanaliAc()
        val oynatici = oynatici()!!.player!!
        // Tapping the root shows the info bar again if it has hidden itself.
        if (!gorunur(hasText("Hızlı ayarlar"))) kural.onAllNodes(isRoot())[0].performTouchInput { click() }
        bekle { gorunur(hasText("Hızlı ayarlar")) }
        kural.onNodeWithText("Hızlı ayarlar").performClick()
        bekle { gorunur(hasText("HIZLI AYARLAR")) }
        kural.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("30 dk"))
        kural.onNodeWithText("30 dk").performClick()
        // Only the composition clock moves by 30 minutes; the test then expects the player to
        // stop.
        kural.mainClock.advanceTimeBy(30 * 60_000L)
        bekle { !oynatici.playWhenReady }
    }
}

/** TV'de Canlı sekmesi, yalnız D-pad tuşlarıyla: kanal başına programlar (rehber) ve odak. */
@RunWith(RobolectricTestRunner::class)
class TvCanliTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * tv = true makes cihaziHazirla set TV qualifiers and UI mode and leave touch mode.
     */
    private val tv = Surucu(compose, tv = true)

    /**
     * use closes the stub process after the body and after the activity is closed in the finally
     * block.
     */
    private fun canliSekmesinde(govde: Surucu.() -> Unit) = SahteSunucular("--erisim", "hesap").use { s ->
        tv.cihaziHazirla(s.arkaUc)
        tv.baslat()
        tv.gor("Giriş yap")
        // The credentials are typed as hardware key events, and ENTER moves on from each field.
        tv.klavye("demo"); tv.tusaBas("ENTER"); tv.klavye("demo123"); tv.tusaBas("ENTER")
        tv.gor("Yeni filmler", 30_000)
        // Ana sayfanın ilk odağı yerleşsin; kanal adları ana sayfada da var, kategori sütunu yalnız Canlı'da.
        tv.bekle(1000) { false }
        "YUKARI YUKARI SAG ORTA".split(' ').forEach(tv::tusaBas)
        // "Favoriler" belongs only to Canlı's category column, so it shows the tab is open.
        tv.gor("Favoriler", 30_000)
        try { tv.govde() } finally { tv.kapat() }
    }

    @Test fun rehberdeIleriProgramHatirlaticiKurarYayindakiKanaliAcar() = canliSekmesinde {
        tusaBas("SAG")
        gor("Şimdi · ")
        tusaBas("SAG")
        gor("Hatırlatıcı kur")
        tusaBas("ORTA")
        gor("Hatırlatıcıyı kaldır")
        tusaBas("ORTA")
        gor("Hatırlatıcı kur")
        tusaBas("SOL")
        tusaBas("ORTA")
        gor("Kanal değiştir")
    }

    /**
     * Collects the texts of every focused node, which is also used as the assertion message.
     */
    private fun odaktaki() = compose.onAllNodes(isFocused()).fetchSemanticsNodes()
        .flatMap { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Kategorilerde inerken odak sütunda kalır; oynatıcıdan dönünce odak rehberde. */
    @Test fun kategorideOdakKalirOynaticidanDonunceKanalOdakta() = canliSekmesinde {
        tusaBas("SOL")
        // Surucu's bekle returns false on timeout instead of failing, so assertTrue supplies the
        // failure.
        assertTrue(odaktaki().toString(), bekle(2000) { "Tümü" in odaktaki() })
        "ASAGI ASAGI".split(' ').forEach(::tusaBas)
        assertTrue(odaktaki().toString(), bekle(2000) { "Ulusal" in odaktaki() })
        "SAG ORTA".split(' ').forEach(::tusaBas)
        gor("Kanal değiştir")
        tusaBas("ASAGI")
        // GERI leaves the player and returns to the Canlı tab.
        tusaBas("GERI")
        // Odak rehberde, açılan kanalın şimdiki programında.
        assertTrue(odaktaki().toString(), bekle(2000) { odaktaki().any { '–' in it } })
    }
}
