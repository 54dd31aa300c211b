/*
 * Draws the inner content of channel cards inside an enclosing Box, using two overloads that
 * differ only in parameter order. The compact variant stacks a logo with a right-aligned red dot,
 * the channel name and the current program title. The large variant centers a play icon, pins a
 * live badge to the top start and anchors a title and info line to the bottom start. Both accept a
 * null program and fall back to empty text or the channel name.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Program
import kotlin.collections.listOfNotNull

/** Kanal kartı içeriği: logo, sağda küçük nokta, kanal adı ve şu anki program başlığı. */
@Composable
fun BoxScope.FavoriKanalKartiOdak(k: Kanal, simdiki: Program?) {
    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            KanalLogosu(k, 44.dp, 30.dp, 12.sp)
            // Sağa hizalı küçük nokta
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                // A 999.dp corner radius is more than half of the 8.dp size, so the shape renders
                // as a circle.
                Box(modifier = Modifier.size(8.dp).background(Color(0xFFE5303F), RoundedCornerShape(999.dp)))
            }
        }
        Text(k.ad, color = Color(0xFFFFFFFF), fontSize = 14.sp, fontWeight = FontWeight.ExtraBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // With no current program an empty string is shown, which still takes one line of height,
        // so cards with and without a program stay the same size.
        Text(simdiki?.baslik ?: "", color = Renk.Yazi3, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** Büyük kanal kartı içeriği: oynat simgesi, canlı rozeti, başlık ve alt bilgi. */
@Composable
fun BoxScope.FavoriKanalKartiOdak(simdiki: Program?, k: Kanal) {
    // Oynat ikonu (ortada)
    Box(Modifier.align(Alignment.Center).padding(bottom = 24.dp)) {
        // The 26.dp radius is half of the 52.dp size, which makes the backdrop circular, and the
        // 0xEB alpha leaves it slightly translucent.
        Box(modifier = Modifier.size(52.dp).background(Color(0xEBFFFFFF), RoundedCornerShape(26.dp)), contentAlignment = Alignment.Center) {
            Icon(Ikon.Oynat, "İzle", modifier = Modifier.size(22.dp), tint = Renk.ArkaPlan)
        }
    }
    // Canlı rozeti (sol üst)
    CanliRozeti(Modifier.align(Alignment.TopStart).padding(12.dp))
    Column(Modifier.align(Alignment.BottomStart).padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The title falls back to the channel name when no program is known.
        Text(simdiki?.baslik ?: k.ad, color = Color(0xFFFFFFFF), fontSize = 16.sp, fontWeight = FontWeight.ExtraBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // listOfNotNull drops the time part when simdiki is null, so the line reads "number ·
        // name" alone. With a program it reads "number · name · start – end", with both times
        // formatted by saat.
        Text(listOfNotNull("${k.no} · ${k.ad}", simdiki?.let { "${saat(it.bas)} – ${saat(it.bit)}" }).joinToString(" · "),
            color = Renk.Yazi2, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** Favori kanal kartı: şu anki programıyla küçük kart; dokununca kanal, favoriler sırasıyla oynatılır. */
@Suppress("UNCHECKED_CAST")
@Composable
fun FavoriKanalKarti(kanal: Kanal, durumu: UygulamaDurumu, kanallar: List<*>) {
    LaunchedEffect(kanal.akisId, block = FavoriKanalAkisIste(durumu.canli, kanal))
    val simdiki = durumu.canli?.akis(kanal.akisId)?.firstOrNull { it.simdiMi() }
    OdakKutu(Modifier.width(150.dp), 14.dp, Renk.Panel, onClick = KanalAcEylemi(durumu, kanallar as List<Kanal>, kanal, 0)) { FavoriKanalKartiOdak(kanal, simdiki) }
}
