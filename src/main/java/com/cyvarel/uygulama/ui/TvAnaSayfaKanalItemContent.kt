/*
 * Draws one live channel card per lazy row index. After the usual change-bit skip check, it casts
 * the element to Kanal. It then remembers a click action built from uygulamaDurumu, the whole
 * canliListe and the channel. CanliKarti receives the channel, canliDurum, the width and that
 * action. tur sets only the width: 236 for 0, 168 otherwise.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

import com.cyvarel.uygulama.veri.Kanal

// Canlı kanal satırının öğeleri: tur 0 geniş (236), diğerleri dar (168) kart çizer.
class TvAnaSayfaKanalItemContent(
    @JvmField val items: List<*>,
    @JvmField val canliDurum: CanliDurum,
    @JvmField val uygulamaDurumu: UygulamaDurumu,
    @JvmField val canliListe: List<*>,
    @JvmField val tur: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * p1 is the lazy item scope, p3 the composer and p4 the caller's change bits. index must be
     * valid for items, not for canliListe.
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
                // For example, p4 = 128 with scope and index unchanged gives 146, and the card is
                // skipped if the composer allows it.
                if ((dirty and 0x93) == 146 && p3.skipping) {
                    p3.skipToGroupEnd()
                } else {
                    // Throws if the element is not a Kanal or index is out of range.
                    val kanal = items[index] as Kanal
                    p3.startReplaceGroup(1082012472)
                    val genislik = 236f
                    p3.startReplaceGroup(-1073474130)
                    val durumu = uygulamaDurumu
                    val durumDegisti = p3.changedInstance(durumu)
                    val liste = canliListe
                    // Rebuilds the action when the state or list instance changes, or when the
                    // channel differs by equality. A new list object holding the same channels
                    // still causes a rebuild.
                    val degisti = durumDegisti or p3.changedInstance(liste) or p3.changed(kanal)
                    var tiklama = p3.rememberedValue()
                    if (degisti || tiklama === Composer.Empty) {
                        // The unchecked cast to List<Kanal> does not check elements here.
                        tiklama = AnaSayfaTvAnaSayfaKanalLambda(durumu, liste as List<Kanal>, kanal)
                        p3.updateRememberedValue(tiklama)
                    }
                    val onClick = tiklama as Function0<Unit>
                    p3.endReplaceGroup()
                    // canliDurum goes straight to the card and is not among the action's inputs,
                    // so changing it does not rebuild onClick.
                    CanliKarti(kanal, canliDurum, genislik.dp, null, onClick, p3, 384)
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
                    val kanal = items[index] as Kanal
                    p3.startReplaceGroup(1043264508)
                    val genislik = 168f
                    p3.startReplaceGroup(1419127914)
                    val durumu = uygulamaDurumu
                    val durumDegisti = p3.changedInstance(durumu)
                    val liste = canliListe
                    val degisti = durumDegisti or p3.changedInstance(liste) or p3.changed(kanal)
                    var tiklama = p3.rememberedValue()
                    if (degisti || tiklama === Composer.Empty) {
                        tiklama = AnaSayfaTvAnaSayfaKanalLambda(durumu, liste as List<Kanal>, kanal)
                        p3.updateRememberedValue(tiklama)
                    }
                    val onClick = tiklama as Function0<Unit>
                    p3.endReplaceGroup()
                    CanliKarti(kanal, canliDurum, genislik.dp, null, onClick, p3, 384)
                    p3.endReplaceGroup()
                }
            }
        }
    }
}
