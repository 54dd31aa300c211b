/*
 * Stores the arguments of TvSonrakiBolum and, when invoked, calls it with them and the given
 * composer. It also passes updateChangedFlags of changed with its lowest bit set. The nullable
 * bolum, baslik and altBaslik are passed on as they are.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl
import com.cyvarel.uygulama.veri.Bolum

internal class TvSonrakiBolumGosterici(
    val u: UygulamaDurumu,
    val bolum: Bolum?,
    val baslik: String?,
    val altBaslik: String?,
    val otomatik: Boolean,
    val oynat: Function0<Unit>,
    val kapat: Function0<Unit>,
    val changed: Int
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, ignored: Int) {
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        TvSonrakiBolum(u, bolum, baslik, altBaslik, otomatik, oynat, kapat, composer, updateChangedFlags)
    }
}
