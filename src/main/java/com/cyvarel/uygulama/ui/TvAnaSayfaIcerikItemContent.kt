/*
 * Draws one poster card per lazy list index for content items, with tur choosing the layout. Each
 * branch first works out change bits and may skip the item. Otherwise it casts the element to
 * Icerik and asks icerikDurumu for the subtitle, plus the platform name when tur is 2 or more. It
 * then remembers a click action from icerikAcici and passes everything to AfisKarti. The branches
 * differ only in width, the platform label, the group keys and the trailing int arguments.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cyvarel.uygulama.veri.Icerik

// İçerik afişleri: tur 0 ve 1 satır (156 / 112 genişlik), tur 2 ve diğerleri ızgara öğesi çizer.
class TvAnaSayfaIcerikItemContent(
    @JvmField val items: List<*>,
    @JvmField val icerikDurumu: IcerikDurumu,
    @JvmField val uygulamaDurumu: UygulamaDurumu,
    @JvmField val tur: Int
) : Function4<Any, Int, Composer, Int, Unit> {

    /**
     * scope and index come from the caller and index picks the element of items. p4 holds the
     * caller's change bits and p3 is the active composer, so this may run only during composition.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, index: Int, p3: Composer, p4: Int) {
        // tur is fixed at construction, so an instance always takes the same branch. 0 and 1 are
        // fixed-width row cards. 2 and any other value are grid cards whose steps are the same
        // apart from group keys.
        when (tur) {
            0 -> {
                var dirty = p4
                // Compose değişiklik bitleri: 6 kapsam, 0x30 indeks için
                if ((p4 and 6) == 0) {
                    // When the caller left the scope bits at 0, they are filled here: 4 if the
                    // scope differs from the last composition, 2 if it is the same.
                    dirty = (if (p3.changed(scope)) 4 else 2) or p4
                }
                if ((p4 and 0x30) == 0) {
                    // Same for the index: 32 if changed, 16 if not.
                    dirty = dirty or (if (p3.changed(index)) 32 else 16)
                }
                // Skipping needs values 128, 16 and 2 set and value 1 clear within mask 0x93. For
                // example, p4 = 128 with scope and index unchanged gives 128|2|16 = 146, so a
                // skipping composer keeps the previous output. p4 = 0 gives 18, which always
                // recomposes.
                if ((dirty and 0x93) == 146 && p3.skipping) {
                    p3.skipToGroupEnd()
                } else {
                    // Throws if index is out of range or the element is not an Icerik.
                    val item = items[index] as Icerik
                    // The outer group wraps the whole card and is closed only after AfisKarti, so
                    // start and end calls must stay paired.
                    p3.startReplaceGroup(1082699339)
                    val altSatir = icerikDurumu.altSatir(item)
                    val modifier = Modifier.width(156.dp)
                    // The inner group holds only the remembered click action.
                    p3.startReplaceGroup(-1073451229)
                    val durumu = uygulamaDurumu
                    // Both checks compare by instance identity. Plain or, not ||, runs both calls
                    // every time, which keeps the composer's slot order the same between passes.
                    val degisti = p3.changedInstance(durumu) or p3.changedInstance(item)
                    var tiklama = p3.rememberedValue()
                    // Composer.Empty means nothing is stored yet, as on first composition. The
                    // action is then built once and reused until the state or the item instance
                    // changes.
                    if (degisti || tiklama === Composer.Empty) {
                        tiklama = icerikAcici(durumu, item)
                        p3.updateRememberedValue(tiklama)
                    }
                    val onClick = tiklama as Function0<Unit>
                    p3.endReplaceGroup()
                    // Row card 156.dp wide through the modifier, with no platform label.
                    AfisKarti(item, altSatir, modifier, null, null, null, onClick, p3, 384, 56)
                    p3.endReplaceGroup()
                }
            }
            // Same steps as tur 0, but 112.dp wide and with its own group keys.
            1 -> {
                var dirty = p4
                if ((p4 and 6) == 0) {
                    dirty = (if (p3.changed(scope)) 4 else 2) or p4
                }
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or (if (p3.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && p3.skipping) {
                    p3.skipToGroupEnd()
                } else {
                    val item = items[index] as Icerik
                    p3.startReplaceGroup(1043602191)
                    val altSatir = icerikDurumu.altSatir(item)
                    val modifier = Modifier.width(112.dp)
                    p3.startReplaceGroup(1419139551)
                    val durumu = uygulamaDurumu
                    val degisti = p3.changedInstance(durumu) or p3.changedInstance(item)
                    var tiklama = p3.rememberedValue()
                    if (degisti || tiklama === Composer.Empty) {
                        tiklama = icerikAcici(durumu, item)
                        p3.updateRememberedValue(tiklama)
                    }
                    val onClick = tiklama as Function0<Unit>
                    p3.endReplaceGroup()
                    AfisKarti(item, altSatir, modifier, null, null, null, onClick, p3, 384, 56)
                    p3.endReplaceGroup()
                }
            }
            // Grid card: no width modifier, so the container sets the size, and the platform name
            // from icerikDurumu is shown.
            2 -> {
                var dirty = p4
                if ((p4 and 6) == 0) {
                    dirty = (if (p3.changed(scope)) 4 else 2) or p4
                }
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or (if (p3.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && p3.skipping) {
                    p3.skipToGroupEnd()
                } else {
                    val item = items[index] as Icerik
                    p3.startReplaceGroup(-1777014847)
                    val durumu = icerikDurumu
                    val altSatir = durumu.altSatir(item)
                    val platform = durumu.platformAdi(item)
                    p3.startReplaceGroup(1743793994)
                    val uygulama = uygulamaDurumu
                    val degisti = p3.changedInstance(uygulama) or p3.changedInstance(item)
                    var tiklama = p3.rememberedValue()
                    if (degisti || tiklama === Composer.Empty) {
                        tiklama = icerikAcici(uygulama, item)
                        p3.updateRememberedValue(tiklama)
                    }
                    val onClick = tiklama as Function0<Unit>
                    p3.endReplaceGroup()
                    AfisKarti(item, altSatir, null, null, platform, null, onClick, p3, 0, 44)
                    p3.endReplaceGroup()
                }
            }
            else -> {
                // Any tur other than 0, 1 or 2 lands here and repeats the tur 2 steps with
                // different group keys.
                var dirty = p4
                if ((p4 and 6) == 0) {
                    dirty = (if (p3.changed(scope)) 4 else 2) or p4
                }
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or (if (p3.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && p3.skipping) {
                    p3.skipToGroupEnd()
                } else {
                    val item = items[index] as Icerik
                    p3.startReplaceGroup(2063972888)
                    val durumu = icerikDurumu
                    val altSatir = durumu.altSatir(item)
                    val platform = durumu.platformAdi(item)
                    p3.startReplaceGroup(620770835)
                    val uygulama = uygulamaDurumu
                    val degisti = p3.changedInstance(uygulama) or p3.changedInstance(item)
                    var tiklama = p3.rememberedValue()
                    if (degisti || tiklama === Composer.Empty) {
                        tiklama = icerikAcici(uygulama, item)
                        p3.updateRememberedValue(tiklama)
                    }
                    val onClick = tiklama as Function0<Unit>
                    p3.endReplaceGroup()
                    AfisKarti(item, altSatir, null, null, platform, null, onClick, p3, 0, 44)
                    p3.endReplaceGroup()
                }
            }
        }
    }
}
