/*
 * Draws one continue-watching card per lazy row index. Each branch checks its change bits and
 * skips when allowed. Otherwise it casts the element to Izleme, asks uygulamaDurumu for a label
 * about another device, remembers a click action and passes all of it to DevamKarti. tur sets only
 * the width: 236 for 0, 168 for any other value.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

import com.cyvarel.uygulama.veri.Izleme

// "Devam et" satırının öğeleri: tur 0 geniş (236), diğerleri dar (168) kart çizer.
class TvAnaSayfaIzlemeItemContent(
    @JvmField val items: ArrayList<*>,
    @JvmField val uygulamaDurumu: UygulamaDurumu,
    @JvmField val tur: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * p1 is the lazy item scope, p3 the composer and p4 the caller's change bits. index must be
     * valid for items.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyItemScope, index: Int, p3: Composer, p4: Int) {
        when (tur) {
            0 -> {
                var dirty = p4
                // Compose değişiklik bitleri: 6 kapsam, 0x30 indeks için
                if ((p4 and 6) == 0) {
                    dirty = (if (p3.changed(p1)) 4 else 2) or p4
                }
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or (if (p3.changed(index)) 32 else 16)
                }
                // Skips only when the masked bits equal 146. For example, p4 = 128 with nothing
                // changed gives 146. Any change in scope or index sets 4 or 32 and forces
                // recomposition.
                if ((dirty and 0x93) == 146 && p3.skipping) {
                    p3.skipToGroupEnd()
                } else {
                    // Throws if the element is not an Izleme or index is out of range.
                    val izleme = items[index] as Izleme
                    p3.startReplaceGroup(1081729349)
                    val genislik = 236f
                    val durumu = uygulamaDurumu
                    // The label is computed on every recomposition and is not remembered.
                    val etiket = durumu.baskaCihazEtiketi(izleme)
                    p3.startReplaceGroup(-1073482333)
                    // durumu is compared by identity, but izleme is compared with changed, which
                    // uses equality. So a new but equal Izleme keeps the stored action.
                    val degisti = p3.changedInstance(durumu) or p3.changed(izleme)
                    var tiklama = p3.rememberedValue()
                    if (degisti || tiklama === Composer.Empty) {
                        // The action captures durumu and izleme and is rebuilt only when a check
                        // reports a change or the slot is still Composer.Empty.
                        tiklama = AnaSayfaTvAnaSayfaIzlemeLambda(durumu, izleme)
                        p3.updateRememberedValue(tiklama)
                    }
                    val onClick = tiklama as Function0<Unit>
                    p3.endReplaceGroup()
                    // genislik.dp turns the float into a Dp, so 236f becomes 236.dp.
                    DevamKarti(izleme, genislik.dp, null, etiket, onClick, p3, 48)
                    p3.endReplaceGroup()
                }
            }
            else -> {
                // Narrow variant, 168 wide; every other step matches tur 0, with different group
                // keys.
                var dirty = p4
                if ((p4 and 6) == 0) {
                    dirty = (if (p3.changed(p1)) 4 else 2) or p4
                }
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or (if (p3.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && p3.skipping) {
                    p3.skipToGroupEnd()
                } else {
                    val izleme = items[index] as Izleme
                    p3.startReplaceGroup(1042945673)
                    val genislik = 168f
                    val durumu = uygulamaDurumu
                    val etiket = durumu.baskaCihazEtiketi(izleme)
                    p3.startReplaceGroup(1419118559)
                    val degisti = p3.changedInstance(durumu) or p3.changed(izleme)
                    var tiklama = p3.rememberedValue()
                    if (degisti || tiklama === Composer.Empty) {
                        tiklama = AnaSayfaTvAnaSayfaIzlemeLambda(durumu, izleme)
                        p3.updateRememberedValue(tiklama)
                    }
                    val onClick = tiklama as Function0<Unit>
                    p3.endReplaceGroup()
                    DevamKarti(izleme, genislik.dp, null, etiket, onClick, p3, 48)
                    p3.endReplaceGroup()
                }
            }
        }
    }
}
