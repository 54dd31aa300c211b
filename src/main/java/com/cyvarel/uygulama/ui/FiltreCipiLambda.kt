/*
 * Holds the arguments of one FiltreCipi call so that a Composer can run it again later, passing
 * the stored text, subtitle, modifier, open flag and click action straight back to FiltreCipi.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

private class FiltreCipiLambda(
    private val metin: String,
    private val altMetin: String,
    private val modifier: Modifier,
    private val acik: Boolean,
    private val tikla: () -> Unit,
    private val bayrak: kotlin.Int,
    private val ikinciBayrak: kotlin.Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The stored flags get their lowest bit set with `or 1` and are then passed through
     * updateChangedFlags before the call.
     */
    override operator fun invoke(
        composer: Composer,
        degisim: Int,
    ) = composer.call(updateChangedFlags(bayrak or 1)) { FiltreCipi(metin, altMetin, modifier, acik, tikla) }
}
