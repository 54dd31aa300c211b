package com.cyvarel.uygulama.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import coil.util._Collections

class VodOynaticiLambda35(
    val sayac: Int,
    val changed: Int,
    val mod: Modifier
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, ignored: Int) {
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        // Here the flags come before the composer, unlike the other calls.
        _Collections.GeriSayimHalkasi(sayac, updateChangedFlags, composer, mod)
    }
}
