/*
 * Stores the two Int arguments and change flags of one DenemeAdimi call and replays that call with
 * a given composer.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags

internal class DenemeAdimiKompozisyon(
    private val birinci: Int,
    private val ikinci: Int,
    private val degisim: Int
) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, ucuncu: Int) {
        // The third parameter is unused.
        DenemeAdimi(birinci, ikinci, composer, updateChangedFlags(degisim or 1))
    }
}
