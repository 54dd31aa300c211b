/*
 * Draws a sample notification card as a fixed-width, rounded panel row. The row has an
 * accent-tinted icon on the left and a column on the right. The column holds a bold one-line title
 * beside a time label, with up to two lines of body text below. The second overload takes a
 * Composer and change flags and passes them to composer.call with a lambda that draws the same
 * card.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Örnek bildirim kartı: simge, başlık ile zaman, altında metin (KartGosterici'deki yeniden çizim gövdesi bunu çağırır). */
@Composable
fun OrnekBildirim(ikon: ImageVector, baslik: String, metin: String, zaman: String, genislik: Dp) =
    Row(
        Modifier.width(genislik).clip(RoundedCornerShape(14.dp)).background(Renk.Panel).padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The null content description marks the icon as decorative, so it gets no spoken label.
        Icon(ikon, null, Modifier.size(20.dp), tint = Renk.Vurgu)
        // weight(1f) gives the text column all width left after padding, icon and gap; with
        // genislik 300dp that is 300 − 24 − 20 − 10 = 246dp.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only the title is weighted, so the time keeps its natural width and a long title
                // is cut with an ellipsis instead of pushing the time off the card.
                Text(baslik, Modifier.weight(1f), color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold,
                    maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(zaman, color = Renk.Yazi3, fontSize = 11.sp)
            }
            // The body wraps to at most two lines and ends in an ellipsis beyond that.
            Text(metin, color = Renk.Yazi2, fontSize = 13.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }

/**
 * On the JVM this overload is named OrnekBildirimHam; Kotlin callers still write OrnekBildirim and
 * reach it by passing composer and changed.
 */
@JvmName("OrnekBildirimHam")
fun OrnekBildirim(ikon: ImageVector, baslik: String, metin: String, zaman: String, genislik: Dp, composer: Composer, changed: Int) =
    composer.call(changed) { OrnekBildirim(ikon, baslik, metin, zaman, genislik) }
