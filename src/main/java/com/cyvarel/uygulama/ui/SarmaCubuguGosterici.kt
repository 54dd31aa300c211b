/*
 * Calls SarmaCubugu with the stored s, mod and set, passing the composer call the result of
 * updateChangedFlags on changed with its lowest bit set.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class SarmaCubuguGosterici(
    val s: Float,
    val mod: Modifier,
    val set: Function1<Any?, Unit>,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        composer.call(updateChangedFlags) { SarmaCubugu(s, mod, set) }
    }
}
