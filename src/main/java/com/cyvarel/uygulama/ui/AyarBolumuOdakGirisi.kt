package com.cyvarel.uygulama.ui

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/**
 * With classId 0 it sets focus properties. With classId 1 it is the enter callback itself.
 */
class AyarBolumuOdakGirisi(val map: Map<AyarBolumu, FocusRequester>, val durumu: UygulamaDurumu, val classId: Int) : Function1<Any?, Any?> {

    public override fun invoke(p1: Any?): Any? {
        when (this.classId) {
            0 -> {
                val focusProperties = p1 as FocusProperties
                // Entering focuses the requester of the current settings section
                focusProperties.enter = AyarBolumuOdakGirisi(this.map, this.durumu, 1) as (FocusDirection) -> FocusRequester
                return Unit
            }
            else -> {
                // The section is read when focus enters, not when the callback was built. getValue
                // throws if the map has no requester for it.
                val focusRequester = this.map.getValue(this.durumu.ayarBolumu)
                return focusRequester
            }
        }
    }
}
