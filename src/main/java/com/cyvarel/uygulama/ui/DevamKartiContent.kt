/*
 * Supplies the box bodies that cards draw inside a focusable OdakKutu. Each body class stores what
 * it shows and, when invoked with a BoxScope, a focus flag, a composer and flags, lays its
 * children out in that box. DevamKarti wraps an Izleme and an optional device label into such a
 * body and hands it to OdakKutu, as CanliKarti does. The other bodies draw a poster with rating,
 * quality and device badges, an icon over a label, and a labelled selection row. Children in each
 * box stack in call order, so later ones are drawn over earlier ones.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Izleme

// Devam kartı içeriği: afiş, karartma, cihaz etiketi ve alt bilgi.
private class DevamKartiContent(
    private val izleme: Izleme,
    private val baskaCihaz: String?
) : Function4<BoxScope, Boolean, Composer, Int, Unit> {
    /**
     * The order is needed: first the image, then the gradient over it, then the badge and text on
     * top. Moving the gradient last would darken the text as well.
     */
    override fun invoke(kutu: BoxScope, odakli: Boolean, composer: Composer, flags: Int) = composer.call(flags) {
        with(kutu) {
            // The image gets an empty description, while the title is shown as text further down.
            Gorsel(
                izleme.afis,
                contentDescription = "",
                Modifier.fillMaxSize(),
            )
            // The gradient stays transparent down to 35% of the height and then shades toward the
            // dark end colour, so the white text at the bottom sits on a darker area.
            Box(
                Modifier.fillMaxSize().background(
                    Brush.verticalGradient(
                        colorStops = arrayOf(
                        0.35f to Color.Transparent,
                        1f to Color(0xF0070B14)
                        )
                    )
                )
            )
            // The label appears only when baskaCihaz is non-null, and its text is the value
            // exactly as given.
            baskaCihaz?.let { platform ->
                Text(
                    platform,
                    modifier = Modifier.align(Alignment.TopStart).padding(8.dp)
                        .background(Renk.Vurgu, RoundedCornerShape(5.dp))
                        .padding(horizontal = 7.dp, vertical = 2.dp),
                    color = Renk.ArkaPlan,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.ExtraBold,
                    letterSpacing = 0.5.sp,
                )
            }
            Column(
                modifier = Modifier.align(Alignment.BottomStart)
                    .padding(start = 12.dp, end = 12.dp, bottom = 10.dp),
                verticalArrangement = Arrangement.spacedBy(3.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    izleme.baslik,
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.ExtraBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // Shortens season and episode text, so "Sezon 2 · Bölüm 5" becomes "S2 · B5". Text
                // without the " · " separator is shown unchanged, and a null altBaslik stays null
                // and drops out of the line below.
                val altBaslik = izleme.altBaslik?.let { raw ->
                    val parcalar = raw.split(" · ")
                    // Only the first two parts are kept when there are more, so "Sezon 1 · Bölüm 3
                    // · Final" gives "S1 · B3".
                    if (parcalar.size < 2) raw
                    else "${parcalar[0].replace("Sezon ", "S")} · ${parcalar[1].replace("Bölüm ", "B")}"
                }
                // Builds for example "S2 · B5 · 12 dk kaldı", or just "12 dk kaldı" when there is
                // no subtitle.
                Text(
                    listOfNotNull(
                        altBaslik,
                        "${izleme.kalanDk} dk kaldı",
                    ).joinToString(" · "),
                    color = Renk.Yazi2,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // oran is passed to IlerlemeCubugu unchanged, in the same way the live card passes
                // its program progress.
                IlerlemeCubugu(izleme.oran, modifier = Modifier.padding(top = 3.dp))
            }
        }
    }
}

/** İzlemeye devam kartı: 16:9 kutu, başka cihazda izlendiyse etiketiyle. */
@Composable
fun DevamKarti(izleme: Izleme, genislik: Dp, modifier: Modifier = Modifier, baskaCihaz: String? = null, onClick: () -> Unit) {
    // Uses the same double cast as CanliKarti. The fixed width and 16:9 ratio give the height, for
    // example 256 dp wide becomes 144 dp tall.
    @Suppress("UNCHECKED_CAST")
    OdakKutu(modifier.width(genislik).aspectRatio(16f / 9f), 12.dp, Renk.Panel, onClick = onClick,
        icerik = DevamKartiContent(izleme, baskaCihaz) as Any as @Composable BoxScope.(Boolean) -> Unit)
}

/**
 * Explicit-composer overload under the JVM name DevamKartiHam. A null modifier becomes the empty
 * Modifier, and baskaCihaz passes through, so null still means no device label.
 */
@JvmName("DevamKartiHam")
fun DevamKarti(izleme: Izleme, genislik: Dp, modifier: Modifier?, baskaCihaz: String?, onClick: () -> Unit, composer: Composer, changed: Int) =
    composer.call(changed) { DevamKarti(izleme, genislik, modifier ?: Modifier, baskaCihaz, onClick) }

// Simge ve altında tek satırlık etiket.
private class IkonEtiketIcerik(
    private val ikon: ImageVector,
    private val etiket: String
) : Function4<BoxScope, Boolean, Composer, Int, Unit> {
    override fun invoke(kutu: BoxScope, odakli: Boolean, composer: Composer, flags: Int) = composer.call(flags) {
        Column(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon has a null description, so the label text below carries the meaning for
            // accessibility.
            Icon(ikon, contentDescription = null, modifier = Modifier.size(22.dp), tint = Color.White)
            // The label is held to a single line with the default overflow, so a long label is
            // clipped rather than ellipsized.
            Text(
                etiket,
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )
        }
    }
}

// Afiş kartı içeriği: görsel, puan ve 4K rozetleri, cihaz etiketi.
internal class AfisKartiIcerik(
    private val icerik: Icerik,
    private val baskaCihaz: String?
) : Function4<BoxScope, Boolean, Composer, Int, Unit> {
    /**
     * The image fills the box first, and the badges are aligned over it at three corners: rating
     * top-left, quality top-right, device bottom-left.
     */
    override fun invoke(kutu: BoxScope, odakli: Boolean, composer: Composer, flags: Int) = composer.call(flags) {
        with(kutu) {
            Gorsel(
                icerik.afis,
                contentDescription = icerik.ad,
                Modifier.fillMaxSize(),
            )
            // No rating badge appears when puan is null. Otherwise the value is converted to Float
            // for PuanRozeti.
            icerik.puan?.let { puan ->
                PuanRozeti(puan.toFloat(), Modifier.align(Alignment.TopStart).padding(8.dp))
            }
            // Only the exact string "4K" shows a badge. Any other quality, such as "HD" or "4k",
            // shows nothing.
            icerik.kalite?.takeIf { it == "4K" }?.let { kalite ->
                KaliteRozeti(kalite, Modifier.align(Alignment.TopEnd).padding(8.dp))
            }
            // Masking off the sign bit keeps the index non-negative even for negative hash codes:
            // a hash of -7 becomes 2147483641 before the modulo. String.hashCode depends only on
            // the characters, so the same name always maps to the same pair. RENKLER must not be
            // empty, or the modulo throws.
            baskaCihaz?.let { cihaz ->
                // Cihaz adına göre sabit bir renk çifti seçilir.
                val (bas, son) = Platformlar.RENKLER[(cihaz.hashCode() and 0x7fffffff) % Platformlar.RENKLER.size]
                // The badge gradient runs left to right, from the first colour of the pair to the
                // second.
                Box(
                    modifier = Modifier.align(Alignment.BottomStart).padding(8.dp)
                        .background(Brush.horizontalGradient(listOf(bas, son)), RoundedCornerShape(6.dp))
                        .padding(horizontal = 8.dp, vertical = 3.dp)
                ) {
                    Text(
                        cihaz,
                        color = Color.White,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.ExtraBold,
                    )
                }
            }
        }
    }
}

// Etiket, seçili değer (yoksa "Tümü") ve aşağı ok.
private class SecimSatiriIcerik(
    private val etiket: String,
    private val deger: String?
) : Function4<BoxScope, Boolean, Composer, Int, Unit> {
    /**
     * The row is at least 42 dp tall, and taller content makes it grow.
     */
    override fun invoke(kutu: BoxScope, odakli: Boolean, composer: Composer, flags: Int) = composer.call(flags) {
        Row(
            modifier = Modifier.heightIn(min = 42.dp).padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                etiket,
                color = Renk.Yazi3,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // Only null triggers the fallback, so an empty string is shown as empty.
            Text(
                deger ?: "Tümü",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.ExtraBold,
                maxLines = 1,
            )
            Icon(Ikon.AltOk, contentDescription = null, modifier = Modifier.size(14.dp), tint = Renk.Yazi2)
        }
    }
}
