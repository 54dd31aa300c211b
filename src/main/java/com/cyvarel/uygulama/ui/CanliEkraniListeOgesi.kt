/*
 * Supplies the content of one lazy list item for the live guide: it takes the channel at index,
 * marks it selected when its akisId matches seciliKanal's, and draws it with RehberSatiri. Two
 * listener objects are kept in composer slots and rebuilt only when the values they capture
 * change, so recomposition reuses them. Replace groups opened here must close in reverse order.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester


import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Program

internal class CanliEkraniListeOgesi(
    private val items: List<Kanal>,
    private val durum: CanliDurum,
    private val durumu: UygulamaDurumu,
    private val pencereBas: Long,
    private val birim: Float,
    private val kaydirma: ScrollState,
    private val kanalGenislik: Float,
    private val seciliKanal: Kanal?,
    private val hedef: FocusRequester,
    private val gorunenler: List<Kanal>,
    private val odakKanal: MutableState<Kanal?>,
    private val odakProgram: MutableState<Program?>
) : Function4<LazyItemScopeImpl, Int, ComposerImpl, Int, Unit> {

    override fun invoke(impl: LazyItemScopeImpl, index: Int, impl1: ComposerImpl, changed: Int) {
        // Compose değişiklik bayrakları: girdiler değişmediyse satır atlanır.
        var changed = changed
        // When the bits in 6 are empty the caller gave no info about impl, so the composer
        // compares it itself: 4 means changed, 2 means unchanged.
        if ((changed and 6) == 0) {
            changed = changed or if (impl1.changed(impl)) 4 else 2
        }
        // Index gets the same treatment in bits 48: 32 means changed, 16 means unchanged.
        val i = if ((changed and 48) == 0) {
            changed or if (impl1.changed(index)) 32 else 16
        } else {
            changed
        }
        // Skips only when the masked flags equal 146 (2 and 16 set for unchanged inputs, 1 clear,
        // 128 set) and the composer permits skipping.
        if ((i and 147) == 146 && impl1.skipping) {
            impl1.skipToGroupEnd()
            return
        }

        // Throws if index falls outside items.
        val kanal = items[index]
        impl1.startReplaceGroup(2021351440)
        val sel = seciliKanal != null && kanal.akisId == seciliKanal.akisId
        impl1.startReplaceGroup(2143429819)
        // A new CanliKanalSecimi is built only when durum is a different instance; Composer.Empty
        // marks the first composition.
        val changedInstance = impl1.changedInstance(durum)
        var rememberedValue = impl1.rememberedValue()
        if (changedInstance || rememberedValue == Composer.Empty) {
            rememberedValue = CanliKanalSecimi(durum, odakKanal, odakProgram)
            impl1.updateRememberedValue(rememberedValue)
        }
        val function1 = rememberedValue as Function2<*, *, *>
        impl1.endReplaceGroup()
        impl1.startReplaceGroup(2143441462)
        // kanal is compared by equality, while durumu and gorunenler are compared by identity.
        val changedInstance2 =
            impl1.changedInstance(durumu) or impl1.changedInstance(gorunenler) or impl1.changed(kanal)
        var rememberedValue2 = impl1.rememberedValue()
        if (changedInstance2 || rememberedValue2 == Composer.Empty) {
            rememberedValue2 = ProgramSecimDinleyici(durumu, kanal, gorunenler)
            impl1.updateRememberedValue(rememberedValue2)
        }
        val function12 = rememberedValue2 as Function1<*, *>
        impl1.endReplaceGroup()
        RehberSatiri(
            kanal,
            durum,
            durumu,
            pencereBas,
            birim,
            kaydirma,
            kanalGenislik,
            sel,
            hedef,
            function1,
            function12,
            impl1,
            102263808,
            0
        )
        impl1.endReplaceGroup()
    }
}
