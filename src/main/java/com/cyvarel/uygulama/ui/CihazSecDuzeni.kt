/*
 * Chooses TvDuzeni when duzen is true and TelefonDuzeni otherwise. Both receive the same screen,
 * state and focus requester, and the flags are derived from aile with its lowest bit forced on.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.focus.FocusRequester


internal class CihazSecDuzeni(
    private val hedef: Ekran.CihazSec,
    private val durumu: UygulamaDurumu,
    private val sayfaNedeni: FocusRequester,
    private val aile: Int,
    private val duzen: Boolean
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(impl: ComposerImpl, i: Int) {
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(aile or 1)
        if (duzen) {
            TvDuzeni(hedef, durumu, sayfaNedeni, impl, updateChangedFlags)
        } else {
            TelefonDuzeni(hedef, durumu, sayfaNedeni, impl, updateChangedFlags)
        }
    }
}
