package com.cyvarel.uygulama.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import com.cyvarel.uygulama.veri.Kanal

private class RehberSatiriYenidenCizim(
    private val kanal: Kanal,
    private val durum: CanliDurum,
    private val uygulamaDurumu: UygulamaDurumu,
    private val id: Long,
    private val spacing: Dp,
    private val scrollState: ScrollState,
    private val padding: Dp,
    private val isFocused: Boolean,
    private val focusRequester: FocusRequester,
    private val onItemClick: (Any?, Any?) -> Unit,
    private val onItemFocus: (Any?) -> Unit,
    private val changedFlags: Int,
    private val changedFlags1: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Restarts one guide row with the captured arguments, ignoring the incoming changed. Setting
     * the low bit on the first flag word tells Compose to recompose this row rather than skip it.
     * The second word is only normalised.
     */
    override fun invoke(composer: Composer?, changed: Int) { RehberSatiri(kanal, durum, uygulamaDurumu, id, spacing, scrollState, padding, isFocused, focusRequester, onItemClick, onItemFocus, composer, updateChangedFlags(changedFlags or 1), updateChangedFlags(changedFlags1)); }
}
