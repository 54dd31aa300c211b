/*
 * Draws an announcement card with a header showing the type's icon, the uppercased title and an
 * optional date. Below it come the message, a "Tamam" button that carries the focus requester and
 * runs kapat, and, on TV only, an extra note.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Duyuru
import java.util.Locale

class DuyuruKartiIcerik(
    private val d: Duyuru,
    private val fr: FocusRequester,
    private val kapat: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
                // A blank date becomes null, so the header shows no date line rather than passing
                // an empty string to tarihMetni.
                val tarih = d.tarih.takeUnless { it.isBlank() }
                KartBasligi(
                    ikon = duyuruIkonu(d.tur),
                    etiket = "DUYURU · ${d.baslik.uppercase(Locale("tr"))}",
                    baslik = if (tarih != null) tarihMetni(tarih) else null,
                )
                Text(text = d.metin, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, lineHeight = 22.sp)
                OdakDugme("Tamam", Modifier.focusRequester(fr), true, onClick = kapat)
                if ((LocalTv.current)) {
                    Text(
                        text = "TV'de bildirim izni istemeyiz; duyurular burada bir kez çıkar.",
                        color = Renk.Not,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
    }
}
