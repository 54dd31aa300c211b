package com.cyvarel.uygulama.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
 * On-screen keypad for the six-digit transfer code. Digit keys go through onKodTusu, so the caller
 * decides whether a digit is appended. "Sil" edits kodMetni directly.
 */
@Composable
fun HizliAyarlarKoduPaneli(
    ipuclariGoster: Boolean,
    kodMetni: MutableState<String>,
    hataMesaji: MutableState<String?>,
    kodCozulüyor: MutableState<Boolean>,
    focusRequester: FocusRequester,
    onKodTusu: (Char) -> Unit,
    onAc: () -> Unit,
) {
    val sekil = RoundedCornerShape(22.dp)
    Column(
        modifier = Modifier
            .widthIn(max = 420.dp)
            .background(Renk.KoyuPanel, sekil)
            .border(1.dp, Renk.Kenar, sekil)
            .padding(22.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("TAŞIMA KODU", style = Yazi.Etiket)
        KodKutulari(kodMetni = kodMetni.value, aktif = true)
        if (ipuclariGoster) {
            Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                TusIpucu("0-9", "yaz")
                TusIpucu("GERİ", "sil")
            }
        }
        // Copied to a local because a smart cast cannot apply to the state's value property.
        val hata = hataMesaji.value
        if (hata != null) {
            Text(hata, style = Yazi.Kucuk.copy(color = Renk.Uyari), textAlign = TextAlign.Center)
        }
        // Not exclusive with the error text, so both lines can show at once.
        if (kodCozulüyor.value) {
            Text(text = "Taşınıyor…", style = Yazi.Kucuk.copy(color = Renk.Vurgu))
        }
        // Digits 1–9 are laid out in three rows, and the bottom row holds Sil, 0 and Taşı.
        listOf("123", "456", "789").forEachIndexed { satirIndex, harfler ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Only the "1" key carries focusRequester, so requesting focus lands on the
                // keypad's first key.
                harfler.forEachIndexed { harfIndex, harf ->
                    RakamTusu(
                        metin = harf.toString(),
                        modifier = Modifier
                            .weight(1f)
                            .then(if (satirIndex == 0 && harfIndex == 0) Modifier.focusRequester(focusRequester) else Modifier),
                        onClick = { onKodTusu(harf) },
                    )
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // On an empty code, dropLast(1) leaves it empty, so repeated presses are harmless.
            RakamTusu(
                metin = "Sil",
                modifier = Modifier.weight(1f),
                onClick = { kodMetni.value = kodMetni.value.dropLast(1) },
            )
            RakamTusu(
                metin = "0",
                modifier = Modifier.weight(1f),
                onClick = { onKodTusu('0') },
            )
            // Enabled only when the code is exactly 6 characters long. onAc itself is called
            // without a length check here.
            RakamTusu(
                metin = "Taşı",
                modifier = Modifier.weight(1f),
                aktif = kodMetni.value.length == 6,
                onClick = { onAc() },
            )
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
    // Subtitle chips are laid out inside KucukCipler, and all parameters pass through unchanged.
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
