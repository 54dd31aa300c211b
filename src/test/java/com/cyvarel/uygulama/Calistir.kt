package com.cyvarel.uygulama

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
 *   tus AD [AD...]       press keys: YUKARI ASAGI SOL SAG ORTA GERI ENTER SIL, digits (123 = 1 2 3), or KEYCODE_* names
 *   tusla RAKAMLAR       tap the on-screen keypad's keys, one per character
 *   sakla AD             keep the six-digit code on screen as $AD for later steps
 *   bekle METİN [sn]     wait until METİN shows (20 s by default)
 *   uyu MS               let MS milliseconds pass
 *   yazdir               print the texts on screen
 *   ekran DOSYA.png      save a screenshot
 *   yeniden              close the app and start it again (saved settings and login stay)
 *   arkaplan / onplan    send the app to the background (activity stopped) / bring it back
 *   ileri MS             move the app's composition clock MS milliseconds on at once (timers)
 *   oynatici             print the player's state (playing, position, media id)
 *   sunucu YOL           GET YOL from the Xtream stand-in (e.g. /kes/104, /bagla/104)
 * -Dsecenekler="--erisim hesap ..." passes options to stubs/calistir.py.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Calistir {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val surucu = Surucu(compose, System.getProperty("tv") == "true")
    private var xtream = ""
    private val saklanan = HashMap<String, String>()

    @Test
    fun calistir() {
        val adimlar = File(System.getProperty("adimlar") ?: error("-Dadimlar=FILE is required"))
        SahteSunucular(*System.getProperty("secenekler").orEmpty().split(' ').filter { it.isNotBlank() }.toTypedArray()).use { sunucular ->
            println("xtream ${sunucular.xtream}\narkauc ${sunucular.arkaUc}")
            xtream = sunucular.xtream
            surucu.cihaziHazirla(sunucular.arkaUc)
            surucu.baslat()
            adimlar.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { satir ->
                val adim = satir.replace(Regex("\\$(\\w+)")) { saklanan[it.groupValues[1]] ?: it.value }
                println("> $adim")
                calistir(adim, adimlar.absoluteFile.parentFile)
            }
            surucu.kapat()
        }
    }

    private fun calistir(adim: String, klasor: File) = with(surucu) {
        val komut = adim.substringBefore(' ')
        val arg = adim.substringAfter(' ', "").trim()
        when (komut) {
            "dokun" -> dokun(arg)
            "yaz" -> if ("=>" in arg) yaz(arg.substringBefore("=>").trim(), arg.substringAfter("=>").trim())
            else compose.onNode(hasSetTextAction() and isFocused()).performTextReplacement(arg)
            "klavye" -> klavye(arg)
            "tus" -> arg.split(' ').filter { it.isNotBlank() }.flatMap { if (it.all(Char::isDigit)) it.map(Char::toString) else listOf(it) }.forEach { tusaBas(it) }
            "tusla" -> arg.forEach { tusla(it.toString()) }
            "sakla" -> saklanan[arg] = metinler().windowed(6).first { k -> k.all { it.length == 1 && it[0].isDigit() } }.joinToString("").also { println("  \$$arg = $it") }
            "bekle" -> {
                val sn = arg.substringAfterLast(' ').toIntOrNull()
                val metin = if (sn != null && ' ' in arg) arg.substringBeforeLast(' ') else arg
                val sure = if (metin != arg) sn!! else 20
                if (!bekle(sure * 1000L) { gorunuyor(metin) }) println("  !! not seen in $sure s: $metin")
            }
            "uyu" -> bekle(arg.toLong()) { false }
            "yazdir" -> println(metinler().joinToString("\n") { "  $it" })
            "odak" -> println("  odak: " + compose.onAllNodes(isFocused()).fetchSemanticsNodes().map { n ->
                (n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + n.config.getOrNull(SemanticsProperties.Text).orEmpty()).joinToString(" ") })
            "ekran" -> ekranGoruntusu(if (File(arg).isAbsolute) File(arg) else File(klasor, arg))
            "yeniden" -> { kapat(); baslat() }
            "cokme" -> Thread { error(arg.ifEmpty { "deneme çökmesi" }) }.apply { start(); join() }
            "arkaplan" -> sahne!!.moveToState(Lifecycle.State.CREATED)
            "onplan" -> sahne!!.moveToState(Lifecycle.State.RESUMED)
            "ileri" -> compose.mainClock.advanceTimeBy(arg.toLong())
            "oynatici" -> println("  oynatici: " + oynatici()?.player?.let { "oynuyor ${it.isPlaying} pwr ${it.playWhenReady} st ${it.playbackState}, konum ${it.currentPosition} ms, medya ${it.currentMediaItem?.mediaId}" })
            "sunucu" -> println("  " + java.net.URL(xtream + arg).readText())
            else -> error("unknown step: $adim")
        }
        bekle(300) { false }
        println("  " + metinler().take(12).joinToString(" | "))
    }

    private fun oynatici(): PlayerView? {
        fun bul(v: View): PlayerView? = v as? PlayerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { bul(g.getChildAt(it)) } }
        return bul(surucu.etkinlik().window.decorView)
    }

    private fun ekranGoruntusu(dosya: File) {
        val gorunum = surucu.etkinlik().window.decorView
        val resim = Bitmap.createBitmap(gorunum.width, gorunum.height, Bitmap.Config.ARGB_8888)
        gorunum.draw(Canvas(resim))
        dosya.absoluteFile.parentFile?.mkdirs()
        dosya.outputStream().use { resim.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  saved ${dosya.path}")
    }
}
