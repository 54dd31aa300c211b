/*
 * Captures the app state and two flags so that a Composer can run TvKatalog with them again,
 * setting the lowest bit of the stored flags first.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

private class TvKatalogGosterici(
    private val durumu: UygulamaDurumu,
    private val birinci: kotlin.Boolean,
    private val ikinci: kotlin.Boolean,
    private val bayrak: kotlin.Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        degisim: Int,
    ) = composer.call(updateChangedFlags(bayrak or 1)) { TvKatalog(durumu, birinci, ikinci) }
}
