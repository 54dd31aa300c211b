package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags

internal class TamEkranKompozisyon(
    private val tamEkran: Boolean,
    private val degisimBayragi: Int
) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, ikinci: Int) {
        // Setting bit 1 on the flags makes the restarted call run instead of skipping. The second
        // argument is not used.
        TamEkran(updateChangedFlags(degisimBayragi or 1), composer, tamEkran)
    }
}
