/*
 * Keeps the arguments of a TvVitrin call so the call can be repeated by invoking this object with
 * a ComposerImpl first. Every stored value is forwarded unchanged except changed.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.focus.FocusRequester
import com.cyvarel.uygulama.veri.Icerik

class AnaSayfaTvVitrinBlok(
    private val durumu: UygulamaDurumu,
    private val icerik: Icerik,
    private val index: Int,
    private val count: Int,
    private val focusRequester: FocusRequester,
    private val firstAction: Function0<*>,
    private val secondAction: Function0<*>,
    private val changed: Int,
) : Function2<Any, Any, Any> {

    override operator fun invoke(obj: Any, obj2: Any): Any {
        val composer = obj as ComposerImpl
        // updateChangedFlags receives changed with bit 0 set, so a stored 0 goes in as 1, and its
        // result is the mask handed to TvVitrin.
        val changedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        TvVitrin(
            durumu,
            icerik,
            index,
            count,
            focusRequester,
            firstAction,
            secondAction,
            composer,
            changedFlags,
        )
        return Unit
    }
}
