/*
 * Builds the live-channel card. CanliKarti launches FavoriKanalAkisIste as an effect keyed on the
 * channel's stream id, then picks the entry whose simdiMi() is true from the stream that
 * CanliDurum currently holds. It passes a CanliKartiContent to OdakKutu as the card body. That
 * body places the channel identity at the top, with a layout chosen by card width, and places the
 * current title and progress at the bottom. A second overload takes a nullable modifier and an
 * explicit composer and delegates to the composable.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Program

/**
 * Holds the card width in dp as a plain Float, the channel, and the current program, which is null
 * when none was found in the stream.
 */
private class CanliKartiContent(
    private val genislik: Float,
    private val kanal: Kanal,
    private val simdiki: Program?
) : Function4<BoxScope, Boolean, Composer, Int, Unit> {
    override fun invoke(kutu: BoxScope, odakli: Boolean, composer: Composer, flags: Int) = composer.call(flags) {
        with(kutu) {
            // Cards narrower than 200 dp get the compact row. For example, a width of 180 takes
            // this branch, while 240 takes the centred-logo branch below.
            if (genislik < 200) {
                // Dar sütun: logo içeride, üst-sol köşede yatay.
                Row(
                    modifier = Modifier.align(Alignment.TopStart).padding(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Uses smaller logo arguments than the wide branch, which passes 64.dp, 44.dp
                    // and 16.sp.
                    KanalLogosu(kanal, 40.dp, 28.dp, 11.sp)
                    Text(
                        kanal.ad,
                        color = Renk.Yazi2,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.ExtraBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            } else {
                // Logo ortada
                Box(
                    modifier = Modifier.align(Alignment.Center).padding(bottom = 16.dp),
                ) { KanalLogosu(kanal, 64.dp, 44.dp, 16.sp) }

                // No + Ad rozeti — sol üst köşede
                Box(
                    modifier = Modifier.align(Alignment.TopStart).padding(8.dp)
                        .background(Color(0xE6F3F5F8), RoundedCornerShape(6.dp))
                        .padding(horizontal = 8.dp, vertical = 3.dp)
                ) {
                    // Joins number and name with a middle dot, so no 7 and ad "Spor" give "7 ·
                    // Spor". The badge is held to a single line with no ellipsis set.
                    Text(
                        "${kanal.no} · ${kanal.ad}",
                        color = Renk.ArkaPlan,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.ExtraBold,
                        maxLines = 1,
                    )
                }
            }

            // Şu anki program altta
            Column(
                modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp, bottom = 10.dp),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Falls back to the channel name when no current program was found, so the bottom
                // area still shows a title.
                Text(
                    simdiki?.baslik ?: kanal.ad,
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.ExtraBold,
                    // Canlı: tek satır, uzun ad üç noktayla kısalır.
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The time is read when this body runs, so the bar's value changes only when the
                // body runs again.
                if (simdiki != null) IlerlemeCubugu(simdiki.ilerleme(System.currentTimeMillis()))
            }
        }
    }
}

/** Canlı kanal kartı: 16:9 kutu; şu anki program, kanalın akışı istenerek bulunur. */
@Composable
fun CanliKarti(kanal: Kanal, durum: CanliDurum, genislik: Dp, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Keyed on akisId, so the effect restarts when the card is shown for a channel with a
    // different stream id, not on every recomposition.
    LaunchedEffect(kanal.akisId, block = FavoriKanalAkisIste(durum, kanal))
    // If the stream is not loaded yet (null) or has no entry with simdiMi() true, simdiki stays
    // null and the card shows only the channel name.
    val simdiki = durum.akis(kanal.akisId)?.firstOrNull { it.simdiMi() }
    // CanliKartiContent implements Function4 over BoxScope, Boolean, Composer and Int. The double
    // cast lets it be passed where OdakKutu expects a composable BoxScope lambda that takes the
    // focus flag. Width fixes the size and aspectRatio derives the height, so 320 dp wide gives
    // 180 dp tall.
    @Suppress("UNCHECKED_CAST")
    OdakKutu(modifier.width(genislik).aspectRatio(16f / 9f), 12.dp, Renk.Panel, onClick = onClick,
        icerik = CanliKartiContent(genislik.value, kanal, simdiki) as Any as @Composable BoxScope.(Boolean) -> Unit)
}

/**
 * Explicit-composer overload exported under its own JVM name. A null modifier becomes the empty
 * Modifier before the composable is called inside composer.call.
 */
@JvmName("CanliKartiHam")
fun CanliKarti(kanal: Kanal, durum: CanliDurum, genislik: Dp, modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int) =
    composer.call(changed) { CanliKarti(kanal, durum, genislik, modifier ?: Modifier, onClick) }
