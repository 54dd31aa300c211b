/*
 * Lays out quick settings in two composables. HizliAyarlarContent shows a lazy list with a size
 * row, a background row and a summary of how many items the library holds. HizliAyarlarSatir
 * places the subtitle chips inside KucukCipler and passes its parameters straight through to
 * AltyaziCipleri.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer

import com.cyvarel.uygulama.veri.Kutuphane

/**
 * The opt-in is needed because FlowRow is marked as an experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun HizliAyarlarContent(library: Kutuphane) {
    LazyColumn {
        // Both headed rows wrap HizliAyarlarSatirIcerik with the same library. Only the integer
        // argument differs, 0 here and 1 in the next row.
        item { SatirBaslikli("Boyut") { HizliAyarlarSatirIcerik(library, 0) } }
        item { SatirBaslikli("Arka plan") { HizliAyarlarSatirIcerik(library, 1) } }
        item {
            FlowRow {
                // Counts are read from the library each time this composes. For example, three
                // favourite channels give "3 favori kanal". The last two entries are fixed labels
                // with no count.
                val ozet = listOf("${library.favoriKanallar.size} favori kanal", "${library.listem.size} film ve dizi", "${library.izlemeler.size} kaldığın yer", "Kanal düzenin", "Ayarların")
                ozet.forEach {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        // A null content description marks the tick as decorative, so screen
                        // readers announce only the text beside it.
                        Icon(Ikon.Tik, null, Modifier.size(14.dp), tint = Renk.Vurgu)
                        Text(it, color = Renk.Yazi2, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
    }
}

@Composable
internal fun HizliAyarlarSatir(
    altyaziAcik: Boolean,
    altyaziSecenekleri: List<IzSecenegi>,
    sesSecenekleri: List<IzSecenegi>,
    tusFocusRequester: FocusRequester,
    exoPlayer: ExoPlayer,
    kutuphane: Kutuphane,
    surum: MutableIntState,
) {
    // Every argument goes unchanged to AltyaziCipleri; this wrapper only places the chips inside
    // KucukCipler.
    KucukCipler {
        AltyaziCipleri(
            altyaziAcik = altyaziAcik,
            altyaziSecenekleri = altyaziSecenekleri,
            sesSecenekleri = sesSecenekleri,
            tusFocusRequester = tusFocusRequester,
            exoPlayer = exoPlayer,
            kutuphane = kutuphane,
            surum = surum,
        )
    }
}
