/*
 * Two holders capture every argument of one SecimCipi call and one Tus call, including the changed
 * and defaults masks. Each repeats that call with whatever composer invoke receives.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

// Yeniden oluşturmada SecimCipi'yi aynı argümanlarla tekrar çağırır.
private class SecimVeTusGosterici(
    private val metin: String,
    private val secili: Boolean,
    private val modifier: Modifier,
    private val genislik: Dp,
    private val onClick: () -> Unit,
    private val onFocus: () -> Unit,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The stored changed mask gets its lowest bit set and passes through updateChangedFlags.
     * defaults goes through as stored, so parameters that took defaults keep them.
     */
    override fun invoke(composer: Composer, flags: Int) {
        SecimCipi(
            metin,
            secili,
            modifier,
            genislik,
            onClick,
            onFocus,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}

// Yeniden oluşturmada Tus'u aynı argümanlarla tekrar çağırır.
private class TusGosterici(
    private val metin: String,
    private val modifier: Modifier,
    private val ikon: ImageVector,
    private val genislik: Dp,
    private val vurgulu: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Arguments follow Tus's own parameter order, with modifier second and ahead of ikon. A
     * reordering of Tus must be matched here.
     */
    override fun invoke(composer: Composer, flags: Int) {
        Tus(
            metin,
            modifier,
            ikon,
            genislik,
            vurgulu,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
