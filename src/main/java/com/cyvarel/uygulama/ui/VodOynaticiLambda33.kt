package com.cyvarel.uygulama.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import coil.util._Collections

class VodOynaticiLambda33(
    val s: Float,
    val mod: Modifier,
    val set: Function1<Any?, Unit>,
    val changed: Int
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, ignored: Int) {
        // Calls SarmaCubugu again with the captured values; bit 1 of the flags is set first.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        _Collections.SarmaCubugu(s, mod, set, composer, updateChangedFlags)
    }
}
