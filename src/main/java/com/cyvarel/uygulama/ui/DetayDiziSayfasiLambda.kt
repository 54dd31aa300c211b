/*
 * Packs several unrelated Compose content lambdas into one Function3, where the integer classId
 * picks which body invoke runs. The bodies cover detail-header, settings, live-TV, filter and
 * favourites content. Each body receives the item or row scope, the composer and a change bitmask,
 * and returns early through skipToGroupEnd when the flags and the composer allow skipping.
 * Otherwise it casts value and capturedValue to the types its branch expects. Callbacks handed to
 * child composables are cached in remembered slots and rebuilt only when the objects they close
 * over change, and two branches emit layout nodes directly through the composer in a fixed
 * start/set/end order.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.Hatirlatici
import com.cyvarel.uygulama.veri.Izleme
import com.cyvarel.uygulama.veri.Kutuphane

// Birden çok composable lambdayı tek sınıfta toplar; classId hangi gövdenin
// çalışacağını seçer, capturedValue ve value ise lambdanın yakaladığı değerlerdir.
class DetayDiziSayfasiLambda : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Selects the invoke branch: 0 through 7 have their own bodies, and every other number,
     * including negatives, falls through to the favourite-channels column.
     */
    @JvmField val classId: Int
    /**
     * Read as UygulamaDurumu, Kutuphane, CanliDurum, FiltreDurumu or an Int callback depending on
     * the branch; a mismatch with classId throws ClassCastException at that branch's cast.
     */
    @JvmField val capturedValue: Any?
    @JvmField val value: Any?

    constructor(durumu: UygulamaDurumu, value: Any?, classId: Int) {
        // This constructor always stores durumu as capturedValue, so it only fits classId values
        // whose branch casts capturedValue to UygulamaDurumu: 0, 2, 6, 7 and the fallback.
        this.classId = classId
        this.capturedValue = durumu
        this.value = value
    }

    /**
     * General form taking the captured object as any type; note the parameter order differs from
     * the first constructor, with value before classId.
     */
    constructor(value: Any?, classId: Int, capturedValue: Any?) {
        this.classId = classId
        this.value = value
        this.capturedValue = capturedValue
    }

    /**
     * p1 is the lazy item scope, row scope or a Modifier, p2 the composer and p3 the boxed change
     * flags; all output happens as side effects on the composer.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (classId) {
            0 -> {
                val scope = p1 as LazyItemScopeImpl
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                // Skips only when bit 0x10 is set, bit 0x1 is clear and the composer is skipping:
                // changed = 0x10 can skip, while 0x11 or 0 always runs the body.
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Falls back to the poster when no background image is set, so the header
                    // still gets an image source if arkaPlan is null.
                    val dizi = value as Dizi
                    MobilDetayBasi(dizi.arkaPlan ?: dizi.afis, dizi.ad, capturedValue as UygulamaDurumu, dizi, composer, 0)
                }
            }
            1 -> {
                val scope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The generic cast only checks that value is a List; element types are checked
                    // later, when first and second are read from each pair.
                    val tuples = value as List<Pair<Any?, String>>
                    val map = tuples.map { it.second }
                    val kutuphane = capturedValue as Kutuphane
                    // Example: tuples [(a,"A"),(b,"B")] with sesDili b gives index 1; sesDili c
                    // gives -1, which takeIf turns into null and then 0, so an unknown language,
                    // or an empty list, marks the first entry.
                    val index = tuples.indexOfFirst { it.first == kutuphane.sesDili }.takeIf { it >= 0 } ?: 0
                    // Remember pattern: the callback is rebuilt only when kutuphane is a different
                    // instance or the slot is still empty. Otherwise the cached object is reused,
                    // so Secenekler sees a stable lambda across recompositions.
                    composer.startReplaceGroup(1369233836)
                    val changedInstance = composer.changedInstance(kutuphane)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInstance || rememberedValue == Composer.Companion.Empty) {
                        rememberedValue = SesDiliSecimi(kutuphane, 1, tuples)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function1 = rememberedValue as Function1<Int, Unit>
                    // Closes the replace group opened above; every startReplaceGroup needs a
                    // matching end(false), or the slot table's group structure goes out of step.
                    composer.end(false)
                    Secenekler(map, index, function1, composer, 0)
                }
            }
            2 -> {
                val scope = p1 as LazyItemScopeImpl
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val durumu = capturedValue as UygulamaDurumu
                    // Built before the branch so both the plain box and the focusable box render
                    // the same remembered content lambda.
                    val ozet: ComposableLambdaImpl = ThreadMap_jvmKt.rememberComposableLambda(-1972490669, MobilAyarlarOzetIcerigi(durumu, 0, value as IcerikDurumu), composer)
                    val modifier = Modifier
                    // The two branches use different replace-group keys, so toggling acikErisim
                    // replaces the subtree instead of reusing the other branch's slots.
                    if (durumu.acikErisim) {
                        composer.startReplaceGroup(-156379726)
                        val background =
                            modifier.fillMaxWidth().background(
                                Color(4279116851L),
                                RoundedCornerShape(18.dp)
                            )
                        // The following steps emit a box layout node by hand: pick the measure
                        // policy, open a reusable node, create it on first insertion or reuse it
                        // afterwards, then set policy, composition locals, key hash and modifier
                        // before the content runs.
                        val maybeCachedBoxMeasurePolicy: MeasurePolicy =
                            maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                        val compoundKeyHash = composer.compoundKeyHash
                        val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                        val materializeModifier = Actual_jvmKt.materializeModifier(composer, background)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        AnchoredGroupPath.set_impl(composer, maybeCachedBoxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                        AnchoredGroupPath.set_impl(composer, currentCompositionLocalScope, ComposeUiNode.SetResolvedCompositionLocals)
                        // Düğümün bileşik anahtarı yalnızca eklenirken ya da değiştiğinde yazılır
                        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                            composer.updateRememberedValue(compoundKeyHash); composer.apply(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        }
                        AnchoredGroupPath.set_impl(composer, materializeModifier, ComposeUiNode.SetModifier)
                        // Runs the summary content inside the node with flags 6.
                        ozet.invoke(composer, 6)
                        // end(true) closes the layout node and end(false) the replace group; this
                        // order mirrors the starts and must not be swapped.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-156245372)
                        val fillMaxWidth = modifier.fillMaxWidth()
                        val yariCap = 18.dp
                        // Despite its name this is a Color, the same value used as the background
                        // in the other branch.
                        val brush = Color(4279116851L)
                        composer.startReplaceGroup(-697773667)
                        val changedInstance = composer.changedInstance(durumu)
                        var rememberedValue = composer.rememberedValue()
                        if (changedInstance || rememberedValue == Composer.Companion.Empty) {
                            // Click action cached under the same remember pattern, rebuilt only
                            // when durumu is a different instance.
                            rememberedValue = GezintiEylemi(durumu, 18)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        val function0 = rememberedValue as Function0<Unit>
                        composer.end(false)
                        // The summary content is wrapped again in MobilAyarlarOzetKutusu, so here
                        // ozet runs inside the focusable box rather than directly.
                        OdakKutu(
                            fillMaxWidth, yariCap, brush, null, function0, ThreadMap_jvmKt.rememberComposableLambda(-1219416106, MobilAyarlarOzetKutusu(0, ozet), composer), composer, 197046, 8)
                        composer.end(false)
                    }
                }
            }
            3 -> {
                val scope = p1 as LazyItemScopeImpl
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                // Written as the negation of the usual skip test, with the same outcome: the body
                // runs unless bit 0x10 is set, bit 0x1 is clear and the composer is skipping.
                if ((changed and 0x11) != 0x10 || !composer.skipping) {
                    val size = (value as Kutuphane).favoriKanallar.size
                    val durum = capturedValue as CanliDurum
                    // The favourites row counts as selected only when seciliKategori equals this
                    // exact string.
                    val areEqual = durum.seciliKategori == "__favori"
                    composer.startReplaceGroup(2072244783)
                    val changedInstance = composer.changedInstance(durum)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInstance || rememberedValue == Composer.Companion.Empty) {
                        rememberedValue = CanliYenileVeKategoriEylemi(durum, 4)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function0 = rememberedValue as Function0<Unit>
                    composer.end(false)
                    // Shows the favourites label with the current favourite count, the selection
                    // state and the cached refresh action.
                    KategoriSatiri("Favoriler", size, areEqual, function0, composer, 0x6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val scope = p1 as LazyItemScopeImpl
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The same MobilAyarlarOzetIcerigi type as in branch 2, here given a nullable
                    // Int, the integer 1 and a callback, wrapped as a remembered composable lambda
                    // for KucukCipler.
                    KucukCipler(ThreadMap_jvmKt.rememberComposableLambda(1113458324, MobilAyarlarOzetIcerigi(value as Int?, 1, capturedValue as Function1<Int?, Unit?>), composer), composer, 0x6)
                }
            }
            5 -> {
                val scope = p1 as LazyItemScopeImpl
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icerikTuru = value as IcerikTuru
                    val ad = icerikTuru.ad
                    val filtre = capturedValue as FiltreDurumu
                    // Selection compares by identity, while the cache below is keyed with changed,
                    // which compares by equality.
                    val areEqual = filtre.tur === icerikTuru
                    composer.startReplaceGroup(-1685205622)
                    // Uses non-short-circuit or so both changed calls always run; each call reads
                    // a slot, and skipping the second would shift later slot reads.
                    val changedAny = composer.changed(filtre) or composer.changed(icerikTuru)
                    var rememberedValue = composer.rememberedValue()
                    if (changedAny || rememberedValue == Composer.Companion.Empty) {
                        rememberedValue = FiltreTuruSecimi(filtre, 10, icerikTuru)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function0 = rememberedValue as Function0<Unit>
                    composer.end(false)
                    SecimCipi(ad, areEqual, null, 0.dp, null, function0, composer, 0, 28)
                }
            }
            6 -> {
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                var changed = (p3 as Number).toInt()
                // When the caller gave no modifier flags (bits 0x6 clear), they are computed here:
                // 0x4 if the modifier changed, else 0x2.
                if (changed and 0x6 == 0) {
                    changed = changed or when (composer.changed(modifier)) {
                        true -> 0x4
                        false -> 0x2
                    }
                }
                // Example: flags 0x10 plus unchanged modifier 0x2 give 0x12, which can skip; a
                // changed modifier gives 0x14, which always runs.
                if ((changed and 0x13) == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1449735571)
                    val durumu = capturedValue as UygulamaDurumu
                    val changedInstance = composer.changedInstance(durumu)
                    val izleme = value as Izleme
                    // Again a non-short-circuit or, so the izleme check always consumes its slot
                    // even when durumu changed.
                    val changedAny = changedInstance or composer.changed(izleme)
                    var rememberedValue = composer.rememberedValue()
                    if (changedAny || rememberedValue == Composer.Companion.Empty) {
                        rememberedValue = BaskaCihazKartiEylemi(durumu, izleme, 2)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function0 = rememberedValue as Function0<Unit>
                    composer.end(false)
                    // Moves the modifier flags into OdakDugme's second parameter slot: 0x12 shl 3
                    // is 0x90, masked to 0x10, or 0x6 gives 0x16; 0x14 gives 0x26. The 0x6 marks
                    // the constant label.
                    OdakDugme("Baştan", modifier, false, false, null, function0, composer, (changed shl 0x3) and 0x70 or 0x6, 0x1c)
                }
            }
            7 -> {
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                var changed = (p3 as Number).toInt()
                if (changed and 0x6 == 0) {
                    changed = changed or when (composer.changed(modifier)) {
                        true -> 0x4
                        false -> 0x2
                    }
                }
                if ((changed and 0x13) == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-821877325)
                    val durumu = capturedValue as UygulamaDurumu
                    val changedInstance = composer.changedInstance(durumu)
                    val hatirlatici = value as Hatirlatici
                    val changedAny = changedInstance or composer.changed(hatirlatici)
                    var rememberedValue = composer.rememberedValue()
                    if (changedAny || rememberedValue == Composer.Companion.Empty) {
                        rememberedValue = HatirlaticiKartiEylemi(durumu, hatirlatici, 2)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function0 = rememberedValue as Function0<Unit>
                    composer.end(false)
                    // Same button layout as branch 6, but for a reminder; the action is keyed on
                    // both durumu and hatirlatici.
                    OdakDugme("Başlayınca geç", modifier, false, false, null, function0, composer, (changed shl 0x3) and 0x70 or 0x6, 0x1c)
                }
            }
            else -> {
                // Fallback for every classId outside 0 to 7: a column with the favourite-channel
                // count as header, then either a hint or a horizontal strip.
                val scope = p1 as LazyGridItemScopeImpl
                val composer = p2 as ComposerImpl
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val spacedBy = Arrangement.spacedBy(8.dp)
                    val modifier = Modifier
                    // Children are stacked with 8 dp gaps and aligned to the start edge.
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(spacedBy, Alignment.Companion.Start, composer, 0x6)
                    val compoundKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materializeModifier = Actual_jvmKt.materializeModifier(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, currentCompositionLocalScope, ComposeUiNode.SetResolvedCompositionLocals)
                    // Düğümün bileşik anahtarı yalnızca eklenirken ya da değiştiğinde yazılır
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        composer.updateRememberedValue(compoundKeyHash); composer.apply(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materializeModifier, ComposeUiNode.SetModifier)
                    // Must really be an ArrayList; any other List type fails this cast.
                    val kanallar = value as ArrayList<Any?>
                    // The header shows the list size in the label, so an empty list reads with a
                    // count of 0.
                    TextKt.Text__4IGK_g(
                        "Favori kanallar  ${kanallar.size}", null, Color.White.value.toLong(), 17.sp.packedValue, null, FontWeight.ExtraBold,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026
                    )
                    // An empty list shows only the hint text, and no LazyRow is composed.
                    if (kanallar.isEmpty()) {
                        composer.startReplaceGroup(-339281474)
                        val style: TextStyle = Yazi.Kucuk
                        TextKt.Text__4IGK_g(
                            "Canlı TV'de kanalın yanındaki yıldıza dokunarak ekle.",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                            composer, 6, 1572864, 65534
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-339143710)
                        val spacedBy2 = Arrangement.spacedBy(10.dp)
                        composer.startReplaceGroup(-288032109)
                        // The strip's content lambda is rebuilt when either the list instance or
                        // durumu changes, so mutating the same ArrayList in place does not trigger
                        // a rebuild.
                        val changedInstance = composer.changedInstance(kanallar)
                        val durumu = capturedValue as UygulamaDurumu
                        val changedInstance2 = changedInstance or composer.changedInstance(durumu)
                        var rememberedValue2 = composer.rememberedValue()
                        if (changedInstance2 || rememberedValue2 == Composer.Companion.Empty) {
                            rememberedValue2 = FavoriKanallarSeridi(kanallar, durumu, 2)
                            composer.updateRememberedValue(rememberedValue2)
                        }
                        val function1 = rememberedValue2 as Function1<Any?, Unit>
                        composer.end(false)
                        // The cached content lambda fills the row, with 10 dp between items.
                        LazyRow(null, null, null, false, spacedBy2, null, null, false, function1, composer, 24576, 239)
                        composer.end(false)
                    }
                    // Closes the column node opened at the top of this branch, after both the
                    // header and the empty or filled content are emitted.
                    composer.end(true)
                }
            }
        }
    }
}
