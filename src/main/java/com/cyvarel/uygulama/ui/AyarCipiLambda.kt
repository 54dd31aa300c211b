/*
 * Draws the content of settings chips in two forms: AyarCipiLambda is an object of the composable
 * type (BoxScope, Boolean) -> Unit, so it can be passed as content and called with a focus flag,
 * while Kutu fills a whole box. Both paint white only when focused and choose the text colour in
 * the same order: focused, then selected, then a muted default.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Ayar çipinin içeriği: odaklıyken beyaz, yuvarlatılmış zemin çizilir; metnin rengi ve kalınlığı
 * odak ve seçim durumuna göre değişir.
 */
internal class AyarCipiLambda(
    private val metin: String,
    private val secili: Boolean,
) : @Composable (BoxScope, Boolean) -> Unit {
    @Composable
    override fun invoke(p1: BoxScope, p2: Boolean) {
        // The selected state is fixed by the constructor, while focus arrives with each call and
        // is only forwarded.
        p1.YaziKutusu(odakli = p2)
    }

    @Composable
    private fun BoxScope.YaziKutusu(odakli: Boolean) {
        // Background comes before padding, so the rounded white fill also covers the 12 dp side
        // padding; heightIn keeps the chip at least 36 dp tall.
        Row(
            modifier =
                Modifier
                    .heightIn(min = 36.dp)
                    .background(
                        color = if (odakli) Color.White else Color.Transparent,
                        shape = RoundedCornerShape(10.dp),
                    ).padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = metin,
                modifier = Modifier.padding(vertical = 8.dp),
                color =
                    when {
                        // Focus is checked first, so a chip that is both focused and selected gets
                        // Renk.ArkaPlan text on the white fill instead of white on white.
                        odakli -> Renk.ArkaPlan

                        secili -> Color.White

                        else -> Renk.Yazi2
                    },
                fontSize = 14.sp,
                fontWeight = if (odakli || secili) FontWeight.ExtraBold else FontWeight.Bold,
            )
        }
    }
}

/**
 * Tam boyutlu, köşesiz içerik: odaklıyken beyaz zemin çizilir; tek karakterli metin daha büyük
 * yazılır.
 */
@Composable
internal fun androidx.compose.foundation.layout.BoxScope.Kutu(
    odakli: Boolean,
    secili: Boolean,
    metin: String,
) {
    // fillMaxSize with RectangleShape lets the focus fill cover the whole parent box with square
    // corners.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(if (odakli) Color.White else Color.Transparent, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        // A one-character text such as "A" is drawn at 22 sp, "AB" or longer at 15 sp, and an
        // empty string also at 22 sp.
        Text(
            text = metin,
            color =
                when {
                    odakli -> Renk.ArkaPlan

                    secili -> Color.White

                    else -> Renk.Yazi4
                },
            fontSize = if (metin.length > 1) 15.sp else 22.sp,
            fontWeight = FontWeight.ExtraBold,
        )
    }
}
