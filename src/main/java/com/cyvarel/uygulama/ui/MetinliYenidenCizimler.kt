package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl

internal class OkluDegerLambda(private val changedFlags: Int, private val text: String) :
    Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        // The text is captured when the lambda is built, so a restart reuses that value; changed
        // is ignored and bit 0 is forced on.
        OkluDeger(this.text, composer, AnchoredGroupPath.updateChangedFlags(this.changedFlags or 1))
    }
}

internal class KategoriBaslikLambda(private val text: String, private val changedFlags: Int) :
    Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        Baslik(this.text, composer, AnchoredGroupPath.updateChangedFlags(this.changedFlags or 1))
    }
}
