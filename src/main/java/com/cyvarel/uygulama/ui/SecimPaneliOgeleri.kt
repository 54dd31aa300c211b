/*
 * Adds rows to a lazy list in two forms. Plain strings become selectable rows that report a click
 * back through bitti. Channels become rows with a number, logo, name and two icon buttons whose
 * clicks go through KanalTiklamaEylemi. In both forms the caller's FocusRequester is attached only
 * to rows picked here.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Kutuphane

// SecimPaneli liste öğeleri; seçili satır ilk odağı alır.
internal fun LazyListScope.secimPaneliItems(
    items: List<String>,
    secili: String,
    ilk: FocusRequester,
    bitti: (String, Boolean) -> Unit
) {
    // Without explicit keys, rows are identified by position. If secili is absent, no row attaches
    // ilk; if several strings equal it, each one attaches the same requester.
    items(items) { s ->
        val seciliMi = s == secili
        val modifier = if (s == secili) Modifier.focusRequester(ilk) else Modifier
        // Keyed on bitti and s so the click lambda is reused across recompositions. A click always
        // passes true, e.g. tapping "B" calls bitti("B", true).
        val onClick = remember(bitti, s) { { bitti(s, true) } }
        SecimSatiri(s, seciliMi, modifier, null, onClick)
    }
}

// Kanal satırları: numara, logo, ad, favori ve gizle/göster düğmeleri; listenin ilk kanalının favori düğmesi odağı alır.
internal fun LazyListScope.secimPaneliItems(
    items: List<Kanal>,
    kutuphane: Kutuphane,
    kanallar: List<Kanal>,
    ilk: FocusRequester
) {
    items(items) { kanal ->
        val gizli = kutuphane.gizliKanallar.contains(kanal.akisId)
        Row(
            Modifier
                .fillMaxWidth()
                .background(PANEL_RENGI, RoundedCornerShape(12.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                kanal.no.toString(),
                Modifier.width(34.dp),
                color = Renk.Yazi3,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
            KanalLogosu(kanal)
            // Weight 1 gives the name all the width left after the fixed number column, the logo
            // and the two 40 dp buttons, so long names end in an ellipsis.
            Text(
                kanal.ad,
                Modifier.weight(1f),
                color = if (gizli) Renk.Yazi4 else Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            val akisId = kanal.akisId
            val favoriIkon = if (kutuphane.favoriMi(akisId)) Ikon.Yildiz else Ikon.YildizBos
            // Compares against the first channel of kanallar, not of items. If that channel is not
            // among these rows, or kanallar is empty, no favourite button gets ilk.
            val favoriModifier = if (kanal == kanallar.firstOrNull()) Modifier.focusRequester(ilk) else Modifier
            val favoriMi = kutuphane.favoriMi(akisId)
            // Both actions are cached per library and channel and differ only in the trailing
            // integer. The hide button gets no focus modifier.
            val favoriTikla = remember(kutuphane, kanal) { KanalTiklamaEylemi(kutuphane, kanal, 0) }
            IkonDugme(favoriIkon, "Favori", favoriModifier, 40.dp, true, favoriMi, favoriTikla)
            val gizleIkon = if (gizli) Ikon.GozKapali else Ikon.Goz
            val gizleMetni = if (gizli) "Göster" else "Gizle"
            val gizleTikla = remember(kutuphane, kanal) { KanalTiklamaEylemi(kutuphane, kanal, 2) }
            IkonDugme(gizleIkon, gizleMetni, boyut = 40.dp, dolgu = true, onClick = gizleTikla)
        }
    }
}
