/*
 * Supplies the two four-argument bodies used by settings focus boxes, reading the Composer from p3
 * and the flags from p4. Id 0 builds the notifications row, and any other id builds a padded bold
 * link text.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Ayarlar ekranındaki odak kutularının composable lambdaları; classId hangi gövdenin çalışacağını seçer.
class GenelIcerigiOdakLambda(
    private val u: UygulamaDurumu,
    private val classId: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {

    when (classId) {
        0 -> {
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            // Skips only when the flags masked with 0x81 equal 128 and the composer allows it. A
            // value of 129, for example, always runs the body.
            if ((changed and 0x81) != 128 || !composer.skipping) {
                // The trailing value is body 5 of GenelIcerigiLambda, so the row reflects
                // bildirimIzniVar.
                AyarSatiri("Bildirimler", "Maç, yeni bölüm ve hesap uyarıları", false, GenelIcerigiLambda(u, 5), composer, 3126, 4)
            } else composer.skipToGroupEnd()
        }
        else -> {
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            if ((changed and 0x81) != 128 || !composer.skipping) {
                // Shows "Vazgeç ›" when hesap is set and the other label when it is null.
                composer.call(200112) { Text(if (u.hesap != null) "Vazgeç ›" else "Kodum yok, yeni başlayacağım ›", Modifier.padding(8.dp), Renk.Yazi2, 14.sp, fontWeight = FontWeight.Bold) }
            } else composer.skipToGroupEnd()
        }
    }
    }
}
