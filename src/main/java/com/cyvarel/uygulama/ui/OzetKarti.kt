/*
 * Draws the summary row of the home screen. An accent-colored icon tile sits at the left. A title
 * and a line of content counts sit in the middle. A "Yönet" label sits at the end. The title and
 * the counts come from the app state and the content state on each composition.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun OzetKarti(durumu: UygulamaDurumu, ic: IcerikDurumu) {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(14.dp)) {
        Box(Modifier.size(52.dp).background(Renk.Vurgu, RoundedCornerShape(14.dp)), contentAlignment = Alignment.Center) {
            Icon(Ikon.Liste, null, Modifier.size(26.dp), tint = Color.White)
        }
        // weight(1f) gives this column all the width left over, so the "Yönet" label is pushed to
        // the far end.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // With open access the title is "Tüm yayınlar". Otherwise it is the account's user
            // name, or empty when there is no account.
            Text(if (durumu.acikErisim) "Tüm yayınlar" else (durumu.hesap?.kullanici ?: ""), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.ExtraBold, maxLines = 1)
            // The channel count falls back to 0 when canli or its kanallar is null. For example,
            // 120 channels, 40 films and 0 series show "120 kanal · 40 film · 0 dizi".
            Text("${durumu.canli?.kanallar?.size ?: 0} kanal · ${ic.filmler.size} film · ${ic.diziler.size} dizi", color = Renk.Yazi2, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
        }
        // The label only appears for account-based access, and here it is plain text with no click
        // handler.
        if (!durumu.acikErisim) Text("Yönet", color = Renk.Vurgu, fontSize = 14.sp, fontWeight = FontWeight.ExtraBold)
    }
}
