/*
 * Draws the dialog shown after the app closed unexpectedly and asks whether to send a short
 * technical report. "Gönder" carries the focus requester and runs UygulamaEylemi with code 13 on
 * the shared app state. "Gönderme" runs the caller's kapat callback.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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

class HataPenceresiIcerik(
    private val fr: FocusRequester,
    private val u: UygulamaDurumu,
    private val kapat: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = "Uygulama beklenmedik şekilde kapandı", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.ExtraBold)
        Text(
            text = "Düzeltmemiz için kısa bir teknik rapor gönderelim mi? Raporda cihaz modeli, sürüm ve hatanın teknik kaydı olur; hesabın, liste adresin ve izlediklerin asla olmaz.",
            style = Yazi.Govde,
        )
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(10.dp), modifier = Modifier) {
            // The outer lambda is remembered per u, so the button keeps the same click handler
            // across recompositions. Each press builds a new UygulamaEylemi and calls it.
            OdakDugme("Gönder", Modifier.focusRequester(fr), true, onClick = remember(u) { { UygulamaEylemi(u, 13)(); Unit } })
            OdakDugme(
                metin = "Gönderme",
                onClick = kapat,
            )
        }
    }
}
