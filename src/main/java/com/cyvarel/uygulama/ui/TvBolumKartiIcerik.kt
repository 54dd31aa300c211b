/*
 * Draws episode cards for a Bolum, with an optional Izleme record passed to BolumIsaretleri as a
 * finished flag and an oran. TvBolumKartiIcerik returns box content: the image filling the box,
 * then the markers. TvBolumKarti lays a thumbnail with a play icon and the same markers beside a
 * title and an optional subtitle, all inside OdakKutu.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Bolum
import com.cyvarel.uygulama.veri.Izleme

/**
 * Returns a lambda instead of drawing directly, and ignores its Boolean argument. A null kayit
 * passes false and null to BolumIsaretleri.
 */
fun TvBolumKartiIcerik(bolum: Bolum, kayit: Izleme?): @Composable BoxScope.(Boolean) -> Unit = { _ ->
    Gorsel(bolum.gorsel, "${bolum.no}. ${bolum.ad}", Modifier.fillMaxSize())
    BolumIsaretleri(kayit?.bitti == true, kayit?.oran)
}

@Composable
fun TvBolumKarti(bolum: Bolum, kayit: Izleme? = null, aktif: Boolean = false, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The background is Renk.VurguYumusak when aktif is true and Renk.Cip otherwise; the lambda's
    // parameter is ignored.
    OdakKutu(modifier, 12.dp, if (aktif) Renk.VurguYumusak else Renk.Cip, onClick = onClick) { _ ->
        Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Box children stack in call order: image first, the icon over it, the markers on top.
            Box(Modifier.width(124.dp).aspectRatio(16f / 9f).background(Renk.Panel, RoundedCornerShape(10.dp))) {
                // The image gets an empty description here, while the title appears as text in the
                // column beside it.
                Gorsel(bolum.gorsel, "", Modifier.fillMaxSize())
                Icon(Ikon.Oynat, null, tint = Color.White, modifier = Modifier.align(Alignment.Center).size(24.dp))
                BolumIsaretleri(kayit?.bitti == true, kayit?.oran)
            }
            // weight(1f) gives the text column the row width left after the 124dp thumbnail and
            // the 12dp gap.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                Text("${bolum.no}. ${bolum.ad}", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.ExtraBold, overflow = TextOverflow.Ellipsis, maxLines = 2)
                // The subtitle line is left out when bolumAltYazi returns null.
                bolumAltYazi(bolum, kayit)?.let { Text(it, color = Renk.Yazi3, fontSize = 13.sp, fontWeight = FontWeight.SemiBold) }
            }
        }
    }
}
