/*
 * Replays TamEkran(tamEkran) through composer.call with the saved flags, bit 0 set; the second Int
 * argument is ignored.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class TamEkranKompozisyon(
    private val tamEkran: Boolean,
    private val degisimBayragi: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ikinci: Int) {
        composer.call(updateChangedFlags(degisimBayragi or 1)) { TamEkran(tamEkran) }
    }
}
