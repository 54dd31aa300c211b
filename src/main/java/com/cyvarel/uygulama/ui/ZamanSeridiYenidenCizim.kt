package com.cyvarel.uygulama.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Dp

private class ZamanSeridiYenidenCizim(
    private val time: Long,
    private val width: Dp,
    private val scrollState: ScrollState,
    private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Redraws the time strip. The forced low bit makes it recompose rather than skip.
     */
    override fun invoke(composer: Composer?, changed: Int) { ZamanSeridi(time, width, scrollState, composer, updateChangedFlags(changedFlags or 1)); }
}
