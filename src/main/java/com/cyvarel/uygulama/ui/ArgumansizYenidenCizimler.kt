package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl


// Lambda sınıfları
internal class AcilisEkraniLambda(private val changedFlags: Int) : Function2<ComposerImpl, Int, Unit> {
    /**
     * The incoming changed argument is ignored; the flags captured at creation are passed on with
     * bit 0 set, the Compose convention for forcing recomposition of this group.
     */
    override fun invoke(composer: ComposerImpl, changed: Int) {
        AcilisEkrani(composer, AnchoredGroupPath.updateChangedFlags(this.changedFlags or 1))
    }
}

internal class AyarCizgisiLambda(private val changedFlags: Int) :
    Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        // Same pattern: only the captured flags, with bit 0 set, reach the call.
        AyarCizgisi(composer, AnchoredGroupPath.updateChangedFlags(this.changedFlags or 1))
    }
}

internal class TvArkaPlanLambda(private val changedFlags: Int) :
    Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        TvArkaPlan(composer, AnchoredGroupPath.updateChangedFlags(this.changedFlags or 1))
    }
}

internal class CizgiLambda(private val changedFlags: Int) :
    Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        Cizgi(composer, AnchoredGroupPath.updateChangedFlags(this.changedFlags or 1))
    }
}

internal class DikeyCizgiLambda(private val changedFlags: Int) :
    Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        DikeyCizgi(composer, AnchoredGroupPath.updateChangedFlags(this.changedFlags or 1))
    }
}
