/*
 * Composes one channel row of the panel's lazy list: it skips when its inputs are unchanged,
 * builds the row's focus and click actions, keeps them in the composition, and hands everything to
 * KanalSatiri. Only the row matching hedefId carries the hedef focus requester that
 * TvKanalPaneliIlkOdak uses.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.cyvarel.uygulama.veri.Kanal

class TvKanalPaneliSatiri(
    private val items: List<Kanal>,
    private val durum: CanliDurum?,
    private val hedefId: Int?,
    private val hedef: FocusRequester,
    private val izlenen: Kanal,
    private val sec: Function2<*, *, *>,
    private val gorunenler: List<Kanal>,
    private val odakKanal: MutableState<Kanal?>
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only if the masked bits equal 146, meaning scope and index both reported unchanged
        // (2 and 16) plus the 128 bit from changed, and the composer allows skipping.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val kanal = items[index]
        composer.startReplaceGroup(1642565)
        val modifier = if (hedefId == null || kanal.akisId != hedefId) Modifier else Modifier.focusRequester(hedef)
        val izleniyor = kanal.akisId == izlenen.akisId

        composer.startReplaceGroup(138610000)
        val kanalDegisti = composer.changed(kanal)
        var odaklan = composer.rememberedValue()
        // The focus action is rebuilt when kanal changes or on first composition, when the slot
        // still holds Composer.Empty.
        if (kanalDegisti || odaklan === Composer.Empty) {
            odaklan = CanliSatirEylemi(kanal, 6, odakKanal)
            composer.updateRememberedValue(odaklan)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(138611669)
        // The non-short-circuit or runs all three checks on every pass, and the click action is
        // rebuilt if sec, the gorunenler instance or kanal changed.
        val degisti = composer.changed(sec) or composer.changedInstance(gorunenler) or composer.changed(kanal)
        var secildi = composer.rememberedValue()
        if (degisti || secildi === Composer.Empty) {
            secildi = KanalSecimTiklamasi(sec, gorunenler, kanal, 2)
            composer.updateRememberedValue(secildi)
        }
        composer.endReplaceGroup()

        KanalSatiri(
            kanal, durum, modifier, izleniyor, false, false, null,
            odaklan as () -> Unit, secildi as () -> Unit, composer, 0, 112
        )
        composer.endReplaceGroup()
    }
}
