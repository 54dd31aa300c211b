/*
 * Holds two composable bodies built around one string, picked by classId: id 0 passes deger to
 * OkluDeger, and any other id shows it as bold 13sp text in the accent colour, after "Kapanış
 * saati: ".
 */
package com.cyvarel.uygulama.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Ayarlar ekranının composable lambdaları; classId hangi gövdenin çalışacağını seçer.
class GecisSatiriLambda(
    private val deger: String,
    private val classId: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {

    when (classId) {
        0 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // The body runs unless the flags masked with 0x11 equal 16 and the composer allows
            // skipping. For example, changed 16 gives 16 and may skip to the group end, while 17
            // gives 17 and always runs.
            if ((changed and 0x11) != 16 || !composer.skipping) {
                OkluDeger(deger, composer, 0)
            } else composer.skipToGroupEnd()
        }
        else -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) != 16 || !composer.skipping) {
                composer.call(199680) { Text("Kapanış saati: " + deger, color = Renk.Vurgu, fontSize = 13.sp, fontWeight = FontWeight.Bold) }
            } else composer.skipToGroupEnd()
        }
    }
    }
}
