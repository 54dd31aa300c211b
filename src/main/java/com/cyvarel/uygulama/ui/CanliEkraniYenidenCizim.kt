/*
 * Restarts the live-TV screens during recomposition by replaying captured arguments through their
 * composer-taking overloads, with bit 1 always set in the forwarded changed flags.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Holds one call's arguments so Compose can rerun it; invoke ignores its own changed argument.
 */
private class CanliEkraniYenidenCizim(
    private val durum: CanliDurum,
    private val uygulamaDurumu: UygulamaDurumu,
    private val flag: Boolean,
    private val changedFlags: Int,
    private val classId: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * classId 0 restarts CanliEkrani, and any other value restarts TvCanli with identical
     * arguments.
     */
    override fun invoke(composer: Composer?, changed: Int) { when (classId) { 0 -> CanliEkrani(durum, uygulamaDurumu, flag, composer, updateChangedFlags(changedFlags or 1)); else -> TvCanli(durum, uygulamaDurumu, flag, composer, updateChangedFlags(changedFlags or 1)) } }
}
