/*
 * Lays out a wrapping row of option chips, with the selection held by the caller. The secili index
 * marks one chip and sec receives the index of the clicked chip, so the highlight moves only when
 * the caller passes a new secili back. Each chip's look depends on both selection and focus.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Düz seçenek chip'leri; tıklanan seçeneğin sırası sec'e verilir. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Secenekler(
    secenekler: List<String>,
    secili: Int,
    sec: (Int) -> Unit,
) {
    FlowRow {
        secenekler.forEachIndexed { index, ad ->
            val seciliMi = index == secili
            OdakKutu(
                kose = 10.dp,
                renk = if (seciliMi) Renk.VurguYumusak else Renk.Cip,
                onClick = { sec(index) },
            ) { odak ->
                Text(
                    ad,
                    modifier = Modifier.background(if (odak) Color.White else Color.Transparent).padding(horizontal = 12.dp, vertical = 8.dp),
                    color = when {
                        // Focus outranks selection: a focused chip gets a white background with
                        // ArkaPlan text, so a selected chip under focus looks like any other
                        // focused chip.
                        odak -> Renk.ArkaPlan
                        seciliMi -> Color.White
                        else -> Renk.Yazi2
                    },
                    fontSize = 14.sp,
                    fontWeight = if (seciliMi || odak) FontWeight.ExtraBold else FontWeight.Bold,
                )
            }
        }
    }
}
