/*
 * Draws the body of a card for an entry last watched on another device. It shows a header naming
 * that device, a poster with a progress bar next to the title and the minute playback stopped, a
 * row of buttons, and a note about keeping the devices in step. The telefon flag picks the icon
 * and the wording. The focus requester goes to the main button, and kapat is the close action the
 * caller passes in.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Izleme

class BaskaCihazKartiIcerik(
    private val telefon: Boolean,
    private val izleme: Izleme,
    private val requester: FocusRequester,
    private val durumu: UygulamaDurumu,
    private val kapat: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
                // Null parts are dropped before joining, so the " · " separator appears only when
                // both the elapsed-time text and the device name are present.
                KartBasligi(
                    ikon = if (telefon) Ikon.Telefon else Ikon.Televizyon,
                    etiket = if (telefon) "TELEFONDA İZLİYORDUN" else "TV'DE İZLİYORDUN",
                    baslik = listOfNotNull(
                        gecenSureMetni(izleme.zaman),
                        izleme.cihazAdi,
                    ).joinToString(" · "),
                )
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(14.dp), modifier = Modifier) {
                    // The poster box is 136 dp wide with a 16:9 ratio, about 76.5 dp tall. It is
                    // clipped so the progress bar drawn at its bottom stays inside the rounded
                    // corners.
                    Box(
                        modifier = Modifier.width(136.dp).aspectRatio(16f / 9f).clip(RoundedCornerShape(10.dp)),
                    ) {
                        Gorsel(
                            url = izleme.afis,
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize(),
                        )
                        IlerlemeCubugu(
                            ratio = izleme.oran,
                            modifier = Modifier.align(Alignment.BottomCenter),
                        )
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(3.dp), horizontalAlignment = Alignment.Start, modifier = Modifier) {
                        Text(text = izleme.baslik, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        val altBaslik = izleme.altBaslik
                        if (altBaslik != null) {
                            Text(text = altBaslik, color = Renk.Yazi2, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }
                        // With a whole-number konumMs, the division by 60,000 rounds down, so
                        // 754,000 ms shows as 12.
                        Text(text = "${izleme.konumMs / 60_000}. dakikada bıraktın", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    }
                }
                // The main button gets the focus requester and code 7. The extra buttons restart
                // playback through action 2 of BaskaCihazKartiEylemi, or close the card through
                // kapat.
                KartDugmeleri(
                    detay = KartAnaDugmesi(requester, durumu, izleme, 7),
                    ekstra = listOf<@Composable (Modifier) -> Unit>({ m -> OdakDugme("Baştan", m, onClick = BaskaCihazKartiEylemi(durumu, izleme, 2)) }, { m -> BaskaCihazKartiDugme(kapat)(m) }),
                )
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier) {
                    Icon(imageVector = Ikon.Yenile, contentDescription = null, modifier = Modifier.size(14.dp), tint = Renk.Vurgu)
                    // The first part names the other device from telefon and the second names this
                    // device from LocalTv. A phone entry seen on a TV therefore reads "Telefonun
                    // ve bu TV".
                    Text(text = "${if (telefon) "Telefonun" else "Televizyonun"} ve bu ${if (LocalTv.current) "TV" else "telefon"} eşit · Ayarlar > Yedekle ve taşı", color = Renk.Not, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 2)
                }
    }
}
