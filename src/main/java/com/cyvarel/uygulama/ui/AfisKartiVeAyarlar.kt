/*
 * Two holders capture every argument of one AfisKarti call and one HizliAyarlar call, together
 * with the changed mask and, for AfisKarti, the defaults mask. Each implements the two-argument
 * Composer function type, so it can be handed to Compose as a body that repeats that exact call.
 * Each invoke passes the stored values back in their original order, plus the composer it
 * receives.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Kutuphane

// Yeniden oluşturmada AfisKarti'yi aynı argümanlarla tekrar çağırır.
private class AfisKartiVeAyarlar(
    private val icerik: Icerik,
    private val etiket: String,
    private val modifier: Modifier,
    private val rozet: Modifier,
    private val izlemeYuzdesi: String,
    private val onClick: () -> Unit,
    private val onFocus: () -> Unit,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The captured changed mask gets its lowest bit set and goes through updateChangedFlags before
     * it is passed on. defaults is forwarded as stored, so parameters that took their default
     * values in the first call keep them.
     */
    override fun invoke(composer: Composer, flags: Int) {
        AfisKarti(
            icerik,
            etiket,
            modifier,
            rozet,
            izlemeYuzdesi,
            onClick,
            onFocus,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}

// Yeniden oluşturmada HizliAyarlar'ı aynı argümanlarla tekrar çağırır.
private class HizliAyarlarGosterici(
    private val oynatici: ExoPlayer,
    private val kutuphane: Kutuphane,
    private val secim: Int,
    private val secimDegisince: (Int) -> Unit,
    private val ekSecim: Int?,
    private val ekSecimDegisince: (Int?) -> Unit,
    private val etiket: String,
    private val modifier: Modifier,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Same pattern without a defaults mask, because HizliAyarlar is called here with only the
     * changed mask after the composer.
     */
    override fun invoke(composer: Composer, flags: Int) {
        HizliAyarlar(
            oynatici,
            kutuphane,
            secim,
            secimDegisince,
            ekSecim,
            ekSecimDegisince,
            etiket,
            modifier,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
