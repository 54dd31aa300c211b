/*
 * Draws the body of one search result as a composable lambda. Three constructors fill four untyped
 * fields with different kinds of value, and invoke casts them back per branch, so each branch
 * works only with values built for it: classId 2 and 3 are fixed by the last two constructors,
 * while 0 and 1 come through the first. invoke reads the composer and change flags, then either
 * skips the group or emits nested layout nodes, and returns Unit. Each node is opened with
 * startReusableNode, given its measure policy, composition locals, key hash and modifier in that
 * order, and closed with end(true) after its children.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Program
import java.util.Locale

class EnIyiSonucLambda : Function4<Any?, Comparable<*>?, Any?, Any?, Any> {
    // Selects which search result body is rendered: 0 best result, 1 channel, 2 film/series row, else settings row
    @JvmField
    val classId: Int
    /**
     * item, query and appState change type with classId: in branch 0 they are an Icerik, a String
     * and a UygulamaDurumu; in branch 1 a Kanal, a String and a Program or null; in branch 2 an
     * Icerik, a MutableState holding a String and a UygulamaDurumu; otherwise all three are
     * Strings.
     */
    @JvmField
    val item: Any?
    @JvmField
    val query: Any?
    @JvmField
    val appState: Any?

    constructor(classId: Int, item: Any?, appState: Any?, query: String) {
        // The caller picks classId here, which serves branches 0 and 1; appState may be null, and
        // branch 1 then shows no current programme.
        this.classId = classId
        this.item = item
        this.query = query
        this.appState = appState
    }

    constructor(query: MutableState<*>, appState: UygulamaDurumu, item: Icerik) {
        // Fixes classId to 2; query stays a MutableState, so branch 2 reads its value at
        // composition time rather than a copy taken here.
        this.classId = 2
        this.item = item
        this.appState = appState
        this.query = query
    }

    constructor(query: String, item: String, appState: String) {
        // Fixes classId to 3, the settings-row branch; the three Strings are passed on unchanged.
        this.classId = 3
        this.query = query
        this.item = item
        this.appState = appState
    }

    /**
     * In branch 0, p1 must be a BoxScopeInstance; every branch reads the composer from p3 and the
     * caller's change flags from p4 as a Number.
     */
    override fun invoke(
        p1: Any?,
        p2: Comparable<*>?,
        p3: Any?,
        p4: Any?
    ): Any {
        // Bare modifier that the row branches build on; branch 0 builds from the scope's alignment
        // instead.
        val companion = `Modifier$Companion`.`$$INSTANCE`
        when (classId) {
            0 -> {
                val scope = p1 as BoxScopeInstance
                val composer = p3 as ComposerImpl
                val changed = (p4 as Number).toInt()
                // If the caller left the scope's change state undetermined, the composer is asked
                // whether scope differs from last time and the answer is folded into dirty;
                // otherwise the caller's flags are used as given.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                // The body is skipped only when the flags report no change and the composer allows
                // skipping; in any other case the card is composed again.
                if ((dirty and 0x83) == 130 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icerik = item as Icerik
                    val isDizi = icerik is Dizi
                    // A series prefers its arkaPlan backdrop; films, and series whose arkaPlan is
                    // null, fall back to the afis poster.
                    val kaynak = (icerik as? Dizi)?.arkaPlan ?: icerik.afis
                    // The same fill modifier is used for the image and for the gradient box, so
                    // both cover identical bounds.
                    val element = SizeKt.FillWholeMaxSize
                    Gorsel(0, 432, composer, element, kaynak, "")
                    // Horizontal fade from the dark tint to transparent over the backdrop
                    val gradient = AramaDerleme.`horizontalGradient_8A_3gB4$default_2`(
                        arrayOf(
                            Pair(0.0f, Color(Brush.Color(4026993428L))),
                            Pair(0.6f, Color(Brush.Color(2147945236L))),
                            Pair(1.0f, Color(Color.Transparent))
                        )
                    )
                    // Emitted after the image, so the gradient box stacks above it within the
                    // enclosing Box.
                    BoxKt.Box(ImageKt.`background$default`(element, gradient, null, 6), composer, 6)
                    // The text column is pinned to the vertical middle of the left edge and inset
                    // by 26 on every side.
                    val modifier = OffsetKt.padding_3ABfNKs(scope.align(`Alignment$Companion`.CenterStart), 26f)
                    val policy = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(8f),
                        `Alignment$Companion`.Start, composer, 6
                    )
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                    val nodeFactory = `ComposeUiNode$Companion`.Constructor
                    // When inserting, a fresh layout node is created; on recomposition the
                    // existing node is reused, so only the setters below update it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    // The key hash is written only for a new node or when the remembered value no
                    // longer matches, so it is not rewritten on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        AramaDerleme.m(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, `ComposeUiNode$Companion`.SetModifier)
                    val yazi2 = Renk.Yazi2
                    // The label ends in DİZİ for a Dizi and FİLM for anything else, in the Etiket
                    // style recoloured with Yazi2.
                    TextKt.Text__4IGK_g(
                        "EN İYİ SONUÇ · ${
                            if (isDizi) "DİZİ" else "FİLM"
                        }",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle.`copy_p1EtxEg$default`(Yazi.Etiket, yazi2, 0L, null, null, 0L, 0L, null, null, 16777214),
                        composer, 0, 0, 65534
                    )
                    // The name line comes from VurguluAd, given the item's ad and the query, which
                    // in this branch must be a plain String.
                    VurguluAd(
                        36, 384, composer, null, icerik.ad,
                        query as String
                    )
                    // The subtitle is built by the content holder on appState from the same item,
                    // drawn in Yazi2 at 14 sp, semibold.
                    TextKt.Text__4IGK_g(
                        (appState as UygulamaDurumu).icerik.altSatir(icerik),
                        null,
                        yazi2,
                        AramaDerleme.getSp(14),
                        null,
                        FontWeight.SemiBold,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 200064, 0, 131026
                    )
                    // Closes the column node opened above; each startReusableNode needs exactly
                    // one matching end, or the composer's node nesting goes out of step.
                    composer.end(true)
                }
            }

            1 -> {
                val composer = p3 as ComposerImpl
                val changed = (p4 as Number).toInt()
                // Same skip test as the card, but only the caller's flags are checked, because
                // this body has no scope parameter to compare.
                if ((changed and 0x81) == 128 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The row holds the logo and a text column, with padding 12 and spacing 14,
                    // and its children are centred vertically.
                    val modifier = OffsetKt.padding_3ABfNKs(companion, 12f)
                    val vertical = `Alignment$Companion`.CenterVertically
                    val policy = RowKt.rowMeasurePolicy(Arrangement.spacedBy_0680j_4(14f), vertical, composer, 54)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                    val nodeFactory = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, policy, setMeasurePolicy)
                    val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, localMap, setLocals)
                    val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        AramaDerleme.m(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    AnchoredGroupPath.set_impl(composer, materialized, setModifier)
                    val kanal = item as Kanal
                    // The logo is the row's first child; the column opened next becomes its
                    // second.
                    KanalLogosu__QgbZXg(kanal, 0.0f, 0.0f, 0L, composer, 0, 14)
                    // The column is opened while the row node is still open, so it nests inside
                    // the row.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(2f),
                        `Alignment$Companion`.Start, composer, 6
                    )
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalScope()
                    val columnModifier = Actual_jvmKt.materializeModifier(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, columnLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        AramaDerleme.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, columnModifier, setModifier)
                    VurguluAd(
                        16, 384,
                        composer, null, kanal.ad, query as String
                    )
                    val kanalNo = "Kanal ${kanal.no}"
                    // appState is read as the programme now airing, and when it is null the Şimdi
                    // part is dropped: for channel 5 the line is just Kanal 5, and with a
                    // programme titled Haber it becomes Kanal 5 · Şimdi: Haber.
                    val simdi = (appState as Program?)?.let { "Şimdi: ${it.baslik}" }
                    TextKt.Text__4IGK_g(
                        listOfNotNull(
                            kanalNo,
                            simdi
                        ).joinToString(" · "),
                        null,
                        Renk.Yazi3,
                        AramaDerleme.getSp(13),
                        null,
                        FontWeight.SemiBold,
                        null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                        composer, 200064, 3120, 120786
                    )
                    // The first end closes the column and the second closes the row, the reverse
                    // of the order in which they were opened.
                    composer.end(true)
                    composer.end(true)
                }
            }

            2 -> {
                val composer = p3 as ComposerImpl
                val changed = (p4 as Number).toInt()
                if ((changed and 0x81) == 128 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Film or series row with padding 6 and spacing 12, children centred
                    // vertically.
                    val modifier = OffsetKt.padding_3ABfNKs(companion, 6f)
                    val vertical = `Alignment$Companion`.CenterVertically
                    val policy = RowKt.rowMeasurePolicy(Arrangement.spacedBy_0680j_4(12f), vertical, composer, 54)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                    val nodeFactory = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, policy, setMeasurePolicy)
                    val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, localMap, setLocals)
                    val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        AramaDerleme.m(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    AnchoredGroupPath.set_impl(composer, materialized, setModifier)
                    // The poster is fixed at 54 by 78 with corners rounded by 8; clipping keeps
                    // the image inside those corners.
                    val posterModifier = ClipKt.clip(
                        SizeKt.size_VpY3zN4(companion, 54f, 78f),
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8f)
                    )
                    // This box wraps the poster image and is opened as the row's first child node.
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalScope()
                    val boxModifier = Actual_jvmKt.materializeModifier(composer, posterModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, boxPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, boxLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        AramaDerleme.m(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, boxModifier, setModifier)
                    val icerik = item as Icerik
                    val afis = icerik.afis
                    // The row always shows afis, even for a series, unlike the best-result card.
                    Gorsel(0, 432, composer, SizeKt.FillWholeMaxSize, afis, "")
                    // Closes only the poster box, so the column that follows becomes the row's
                    // second child rather than a child of the box.
                    composer.end(true)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(3f),
                        `Alignment$Companion`.Start, composer, 6
                    )
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalScope()
                    val columnModifier = Actual_jvmKt.materializeModifier(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, columnLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        AramaDerleme.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, columnModifier, setModifier)
                    val ad = icerik.ad
                    val locale: Locale = TR
                    // The query is read from the MutableState here, so a change to its value makes
                    // this row compose again; the value must be a String.
                    VurguluAd(
                        16,
                        384, composer, null, ad, (query as MutableState<*>).value as String
                    )
                    // The type word always comes first, and a blank subtitle is left out: a film
                    // with an empty subtitle shows just Film, while a series with subtitle S shows
                    // Dizi · S.
                    val tur = if (icerik is Dizi) "Dizi" else "Film"
                    val altSatir = (appState as UygulamaDurumu).icerik.altSatir(icerik)
                    TextKt.Text__4IGK_g(
                        listOfNotNull(
                            tur,
                            if (!altSatir.isBlank()) altSatir else null
                        ).joinToString(" · "),
                        null,
                        Renk.Yazi3,
                        AramaDerleme.getSp(13),
                        null,
                        FontWeight.SemiBold,
                        null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                        composer, 200064, 3072, 122834
                    )
                    // Closes the text column, then the row.
                    composer.end(true)
                    composer.end(true)
                }
            }

            else -> {
                val composer = p3 as ComposerImpl
                val changed = (p4 as Number).toInt()
                if ((changed and 0x81) == 128 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The trailing content wraps appState in GecisSatiriLambda and is remembered
                    // under a fixed key, so the same composable lambda is kept across
                    // recompositions.
                    val trailing = ThreadMap_jvmKt.rememberComposableLambda(
                        -507542704,
                        GecisSatiriLambda(appState as String, 0),
                        composer
                    )
                    // query and item go in that order as AyarSatiri's first two Strings, followed
                    // by false and the trailing lambda.
                    AyarSatiri(
                        query as String,
                        item as String, false, trailing,
                        composer, 3072, 4
                    )
                }
            }
        }
        return Unit
    }
}
