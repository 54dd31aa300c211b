package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.cyvarel.uygulama.veri.Kanal

private class KanalSatiriYenidenCizim(
    private val kanal: Kanal,
    private val durum: CanliDurum,
    private val modifier: Modifier,
    private val selected: Boolean,
    private val favorite: Boolean,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val onFavoriteClick: () -> Unit,
    private val changedFlags: Int,
    private val changedFlags1: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Only the first flag word gets the force bit. The second word is passed unchanged, without
     * updateChangedFlags, unlike the guide row restart.
     */
    override fun invoke(composer: Composer?, changed: Int) { KanalSatiri(kanal, durum, modifier, selected, favorite, enabled, onClick, onLongClick, onFavoriteClick, composer, updateChangedFlags(changedFlags or 1), changedFlags1); }
}
