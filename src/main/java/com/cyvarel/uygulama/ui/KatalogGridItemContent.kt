/*
 * Draws the poster card for item p2 of items in the catalog grid. It gets the subtitle from
 * ic.altSatir and attaches hedef only to a card whose id equals hedefId. It passes AfisKarti a
 * remembered TvKatalogClickAction as the click handler.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.cyvarel.uygulama.veri.Icerik
import kotlin.jvm.internal.Lambda

// Izgaradaki tek bir içerik kartının gövdesi; hedef içeriğin kartı odak isteyicisine bağlanır.
class KatalogGridItemContent(
    @JvmField val items: List<Icerik>,
    @JvmField val ic: IcerikDurumu,
    @JvmField val hedefId: Int?,
    @JvmField val hedef: FocusRequester,
    @JvmField val katalog: KatalogDurumu,
    @JvmField val durumu: UygulamaDurumu,
) : Lambda<Unit>(4), Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyGridItemScope, p2: Int, p3: Composer, p4: Int) {
        var `$dirty`: Int = p4
        if ((p4 and 6) == 0) {
            `$dirty` = `$dirty` or (if (p3.changed(p1)) 4 else 2)
        }
        if ((p4 and 48) == 0) {
            `$dirty` =
                `$dirty` or (if (p3.changed(p2)) 32 else 16)
        }
        // The card is redrawn unless both the scope and the index are known to be unchanged and
        // the composer allows skipping.
        if ((`$dirty` and 147) != 146 || !p3.skipping) {
            // An index outside items throws here.
            val icerik: Icerik = items[p2]
            p3.startReplaceGroup(1404879188)
            val altSatir: String = ic.altSatir(icerik)
            val id: Int = icerik.id
            val modifier: Modifier =
                if (hedefId == null || id != hedefId) Modifier else Modifier.focusRequester(hedef)
            p3.startReplaceGroup(-370317454)
            val degisti: Boolean =
                p3.changed(katalog) or p3.changedInstance(icerik) or p3.changedInstance(durumu)
            // The click handler is rebuilt only when katalog, icerik or durumu changes.
            // Otherwise recompositions reuse the same instance.
            var onClick: Any? = p3.rememberedValue()
            if (degisti || onClick === Composer.Empty) {
                onClick = TvKatalogClickAction(katalog, icerik, durumu, 0)
                p3.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val function: Function0<Unit> = onClick as Function0<Unit>
            p3.endReplaceGroup()
            AfisKarti(icerik, altSatir, null, modifier, null, null, function, p3, 0, 52)
            p3.endReplaceGroup()
        } else {
            p3.skipToGroupEnd()
        }
    }
}
