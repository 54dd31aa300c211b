/*
 * Stores a score, a modifier and a changed mask, and repeats the PuanRozeti call with them, the
 * lowest bit of that mask set, each time invoke receives a composer.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Yeniden oluşturmada PuanRozeti'ni aynı argümanlarla tekrar çağırır.
private class PuanRozetiGosterici(
    private val score: Float,
    private val modifier: Modifier,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        PuanRozeti(score, modifier, composer, updateChangedFlags(changed or 1))
    }
}
