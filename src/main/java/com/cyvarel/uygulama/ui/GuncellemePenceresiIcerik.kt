/*
 * Draws the update dialog for a new version. It shows an icon header with the version name, size
 * and current version, up to four release notes, the action buttons and a closing note. The hazir
 * flag switches between an installable state and a not-yet-downloaded state. It changes the label,
 * the main button's action and the footer text. The main button carries the focus requester, and
 * "Sonra" runs the caller's sonra callback.
 */
package com.cyvarel.uygulama.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.SurumBilgisi

class GuncellemePenceresiIcerik(
    private val b: SurumBilgisi,
    private val hazir: Boolean,
    private val fr: FocusRequester,
    private val g: Guncelleme,
    private val baglam: Context,
    private val sonra: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier) {
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier.size(56.dp).background(Renk.VurguYumusak, RoundedCornerShape(14.dp)),
                    ) {
                        Icon(imageVector = Ikon.Indir, contentDescription = null, modifier = Modifier.size(28.dp), tint = Renk.Vurgu)
                    }
                    // weight(1f) gives this column the leftover width, which pushes the size
                    // column to the right edge.
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.weight(1.0f)) {
                        // The label switches between ready-to-install and new-version wording
                        // depending on hazir.
                        Text(text = if (hazir) "KURULMAYA HAZIR" else "YENİ SÜRÜM HAZIR", style = Yazi.Etiket.copy(color = Renk.Vurgu))
                        Text(text = "XsTv ${b.ad}", style = Yazi.Baslik)
                    }
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End, modifier = Modifier) {
                        // Copied into a local so the null check smart-casts; when there is no
                        // size, the MB line is left out.
                        val boyutMb = b.boyutMb
                        if (boyutMb != null) {
                            // toInt truncates, so 48.9 MB shows as 48 MB.
                            Text(text = "${boyutMb.toInt()} MB", color = Renk.Yazi2, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                            }
                        Text(text = "şu an 0.10.1", color = Renk.Yazi3, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
                // Only the first four notes are shown. Each entry splits into a heading and a
                // detail, and the detail line is left out when it is blank.
                for ((first: String, second: String) in b.notlar.take(4)) {
                    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier) {
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier.size(26.dp).background(Renk.VurguYumusak, RoundedCornerShape(13.dp)),
                        ) {
                            Icon(imageVector = Ikon.Tik, contentDescription = null, modifier = Modifier.size(14.dp), tint = Renk.Vurgu)
                        }
                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier) {
                            Text(text = first, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.ExtraBold)
                            if (!second.isBlank()) {
                                Text(text = second, color = Renk.Yazi2, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                            }
                        }
                    }
                }
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(10.dp), modifier = Modifier) {
                    if (hazir) {
                        // When ready, the button runs IkiDegerliEylem built with g, code 14 and
                        // the context, cast to a no-argument function. remember, keyed on g and
                        // baglam, keeps the same instance across recompositions.
                        OdakDugme("Şimdi kur", Modifier.focusRequester(fr), true, ikon = Ikon.Indir, onClick = remember(g, baglam) { @Suppress("UNCHECKED_CAST") (IkiDegerliEylem(g, 14, baglam) as () -> Unit) })
                    } else {
                        // When not yet ready, the button calls g.indir through a bound reference
                        // that is remembered per g.
                        OdakDugme("Şimdi güncelle", Modifier.focusRequester(fr), true, ikon = Ikon.Indir, onClick = remember(g) { g::indir })
                        }
                    // "Sonra" gets no focus requester, so the requested initial focus lands on the
                    // main button.
                    OdakDugme(
                        metin = "Sonra",
                        onClick = sonra,
                    )
                }
                // The footer follows hazir, with install-now wording when ready and
                // background-download wording otherwise. Both versions say that choosing "Sonra"
                // brings a reminder the next day.
                Text(
                    text = if (hazir)
                    "Kurulumu onaylaman yeterli; Listem ve kaldığın yerler aynen kalır. \"Sonra\" dersen yarın yeniden hatırlatırız."
                    else
                    "İndirme arka planda sürer, izlemeye devam edebilirsin. Bitince kurmak için sorarız; \"Sonra\" dersen yarın yeniden hatırlatırız.",
                    color = Renk.Yazi3,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 19.sp,
                )
    }
}
