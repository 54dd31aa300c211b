/*
 * Builds chip content lambdas that capture a text and run in a BoxScope, receiving a Boolean focus
 * flag from the caller when drawn. Only odakliCipIcerigi reads the flag, filling the whole box and
 * swapping background and text colors.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Üst çipin içeriği: odak durumuna bakmadan tek satırlık beyaz metin gösterir. */
internal fun ustCipIcerigi(metin: String): @Composable BoxScope.(Boolean) -> Unit = { _ ->
    Text(
        metin,
        Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
        Color.White,
        13.sp,
        fontWeight = FontWeight.ExtraBold,
        maxLines = 1,
    )
}

/** Odaklanınca beyaz zemine geçen çip içeriği; tek karakterli metinler daha büyük yazılır. */
internal fun odakliCipIcerigi(metin: String): @Composable BoxScope.(Boolean) -> Unit = { p2 ->
    val secili = p2
    val chipRenk = if (secili) {
        Color.White
    } else {
        // When unfocused, the box stays see-through so whatever lies beneath it shows.
        Color.Transparent
    }
    Box(Modifier.fillMaxSize().background(chipRenk, RectangleShape), contentAlignment = Alignment.Center) {
        Text(
            metin,
            color = if (secili) {
                // On the white focused fill, the text switches to Renk.ArkaPlan so it stays
                // readable.
                Renk.ArkaPlan
            } else {
                Color.White
            },
            fontSize = (if (metin.length > 1) {
                // Length decides size: "AB" gives 14 sp, "A" gives 18 sp, and an empty string also
                // gets 18.
                14
            } else {
                18
            }).sp,
            fontWeight = FontWeight.ExtraBold,
        )
    }
}
