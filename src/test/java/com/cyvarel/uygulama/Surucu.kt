package com.cyvarel.uygulama

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Host-side driver of the app under Robolectric, shared by the run command and the tests: prepares
 * the device (key store stand-in, phone or TV, backend address), starts AnaEtkinlik, lets time pass
 * and reads, taps and types as a user does.
 */
class Surucu(private val compose: ComposeTestRule, val tv: Boolean = false) {
    var sahne: ActivityScenario<AnaEtkinlik>? = null

    /** The device: key store, UI mode, screen, the backend address setting. */
    fun cihaziHazirla(arkaUc: String) {
        SahteAnahtarDeposu.kur()
        SahteKodekler.kur()
        val baglam = ApplicationProvider.getApplicationContext<Context>()
        if (tv) {
            RuntimeEnvironment.setQualifiers("w960dp-h540dp-land-television")
            shadowOf(baglam.getSystemService(UiModeManager::class.java)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        } else {
            RuntimeEnvironment.setQualifiers("w411dp-h891dp-port")
        }
        baglam.getSharedPreferences("xstv", Context.MODE_PRIVATE).edit().putString("arkaUc", arkaUc).commit()
    }

    fun baslat() {
        sahne = ActivityScenario.launch(AnaEtkinlik::class.java)
        bekle(500) { false }
    }

    fun etkinlik(): AnaEtkinlik {
        var e: AnaEtkinlik? = null
        sahne!!.onActivity { e = it }
        return e!!
    }

    fun tusaBas(ad: String) {
        val kod = when (ad.uppercase()) {
            "YUKARI" -> KeyEvent.KEYCODE_DPAD_UP
            "ASAGI" -> KeyEvent.KEYCODE_DPAD_DOWN
            "SOL" -> KeyEvent.KEYCODE_DPAD_LEFT
            "SAG" -> KeyEvent.KEYCODE_DPAD_RIGHT
            "ORTA" -> KeyEvent.KEYCODE_DPAD_CENTER
            "GERI" -> KeyEvent.KEYCODE_BACK
            "ENTER" -> KeyEvent.KEYCODE_ENTER
            "SIL" -> KeyEvent.KEYCODE_DEL
            else -> ad.toIntOrNull()?.let { KeyEvent.KEYCODE_0 + it } ?: KeyEvent.keyCodeFromString(ad)
        }
        val an = SystemClock.uptimeMillis()
        // Bırakış basışın hemen ardından (kısa bir basış): arada iş bitip ekran değişirse (giriş), bırakış yeni ekranın odağına düşmez.
        for (eylem in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP))
            etkinlik().dispatchKeyEvent(KeyEvent(an, an, eylem, kod, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, InputDevice.SOURCE_DPAD))
        bekle(100) { false }
    }

    fun dugum(metin: String, sira: Int = 0): SemanticsNodeInteraction =
        compose.onAllNodes(hasText(metin, substring = true) or hasContentDescription(metin, substring = true), useUnmergedTree = true)[sira]

    fun gorunuyor(metin: String) = metinler().any { metin in it }

    /** Lets time pass on the main looper while the app's network work runs on its own threads; true once [tamam]. */
    fun bekle(ms: Long, tamam: () -> Boolean): Boolean {
        val son = System.currentTimeMillis() + ms
        var once = System.currentTimeMillis()
        while (System.currentTimeMillis() < son) {
            // The main looper's clock follows the real one, so the app's delays run on time.
            val simdi = System.currentTimeMillis()
            val gecen = maxOf(1L, simdi - once)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(gecen))
            // Coroutines of the composition run on the test clock: it moves with the real one too.
            runCatching { compose.mainClock.advanceTimeBy(gecen) }
            once = simdi
            runCatching { compose.waitForIdle() }
            if (tamam()) return true
            Thread.sleep(20)
        }
        return tamam()
    }

    fun metinler(): List<String> {
        val sonuc = ArrayList<String>()
        fun gez(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { sonuc += it.text }
            n.config.getOrNull(SemanticsProperties.EditableText)?.let { sonuc += "[${it.text}]" }
            n.children.forEach { gez(it) }
        }
        runCatching { gez(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()) }
        return sonuc.filter { it.isNotBlank() }
    }

    /** Types [metin] as hardware key presses. */
    fun klavye(metin: String) = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(metin.toCharArray())
        .forEach { etkinlik().dispatchKeyEvent(KeyEvent.changeTimeRepeat(it, SystemClock.uptimeMillis(), 0)) }

    /** Taps the first node showing [metin]; "metin #n" taps the n-th. */
    fun dokun(metin: String) = metin.substringAfterLast(" #", "").toIntOrNull().let { n ->
        dugum(if (n == null) metin else metin.substringBeforeLast(" #"), (n ?: 1) - 1).performTouchInput { click() }
    }

    /** Taps the on-screen key showing exactly [metin] (a keypad key, not a text that merely holds the digit). */
    fun tusla(metin: String) = compose.onAllNodes(hasText(metin) and hasClickAction())[0].performScrollTo().performClick()

    fun yaz(etiket: String, metin: String) =
        compose.onNode(hasSetTextAction() and hasText(etiket, substring = true)).performTextReplacement(metin)

    /** Waits until [metin] shows; fails after [ms]. */
    fun gor(metin: String, ms: Long = 20_000) = check(bekle(ms) { gorunuyor(metin) }) { "not seen: $metin in ${metinler()}" }

    fun kapat() { sahne?.close(); sahne = null }
}
