package com.cyvarel.uygulama

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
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
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's run command (not a test: surefire does not pick it up). Starts the stand-ins in
 * stubs/, then the app from AnaEtkinlik in Robolectric, the app's host here, as a phone or, with
 * -Dtv=true, as a TV, with its backend-address setting ("arkaUc") pointed at the backend stand-in,
 * and drives it from the step file -Dadimlar=FILE, printing what each step saw. Steps, one a line
 * (# starts a comment):
 *   dokun METİN          tap the first node showing METİN (or described so)
 *   yaz ETİKET => METİN  type METİN into the text field labelled ETİKET ("yaz METİN": the focused one)
 *   klavye METİN         type METİN as hardware key presses
 *   tus AD [AD...]       press keys: YUKARI ASAGI SOL SAG ORTA GERI ENTER SIL, digits, or KEYCODE_* names
 *   bekle METİN [sn]     wait until METİN shows (20 s by default)
 *   uyu MS               let MS milliseconds pass
 *   yazdir               print the texts on screen
 *   ekran DOSYA.png      save a screenshot
 *   yeniden              close the app and start it again (saved settings and login stay)
 * -Dsecenekler="--erisim hesap ..." passes options to stubs/calistir.py.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Calistir {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val tv = System.getProperty("tv") == "true"
    private var sahne: ActivityScenario<AnaEtkinlik>? = null

    @Test
    fun calistir() {
        val adimlar = File(System.getProperty("adimlar") ?: error("-Dadimlar=FILE is required"))
        SahteSunucular(*System.getProperty("secenekler").orEmpty().split(' ').filter { it.isNotBlank() }.toTypedArray()).use { sunucular ->
            println("xtream ${sunucular.xtream}\narkauc ${sunucular.arkaUc}")
            cihaziHazirla(sunucular.arkaUc)
            baslat()
            adimlar.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { adim ->
                println("> $adim")
                calistir(adim, adimlar.absoluteFile.parentFile)
            }
            sahne?.close()
        }
    }

    /** The device: key store, UI mode, screen, the backend address setting. */
    private fun cihaziHazirla(arkaUc: String) {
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

    private fun baslat() {
        sahne = ActivityScenario.launch(AnaEtkinlik::class.java)
        bekle(2_000) { false }
    }

    private fun calistir(adim: String, klasor: File) {
        val komut = adim.substringBefore(' ')
        val arg = adim.substringAfter(' ', "").trim()
        when (komut) {
            "dokun" -> dugum(arg).performTouchInput { click() }
            "yaz" -> if ("=>" in arg) {
                compose.onNode(hasSetTextAction() and hasText(arg.substringBefore("=>").trim(), substring = true))
                    .performTextReplacement(arg.substringAfter("=>").trim())
            } else compose.onNode(hasSetTextAction() and isFocused()).performTextReplacement(arg)
            "klavye" -> KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(arg.toCharArray())
                .forEach { etkinlik().dispatchKeyEvent(KeyEvent.changeTimeRepeat(it, SystemClock.uptimeMillis(), 0)) }
            "tus" -> arg.split(' ').filter { it.isNotBlank() }.forEach { tusaBas(it) }
            "bekle" -> {
                val metin = arg.substringBeforeLast(' ').takeIf { arg.substringAfterLast(' ').toIntOrNull() != null } ?: arg
                val sn = arg.substringAfterLast(' ').toIntOrNull().takeIf { metin != arg } ?: 20
                if (!bekle(sn * 1000L) { gorunuyor(metin) }) println("  !! not seen in $sn s: $metin")
            }
            "uyu" -> bekle(arg.toLong()) { false }
            "yazdir" -> println(metinler().joinToString("\n") { "  $it" })
            "ekran" -> ekranGoruntusu(File(klasor, arg).takeIf { File(arg).isAbsolute.not() } ?: File(arg))
            "yeniden" -> { sahne?.close(); baslat() }
            else -> error("unknown step: $adim")
        }
        bekle(300) { false }
        println("  " + metinler().take(12).joinToString(" | "))
    }

    private fun etkinlik(): AnaEtkinlik {
        var e: AnaEtkinlik? = null
        sahne!!.onActivity { e = it }
        return e!!
    }

    private fun tusaBas(ad: String) {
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
        for (eylem in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            etkinlik().dispatchKeyEvent(KeyEvent(an, an, eylem, kod, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, InputDevice.SOURCE_DPAD))
            bekle(50) { false }
        }
    }

    private fun dugum(metin: String): SemanticsNodeInteraction =
        compose.onAllNodes(hasText(metin, substring = true) or hasContentDescription(metin, substring = true), useUnmergedTree = true)[0]

    private fun gorunuyor(metin: String) = metinler().any { metin in it }

    /** Lets time pass on the main looper while the app's network work runs on its own threads. */
    private fun bekle(ms: Long, tamam: () -> Boolean): Boolean {
        val son = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < son) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            runCatching { compose.mainClock.advanceTimeBy(20) }
            runCatching { compose.waitForIdle() }
            if (tamam()) return true
            Thread.sleep(20)
        }
        return tamam()
    }

    private fun metinler(): List<String> {
        val sonuc = ArrayList<String>()
        fun gez(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { sonuc += it.text }
            n.config.getOrNull(SemanticsProperties.EditableText)?.let { sonuc += "[${it.text}]" }
            n.children.forEach { gez(it) }
        }
        runCatching { gez(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()) }
        return sonuc.filter { it.isNotBlank() }
    }

    private fun ekranGoruntusu(dosya: File) {
        val gorunum = etkinlik().window.decorView
        val resim = Bitmap.createBitmap(gorunum.width, gorunum.height, Bitmap.Config.ARGB_8888)
        gorunum.draw(Canvas(resim))
        dosya.absoluteFile.parentFile?.mkdirs()
        dosya.outputStream().use { resim.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  saved ${dosya.path}")
    }
}
