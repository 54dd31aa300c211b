/*
 * Returns a BoxScope composable lambda instead of drawing directly, so the tile content is fixed
 * from the colours, selection, name and count and then handed to the caller to invoke. The
 * gradient runs from renk1 to renk2 along the default top-left to bottom-right diagonal.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// PlatformKutusu için OdakKutu içeriği: degrade zemin, seçiliyse beyaz çerçeve, ortada ad ve içerik sayısı.
internal fun platformKutusuContent(
    renk1: Color,
    renk2: Color,
    secili: Boolean,
    ad: String,
    adet: Int
): @Composable BoxScope.(Boolean) -> Unit = { _ ->
    Box(
        Modifier
            .fillMaxSize()
            .background(Brush.linearGradient(listOf(renk1, renk2)))
    ) {
        // The outline depends only on secili, captured when the lambda is built; the Boolean
        // passed into the lambda itself is ignored.
        if (secili) {
            Box(
                Modifier
                    .fillMaxSize()
                    .border(2.dp, Color.White, RoundedCornerShape(14.dp))
            )
        }
        // Declared after the outline box so the text draws above it.
        Column(
            Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                ad,
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.ExtraBold,
                maxLines = 1
            )
            // Shows the count with a fixed suffix, e.g. adet = 12 gives "12 içerik", in white with
            // alpha 0xE6 so it reads slightly dimmer than the name.
            Text(
                "$adet içerik",
                color = Color(0xE6FFFFFF),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
