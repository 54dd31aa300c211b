/*
 * Draws the card for a reminder whose program is about to start. It shows a bell header with the
 * minutes left, the program title, the channel and start time, the action buttons, and a note
 * explaining the "Başlayınca geç" option.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Hatirlatici

class HatirlatmaKartiIcerik(
    private val dk: Long,
    private val h: Hatirlatici,
    private val fr: FocusRequester,
    private val u: UygulamaDurumu,
    private val kapat: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
                KartBasligi(
                    ikon = Ikon.Zil,
                    etiket = if (dk > 0) "$dk DAKİKA SONRA BAŞLIYOR" else "ŞİMDİ BAŞLIYOR",
                    baslik = "Kurduğun hatırlatıcı",
                )
                Column(verticalArrangement = Arrangement.spacedBy(3.dp), horizontalAlignment = Alignment.Start, modifier = Modifier) {
                    // The title may wrap to two lines before it is cut with an ellipsis.
                    Text(text = h.baslik, color = Color.White, fontSize = 21.sp, fontWeight = FontWeight.ExtraBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
                    Text(text = "${h.kanalAdi} · ${saat(h.bas)}", color = Renk.Yazi2, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                }
                // The main button gets the focus requester and code 8. "Başlayınca geç" runs
                // action 2 of HatirlaticiKartiEylemi, which stores the reminder for switching on
                // start, and the last button closes through kapat.
                KartDugmeleri(
                    detay = KartAnaDugmesi(fr, u, h, 8),
                    ekstra = listOf<@Composable (Modifier) -> Unit>({ m -> OdakDugme("Başlayınca geç", m, onClick = HatirlaticiKartiEylemi(u, h, 2)) }, { m -> HatirlatmaKartiDugme(kapat)(m) }),
                )
                Text(
                    text = "\"Başlayınca geç\" seçersen program başlayınca kanal kendiliğinden açılır.",
                    color = Renk.Not,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
    }
}
