package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.media3.exoplayer.ExoPlayer
import com.cyvarel.uygulama.veri.Kutuphane

/**
 * Ses izi seçenekleri için çipler. İlk çip odak isteyicisini alır; bir çipe tıklanınca ses izi
 * seçilir, izin dili tercih olarak kaydedilir ve sürüm artırılarak sayfa yeniden çizilir.
 */
@Composable
internal fun SesSecimiListesi(
    sesler: List<IzSecenegi>,
    ilk: FocusRequester,
    exo: ExoPlayer,
    k: Kutuphane,
    surum: MutableIntState,
) {
    // Only index 0 receives the requester. An empty list emits no chips, so ilk stays unattached.
    sesler.forEachIndexed { dizin, izSecenegi ->
        AyarCipi(
            modifier = if (dizin == 0) Modifier.focusRequester(ilk) else Modifier,
            etiket = izSecenegi.etiket,
            secili = izSecenegi.secili,
            onClick = {
                izSec(exo, izSecenegi, 1)
                k.dilTercihi(
                    izSecenegi
                        .grup
                        .getTrackFormat(izSecenegi.sira)
                        .language,
                )
                surum.intValue++
            },
        )
    }
}

/**
 * Altyazı seçeneğine tıklanınca metin izini seçer, izin dilini altyazı tercihi olarak kaydeder ve
 * sürümü artırarak sayfayı yeniden çizdirir.
 */
internal fun altyaziSecildi(
    exo: ExoPlayer,
    izSecenegi: IzSecenegi,
    k: Kutuphane,
    surum: MutableIntState,
) {
    izSec(exo, izSecenegi, 3)
    // Format.language may be null, and it is passed on unchanged as the subtitle preference.
    k.dilTercihi(
        altyaziDilim =
            izSecenegi
                .grup
                .getTrackFormat(izSecenegi.sira)
                .language,
    )
    // The version is bumped last, after the track is selected and the preference saved, so the
    // redraw happens after both.
    surum.intValue++
}
