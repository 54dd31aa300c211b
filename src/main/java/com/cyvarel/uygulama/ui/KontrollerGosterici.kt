/*
 * Holds every argument of Kontroller and, when invoked with a composer, calls Kontroller with
 * them, that composer and two flag words. The first flag word comes from changed with its lowest
 * bit forced on. The second comes from changed1 as it is, without that bit. The Int passed to
 * invoke is ignored.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.focus.FocusRequester

internal class KontrollerGosterici(
    val baslik: String?,
    val altBaslik: String?,
    val sure: Long,
    val videoSure: Long,
    val buffering: Boolean,
    val panelAcik: Boolean,
    val odak: FocusRequester,
    val yukselti: Boolean,
    val tumEkran: Function0<Unit>,
    val surukle: Function1<Any?, Unit>,
    val fitDegistir: Function1<Any?, Unit>,
    val yukari: Function0<Unit>,
    val yukariTut: Function0<Unit>,
    val altSis: Function0<Unit>,
    val altYukari: Function0<Unit>,
    val changed: Int,
    val changed1: Int
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, ignored: Int) {
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        val updateChangedFlags2 = AnchoredGroupPath.updateChangedFlags(changed1)
        Kontroller(baslik, altBaslik, sure, videoSure, buffering, panelAcik, odak, yukselti, tumEkran, surukle, fitDegistir, yukari, yukariTut, altSis, altYukari, composer, updateChangedFlags, updateChangedFlags2)
    }
}
