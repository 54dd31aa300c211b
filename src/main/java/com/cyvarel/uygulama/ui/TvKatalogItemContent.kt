/*
 * Renders two kinds of composable content, chosen by classId; each is called with a receiver, the
 * composer and the changed flags. The header variant builds a column whose first row holds the
 * catalog title, the item count, a spacer and a sort button, followed by a lazy row of categories.
 * Its sort click and category row content are remembered and reused until their inputs change. The
 * other variant lays out a 56-high framed row whose border depends on a boolean state and puts the
 * receiver's content in a weighted box. When film is true, it adds a clickable eye icon that flips
 * a second boolean state. Layout nodes are emitted by hand with paired start and end calls, so
 * every opened node or group must be closed in the same order.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.Arrangement
import com.cyvarel.uygulama.ui.KatalogDerleme.PaddingValuesImpl
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight

// classId 0: catalog header (title, item count, sort button, category row);
// any other value: framed field row with an optional password visibility toggle.
class TvKatalogItemContent(
    @JvmField val stateHolder: Any?,
    @JvmField val kategoriler: Any?,
    @JvmField val film: Boolean,
    @JvmField val liste: Any?,
    @JvmField val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        receiver: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        // The four untyped fields change meaning with the variant. In the header, stateHolder is a
        // KatalogDurumu, kategoriler a category list and liste the item list. Otherwise,
        // stateHolder is the shape, kategoriler a boolean state for the border and liste a boolean
        // state for the icon.
        when (classId) {
            0 -> {
                val composer = composerArg as ComposerImpl
                val num = (changedArg as Number).toInt()
                // Same skip rule as elsewhere: flags 16 masked with 0x11 give 16, so the header
                // may be skipped, while flags 17 force it to run.
                if ((num and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val columnSpacing = Arrangement.katalogAraligi(14f)
                    val companion = Modifier.Companion
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        columnSpacing,
                        Alignment.Companion.Start,
                        composer,
                        6
                    )
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val columnModifier = Actual_jvmKt.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    // A node is created only while the composer is inserting. On recomposition the
                    // existing node is reused, and only its properties are updated below.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, localMap, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is pushed to the node on insertion or when it changed.
                    // Unchanged hashes cause no apply call.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(Integer.valueOf(keyHash))
                        composer.apply(Integer.valueOf(keyHash), setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    AnchoredGroupPath.set_impl(composer, columnModifier, setModifier)
                    val bottom = Alignment.Companion.Bottom
                    // Bottom alignment lines up the lower edges of the large title and the smaller
                    // count text in this row.
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, bottom, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalScope()
                    val rowModifier = Actual_jvmKt.materializeModifier(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, rowPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, rowLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(Integer.valueOf(rowKeyHash))
                        composer.apply(Integer.valueOf(rowKeyHash), setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, rowModifier, setModifier)
                    // film selects both the title word here and the unit word in the count text
                    // below.
                    val str = if (film) "Filmler" else "Diziler"
                    KatalogDerleme.Text__4IGK_g(
                        str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        KatalogDerleme.`copy_p1EtxEg$default`(
                            Yazi.Baslik, 0L, KatalogDerleme.getSp(44), null, null, 0L,
                            KatalogDerleme.getSp(48), null, null, 16646141
                        ),
                        composer, 0, 0, 65534
                    )
                    // Example: with 12 items and film true, the text is "  12 film". The leading
                    // spaces are the only gap from the title, because the row uses
                    // Arrangement.Start with no spacing.
                    val countText = "  " + (liste as List<*>).size + " " + (if (film) "film" else "dizi")
                    val gap = 8f
                    KatalogDerleme.Text__4IGK_g(
                        countText,
                        KatalogDerleme.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 0.0f, gap, 7),
                        Renk.Yazi3,
                        KatalogDerleme.getSp(16),
                        null,
                        FontWeight.SemiBold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        200112, 0, 131024
                    )
                    // The weighted spacer takes all the width left in the row, which pushes the
                    // sort button to the row's end.
                    KatalogDerleme.Spacer(composer, KatalogDerleme.`weight$default`(1.0f))
                    val katalog = stateHolder as KatalogDurumu
                    // The label is read from the current sort state each time the header composes,
                    // so it shows the sort name in effect at that composition.
                    val sortText = "Sırala: " +
                        katalog.siralamaDurumu.value.ad
                    // The click lambda is remembered per catalog state. OdakDugme gets the same
                    // instance across recompositions until the catalog state changes.
                    composer.startReplaceGroup(1120808055)
                    val invalid = composer.changed(katalog)
                    var rememberedValue: Any? = composer.rememberedValue()
                    val empty = Composer.Companion.Empty
                    if (invalid || rememberedValue === empty) {
                        rememberedValue = TvKatalogSortClick(katalog, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val sortAction = rememberedValue as Function0<Unit>
                    composer.end(false)
                    OdakDugme(sortText, null, false, false, null, sortAction, composer, 0, 30)
                    // Closes the title row node, so the lazy row below becomes the column's second
                    // child.
                    composer.end(true)
                    val rowSpacing = Arrangement.katalogAraligi(gap)
                    val pad = 4f
                    // Gives the category row 4 of padding on every side, while katalogAraligi with
                    // 8 sets the spacing between categories.
                    val contentPadding = PaddingValuesImpl(pad, pad, pad, pad)
                    composer.startReplaceGroup(111623527)
                    val katalogChanged = composer.changed(katalog)
                    val kategoriList = kategoriler as List<*>
                    // changedInstance compares by identity, so the row content is rebuilt only for
                    // a new catalog state or a new list instance.
                    val rowInvalid = katalogChanged or composer.changedInstance(kategoriList)
                    var rowContent: Any? = composer.rememberedValue()
                    if (rowInvalid || rowContent === empty) {
                        rowContent = CategoryRowContent(kategoriList, 5, katalog)
                        composer.updateRememberedValue(rowContent)
                    }
                    val rowContentAction = rowContent as Function1<Any?, Unit>
                    composer.end(false)
                    // The lazy row gets the padding, the spacing and the remembered content
                    // lambda. The content lambda is rebuilt only under the rule given above.
                    KatalogDerleme.LazyRow(
                        null, null, contentPadding, false, rowSpacing, null, null, false, rowContentAction, composer,
                        24576, 235
                    )
                    // Closes the outer column node opened at the start of the header.
                    composer.end(true)
                }
            }
            else -> {
                // The receiver is the field's inner content, a composable that takes the composer
                // and its own flags.
                val content = receiver as Function2<Any?, Any?, Any?>
                val composer = composerArg as ComposerImpl
                var num = (changedArg as Number).toInt()
                // If the flags say nothing about the receiver, they are filled from an identity
                // check: 4 if the content instance changed, 2 if not. Example: flags 0 with the
                // same content become 2.
                if ((num and 6) == 0) {
                    num = num or (if (composer.changedInstance(content)) 4 else 2)
                }
                // Skips only when the masked flags equal 18. Example: 2 or 16 = 18 masks to 18, so
                // unchanged content on a skipping composer is skipped; 20 masks to 16, so the row
                // is drawn again.
                if ((num and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = Modifier.Companion
                    // The row fills the available width and is 56 high.
                    val sizeModifier = KatalogDerleme.height_3ABfNKs(KatalogDerleme.fillMaxWidth(companion, 1.0f), 56f)
                    val shape = stateHolder as RoundedCornerShape
                    // The modifier clips to the shape first, so the background can use
                    // RectangleShape and still appear rounded.
                    val backgroundModifier = KatalogDerleme.background_bw27NRU(
                        KatalogDerleme.clip(sizeModifier, shape),
                        Renk.Cip,
                        KatalogDerleme.RectangleShape
                    )
                    val focusState: State<*> = kategoriler as MutableState<*>
                    // When the boolean state is true, the border is 2 wide in the accent colour;
                    // otherwise it is 1 wide in the line colour. Inner padding is added after the
                    // border, so the content sits inside the frame.
                    val borderModifier = KatalogDerleme.`padding_qDBjuR0$default`(
                        KatalogDerleme.border_xT4_qwU(
                            backgroundModifier,
                            if (focusState.value as Boolean) 2f else 1f,
                            if (focusState.value as Boolean) Renk.Vurgu else Renk.Cizgi,
                            shape
                        ),
                        16f, 0.0f, 6f, 0.0f, 10
                    )
                    val centerVertically = Alignment.Companion.CenterVertically
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val rowModifier = Actual_jvmKt.materializeModifier(composer, borderModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, localMap, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(Integer.valueOf(keyHash))
                        composer.apply(Integer.valueOf(keyHash), setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    AnchoredGroupPath.set_impl(composer, rowModifier, setModifier)
                    val weightModifier = KatalogDerleme.`weight$default`(1.0f)
                    // Wrapping the content in a box weighted 1 lets it take the row's free width,
                    // which leaves room for the icon at the end.
                    val boxPolicy = KatalogDerleme.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalScope()
                    val boxModifier = Actual_jvmKt.materializeModifier(composer, weightModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, boxPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, boxLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(Integer.valueOf(boxKeyHash))
                        composer.apply(Integer.valueOf(boxKeyHash), setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, boxModifier, setModifier)
                    // The content gets only the flag bits masked by 0xe. Example: flags 18 pass on
                    // 2, the unchanged marker for the content itself.
                    content.invoke(composer, num and 0xe)
                    composer.end(true)
                    composer.startReplaceGroup(-328588407)
                    // Here film only decides whether the visibility toggle is shown; it has
                    // nothing to do with the title used by the header.
                    if (film) {
                        val iconBoxSize = KatalogDerleme.size_3ABfNKs(companion, 44f)
                        val visibleState = liste as MutableState<*>
                        val label = if (visibleState.value as Boolean) "Şifreyi gizle" else "Şifreyi göster"
                        composer.startReplaceGroup(-328581466)
                        var rememberedValue: Any? = composer.rememberedValue()
                        // The toggle is remembered with no keys, so it is built once and keeps the
                        // visibleState instance from its first composition.
                        if (rememberedValue === Composer.Companion.Empty) {
                            rememberedValue = PasswordVisibilityToggle(visibleState, 4)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        val toggleAction = rememberedValue as Function0<Unit>
                        composer.end(false)
                        val clickableModifier =
                            KatalogDerleme.`clickable_XHw0xAI$default`(5, iconBoxSize, label, toggleAction, false)
                        val iconBoxPolicy = KatalogDerleme.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                        val iconKeyHash = composer.compoundKeyHash
                        val iconLocalMap = composer.currentCompositionLocalScope()
                        val iconBoxModifier = Actual_jvmKt.materializeModifier(composer, clickableModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        AnchoredGroupPath.set_impl(composer, iconBoxPolicy, setMeasurePolicy)
                        AnchoredGroupPath.set_impl(composer, iconLocalMap, setLocals)
                        if (composer.inserting || composer.rememberedValue() != iconKeyHash) {
                            composer.updateRememberedValue(Integer.valueOf(iconKeyHash))
                            composer.apply(Integer.valueOf(iconKeyHash), setKeyHash)
                        }
                        AnchoredGroupPath.set_impl(composer, iconBoxModifier, setModifier)
                        // A 22-size icon is centred in the 44-size clickable box, and it swaps
                        // between the two eye icons as the state flips.
                        KatalogDerleme.Icon_ww6aTOc(
                            if (visibleState.value as Boolean) Ikon.GozKapali else Ikon.Goz,
                            null,
                            KatalogDerleme.size_3ABfNKs(companion, 22f),
                            Renk.Yazi3,
                            composer,
                            3504
                        )
                        composer.end(true)
                    }
                    // Closes the replace group around the optional toggle, whether film is true or
                    // false, so the group structure stays balanced.
                    composer.end(false)
                    // Closes the framed row node opened for this field.
                    composer.end(true)
                }
            }
        }
        return Unit
    }
}
