/*
 * Handles picking a live channel. It stores the channel and its optional program in the two shared
 * states, then sets the channel's akisId as the live state's target stream.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Program

class CanliKanalSecimi(
    private val canliDurum: CanliDurum,
    private val seciliKanal: MutableState<Kanal?>,
    private val seciliProgram: MutableState<Program?>,
) : (Kanal, Program?) -> Unit {
    override fun invoke(kk: Kanal, program: Program?) {
        seciliKanal.value = kk
        seciliProgram.value = program
        canliDurum.hedefAkisId = kk.akisId
    }
}
