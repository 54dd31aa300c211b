/*
 * Keeps every argument of one IkonDugme call, including the changed and defaults masks, so that
 * invoke can repeat the call with the composer it receives.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

// Yeniden oluşturmada IkonDugme'yi aynı argümanlarla tekrar çağırır.
private class IkonDugmeGosterici(
    private val imageVector: ImageVector,
    private val contentDescription: String,
    private val modifier: Modifier,
    private val size: Dp,
    private val destek: Boolean,
    private val autoFocus: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The captured changed mask gets its lowest bit set and goes through updateChangedFlags.
     * defaults is passed unchanged, so parameters left at their defaults in the first call stay
     * that way.
     */
    override fun invoke(composer: Composer, flags: Int) {
        IkonDugme(
            imageVector,
            contentDescription,
            modifier,
            size,
            destek,
            autoFocus,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
