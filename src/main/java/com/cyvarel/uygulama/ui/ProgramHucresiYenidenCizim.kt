package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.cyvarel.uygulama.veri.Program

private class ProgramHucresiYenidenCizim(
    private val program: Program,
    private val text: String,
    private val modifier: Modifier,
    private val id: Long,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val changedFlags1: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Restarts one programme cell. The first flag word is forced and normalised, while the second
     * passes through unchanged.
     */
    override fun invoke(composer: Composer?, changed: Int) { ProgramHucresi(program, text, modifier, id, selected, onClick, onLongClick, enabled, composer, updateChangedFlags(changedFlags or 1), changedFlags1); }
}
