/*
 * Captures every argument of one OdakKutu call, including the content lambda and the defaults
 * mask, so that invoke can repeat the call with the composer it receives.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Yeniden oluşturmada OdakKutu'yu aynı argümanlarla tekrar çağırır.
private class OdakKutuGosterici(
    private val modifier: Modifier,
    private val size: Dp,
    private val color: Color,
    private val onFocus: () -> Unit,
    private val onBlur: () -> Unit,
    private val content: @Composable BoxScope.(Boolean) -> Unit,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Sets the lowest bit of the stored changed mask through updateChangedFlags and forwards
     * defaults unchanged.
     */
    override fun invoke(composer: Composer, flags: Int) {
        OdakKutu(modifier, size, color, onFocus, onBlur, content, composer, updateChangedFlags(changed or 1), defaults)
    }
}
