/*
 * Renders one selection chip per lazy-row item and keeps a shared selection state in step with
 * taps. Each call receives the item scope, the index into items, the composer and the changed
 * flags. If the dirty bits show scope and index unchanged, the item is skipped. Otherwise the item
 * at that index is read, marked selected by comparing its key with seciliAnahtar.value, and given
 * remembered lambdas that write that key back. seciliAnahtar is a MutableState read during
 * composition, so a write from one chip recomposes every chip that read it, and the selected look
 * moves to the new chip.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import com.cyvarel.uygulama.veri.Kategori
import kotlin.jvm.functions.Function4
import androidx.compose.ui.unit.dp

/**
 * Item renderer for lazy rows, chosen by classId. 0 and any other value draw "Sezon N" chips from
 * Int items; 1 draws chips from Kategori items. seciliAnahtar holds the selected key: an Int for
 * season chips and a String id for Kategori chips. A value of the other type makes the cast in the
 * secili check throw.
 */
class SezonCipOgesi(
    private val items: List<*>,
    private val seciliAnahtar: MutableState<Any?>,
    private val classId: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Every branch returns Unit. The three branches differ in item type, group keys, chip height,
     * whether a second handler is passed, and the last flag given to SecimCipi.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (classId) {
            0 -> {
                val scope = p1 as LazyItemScopeImpl
                val index = (p2 as Int)
                val composer = (p3 as ComposerImpl)
                val changed = (p4 as Int)
                // dirty flags for the item scope and index
                var dirty = changed
                // If the caller left the scope bits at 0, 4 is set when the scope changed and 2
                // when it did not. The index bits 32 and 16 at the next check work the same way.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skips only when scope and index are both unchanged (bits 2 and 16), bit 128 is
                // set and bit 1 is clear. With changed = 0 and nothing changed, dirty is 18, and
                // 18 and 147 gives 18, so the item renders. With changed = 128, dirty becomes 146
                // and the item is skipped if the composer allows it.
                if ((dirty and 147) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // items must hold an Int at this index. An index past the end of the list or a
                    // non-Int element throws.
                    val sezon = items[index] as Int
                    composer.startReplaceGroup(1166338398)
                    val metin = "Sezon $sezon"
                    // For example, with seciliAnahtar.value = 2 and items [1, 2, 3], index 1 gives
                    // "Sezon 2" with secili true, and the other two chips get false. A null value
                    // leaves every chip unselected.
                    val secili = (seciliAnahtar.value as Int?) == sezon
                    composer.startReplaceGroup(1977288592)
                    // Each handler lives in its own group with its own changed call, because each
                    // changed and rememberedValue call uses up a slot. Both handlers are keyed on
                    // the season number alone.
                    val degisti = composer.changed(sezon)
                    var odaklan = composer.rememberedValue()
                    if (degisti || odaklan === Composer.Empty) {
                        // This handler and tikla below both set the selection to this season. Only
                        // this branch passes a second handler to SecimCipi.
                        odaklan = {
                            seciliAnahtar.value = sezon
                        }
                        composer.updateRememberedValue(odaklan)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1977289104)
                    val degisti1 = composer.changed(sezon)
                    var tikla = composer.rememberedValue()
                    if (degisti1 || tikla === Composer.Empty) {
                        tikla = {
                            seciliAnahtar.value = sezon
                        }
                        composer.updateRememberedValue(tikla)
                    }
                    composer.endReplaceGroup()
                    SecimCipi(
                        metin,
                        secili,
                        null,
                        38.dp,
                        odaklan as () -> Unit,
                        tikla as () -> Unit,
                        composer,
                        3072,
                        4,
                    )
                    // Every start group has a matching end within its branch, whether the item
                    // renders or is skipped.
                    composer.endReplaceGroup()
                }
            }
            1 -> {
                val scope = p1 as LazyItemScopeImpl
                val index = (p2 as Int)
                val composer = (p3 as ComposerImpl)
                val changed = (p4 as Int)
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 147) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val item = items[index] as Kategori
                    composer.startReplaceGroup(-352941051)
                    val ad = item.ad
                    // Kategori chips compare by id, so seciliAnahtar must hold the String id, not
                    // the Kategori itself, and a tap stores item.id.
                    val secili = (seciliAnahtar.value as String?) == item.id
                    composer.startReplaceGroup(1374089769)
                    // changed compares item with equals, so an equal Kategori keeps the cached
                    // handler.
                    val degisti = composer.changed(item)
                    var tikla = composer.rememberedValue()
                    if (degisti || tikla === Composer.Empty) {
                        tikla = {
                            seciliAnahtar.value = item.id
                        }
                        composer.updateRememberedValue(tikla)
                    }
                    composer.endReplaceGroup()
                    SecimCipi(
                        ad,
                        secili,
                        null,
                        36.dp,
                        null,
                        tikla as () -> Unit,
                        composer,
                        3072,
                        20,
                    )
                    composer.endReplaceGroup()
                }
            }
            else -> {
                val scope = p1 as LazyItemScopeImpl
                val index = (p2 as Int)
                val composer = (p3 as ComposerImpl)
                val changed = (p4 as Int)
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 48) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 147) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Uses the same season logic as branch 0, but with its own group keys and only
                    // the tap handler, so it reads one remembered slot fewer.
                    val sezon = items[index] as Int
                    composer.startReplaceGroup(1304398527)
                    val metin = "Sezon $sezon"
                    val secili = (seciliAnahtar.value as Int?) == sezon
                    composer.startReplaceGroup(319173741)
                    val degisti = composer.changed(sezon)
                    var tikla = composer.rememberedValue()
                    if (degisti || tikla === Composer.Empty) {
                        tikla = {
                            seciliAnahtar.value = sezon
                        }
                        composer.updateRememberedValue(tikla)
                    }
                    composer.endReplaceGroup()
                    // Unlike branch 0, this chip gets null in place of a second handler and 20 as
                    // its last flag.
                    SecimCipi(
                        metin,
                        secili,
                        null,
                        38.dp,
                        null,
                        tikla as () -> Unit,
                        composer,
                        3072,
                        20,
                    )
                    composer.endReplaceGroup()
                }
            }
        }
        // The result is always Unit. The chips are emitted on the composer as side effects.
        return Unit
    }
}
