/*
 * Renders one item of a lazy list or grid in Compose, with one class serving seven item layouts
 * chosen by the integer classId given at construction. The list holds an instance as its item
 * content. Each invoke call casts the entry of the shared items list at the given index to the
 * type that layout expects and composes a poster card, category row, platform box, search result
 * box or channel card for it. The untyped fields u and ic carry per-layout state whose real type
 * depends on classId, so a mismatched construction fails with a ClassCastException only when an
 * item is first composed. Each branch updates the change mask, skips if nothing changed, otherwise
 * opens replace groups, remembers a click lambda where it has one, calls the shared composable and
 * closes every group it opened.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import com.cyvarel.uygulama.ui.Derleme.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.Film
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Kategori
import com.cyvarel.uygulama.veri.ListeOgesi
import kotlin.jvm.internal.Lambda
import com.cyvarel.uygulama.ui.KatalogDerleme.FavoriKanalKarti
import com.cyvarel.uygulama.ui.KatalogDerleme.PlatformKutusu

/**
 * Implements the four-argument function shape that lazy item content takes: item scope, index,
 * composer and change mask. super(4) declares that arity.
 */
class MobilKartOgesi : Lambda<Unit>, Function4<Any?, Int, Composer?, Int, Unit> {
    /**
     * Only 0 to 5 select a specific layout; any other value, negative ones included, falls through
     * to the channel card.
     */
    private val classId: Int
    /**
     * Holds the whole list, not a single item, and is indexed on every invoke, so its order must
     * match the indices the lazy layout passes. An index past its end throws.
     */
    private val items: List<*>
    /**
     * Cast per layout: UygulamaDurumu for classIds 0 to 3 and the channel card, CanliDurum for 4
     * and FocusRequester for 5.
     */
    private val u: Any?
    private val ic: Any?

    constructor(classId: Int, u: UygulamaDurumu, ic: Any?, items: List<*>) : super(4) {
        // This constructor types u as UygulamaDurumu, so it suits only the layouts that cast u to
        // that type. The other constructor accepts any u.
        this.classId = classId
        this.items = items
        this.u = u
        this.ic = ic
    }

    /**
     * Takes the same values in a different order (items, ic, u, classId), so a call site must
     * follow this order. With the positions confused, the cast fails at composition time.
     */
    constructor(items: List<*>, ic: Any?, u: Any?, classId: Int) : super(4) {
        this.classId = classId
        this.items = items
        this.ic = ic
        this.u = u
    }

    // classId selects which list this item renderer serves
    override fun invoke(p1: Any?, p2: Int, p3: Composer?, p4: Int) {
        // The grid branch alone receives a LazyGridItemScopeImpl. Every other branch casts the
        // scope to LazyItemScopeImpl, so an instance built with classId 0 cannot serve a plain
        // lazy list.
        when (classId) {
            0 -> afisKartiIzgara(p1 as LazyGridItemScopeImpl, p2, p3 as ComposerImpl, p4)
            1 -> listeOgesiKarti(p1 as LazyItemScopeImpl, p2, p3 as ComposerImpl, p4)
            2 -> enIyiSonucKutusu(p1 as LazyItemScopeImpl, p2, p3 as ComposerImpl, p4)
            3 -> afisKarti(p1 as LazyItemScopeImpl, p2, p3 as ComposerImpl, p4)
            4 -> kategoriSatiri(p1 as LazyItemScopeImpl, p2, p3 as ComposerImpl, p4)
            5 -> platformKutusu(p1 as LazyItemScopeImpl, p2, p3 as ComposerImpl, p4)
            else -> favoriKanalKarti(p1 as LazyItemScopeImpl, p2, p3 as ComposerImpl, p4)
        }
    }

    /**
     * Grid poster card: wraps AfisKarti in an inline layout node aligned to the top start. The
     * subtitle comes from the IcerikDurumu held in ic.
     */
    private fun afisKartiIzgara(
        scope: LazyGridItemScopeImpl,
        index: Int,
        composer: ComposerImpl,
        dirty: Int,
    ) {
        var dirty = dirty
        // Fills in change bits the caller left unset: 4 or 2 records whether the scope changed,
        // and 32 or 16 records whether the index changed.
        dirty = if (((dirty and 6) == 0)) {
            (dirty or (if ((composer.changed(scope))) 4 else 2))
        } else {
            dirty
        }
        if (((dirty and 0x30) == 0)) {
            dirty = dirty or (if ((composer.changed(index))) 32 else 16)
        }
        // Skip when neither scope nor index changed
        if (((dirty and 0x93) == 0x92) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val icerik = items[index] as Icerik
            composer.startReplaceGroup(-2104564123)
            // Measure policy for a box with TopStart alignment and propagateMinConstraints false.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val hash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalScope()
            val materialized = composer.materializeModifier(Modifier)
            // Either creates a fresh layout node on first insertion or reuses the existing one.
            // The setters below then apply the measure policy, locals, key hash and modifier to
            // it.
            composer.startReusableNode()
            if ((composer.inserting)) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(
                composer, measurePolicy,
                ComposeUiNode.SetMeasurePolicy
            )
            AnchoredGroupPath.set_impl(
                composer,
                localMap,
                ComposeUiNode.SetResolvedCompositionLocals
            )
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when the node is new or the stored value differs from
            // the current hash, which avoids a redundant node update on every recomposition.
            if (composer.inserting || composer.rememberedValue() != hash) {
                KatalogDerleme.m(hash, composer, hash, setHash)
            }
            AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.SetModifier)
            // Requires ic to be an IcerikDurumu. The subtitle line is computed outside any
            // remembered block, so it is recomputed on every recomposition of this item.
            val s = (ic as IcerikDurumu).altSatir(icerik)
            composer.startReplaceGroup(-288004108)
            val durumu = u as UygulamaDurumu

            // The click lambda is rebuilt only when the UygulamaDurumu or the item instance
            // changes; otherwise the stored lambda is reused. Composer.Empty marks the first
            // composition, which has no stored value.
            val result = (composer.changedInstance(durumu)) or (composer.changedInstance(icerik))
            var value = composer.rememberedValue()
            if (result || value === Composer.Empty) {
                value = icerikAcici(durumu, icerik)
                composer.updateRememberedValue(value)
            }
            // Closes the inner replace group. Closing in a different order would unbalance the
            // composer's group stack.
            composer.end(false)
            KatalogDerleme.AfisKarti(
                icerik,
                s,
                null,
                null,
                null,
                null,
                value as Function0<Unit>,
                composer,
                0,
                60
            )
            // end(true) closes the layout node opened by startReusableNode, and the following
            // end(false) closes the outer replace group, in reverse order of opening.
            composer.end(true)
            composer.end(false)
        }
    }

    /**
     * Row poster card, 156 dp wide, for a ListeOgesi that stores only a type and an id. The
     * content itself is looked up in the IcerikDurumu maps held in ic.
     */
    private fun listeOgesiKarti(
        scope: LazyItemScopeImpl,
        index: Int,
        composer: ComposerImpl,
        dirty: Int,
    ) {
        var dirty = dirty
        dirty = if (((dirty and 6) == 0)) {
            (dirty or (if ((composer.changed(scope))) 4 else 2))
        } else {
            dirty
        }
        if (((dirty and 0x30) == 0)) {
            dirty = dirty or (if ((composer.changed(index))) 32 else 16)
        }
        if (((dirty and 0x93) == 0x92) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val listeOgesi = items[index] as ListeOgesi
            composer.startReplaceGroup(1082263417)
            val tur = listeOgesi.tur
            // Only the exact string "film" selects the film map; any other type value, empty
            // included, is looked up in the series map.
            val bl = (tur == "film")
            val durumu = ic as IcerikDurumu
            val id = listeOgesi.id
            val icerik: Icerik? = if (bl) {
                (durumu.filmHaritasi as Map<*, *>)[id] as Film?
            } else {
                (durumu.diziHaritasi as Map<*, *>)[id] as Dizi?
            }
            composer.startReplaceGroup(-1073465167)
            // A missing id yields null and nothing is drawn for that slot. Both replace groups are
            // still closed below, so the group structure stays balanced.
            if (icerik != null) {
                val s = durumu.altSatir(icerik)
                val modifier = Modifier.width(156.dp)
                composer.startReplaceGroup(-1444079038)
                val uygulamaDurumu = u as UygulamaDurumu

                val result = (composer.changedInstance(uygulamaDurumu)) or (composer.changedInstance(icerik))
                var value = composer.rememberedValue()
                if (result || value === Composer.Empty) {
                    value = icerikAcici(uygulamaDurumu, icerik)
                    composer.updateRememberedValue(value)
                }
                composer.end(false)
                KatalogDerleme.AfisKarti(
                    icerik,
                    s,
                    modifier,
                    null,
                    null,
                    null,
                    value as Function0<Unit>,
                    composer,
                    0x180,
                    0x38
                )
            }
            composer.end(false)
            composer.end(false)
        }
    }

    /**
     * Full-width focusable box for the top search result. ic is the shared MutableState that both
     * the click handler and the box content receive.
     */
    private fun enIyiSonucKutusu(
        scope: LazyItemScopeImpl,
        index: Int,
        composer: ComposerImpl,
        dirty: Int,
    ) {
        var dirty = dirty
        dirty = if (((dirty and 6) == 0)) {
            (dirty or (if ((composer.changed(scope))) 4 else 2))
        } else {
            dirty
        }
        if (((dirty and 0x30) == 0)) {
            dirty = dirty or (if ((composer.changed(index))) 32 else 16)
        }
        if (((dirty and 0x93) == 0x92) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val icerik = items[index] as Icerik
            composer.startReplaceGroup(-2137417158)
            val modifier = Modifier.fillMaxWidth(1F)
            composer.startReplaceGroup(1732167009)
            val durumu = u as UygulamaDurumu

            val result = (composer.changedInstance(durumu)) or (composer.changedInstance(icerik))
            var value = composer.rememberedValue()
            // The remember key covers only the UygulamaDurumu and item instances, not this state
            // object. A different state passed to a new instance with the same keys keeps the old
            // lambda.
            val bgOdaklandi = ic as MutableState<Boolean>
            if (result || value === Composer.Empty) {
                value = aramaSonucuAcici(bgOdaklandi, durumu, icerik)
                composer.updateRememberedValue(value)
            }
            composer.end(false)
            // The box content is wrapped by rememberComposableLambda under a fixed key, so the
            // same composable instance is reused across recompositions, with the captured values
            // updated.
            KatalogDerleme.OdakKutu_EOp_iR4(
                modifier,
                0f,
                0L,
                null,
                value as Function0<Unit>,
                rememberComposableLambda(
                    -1041434839,
                    enIyiSonucIcerigi(bgOdaklandi, durumu, icerik),
                    composer
                ), composer, 196614, 14
            )
            composer.end(false)
        }
    }

    /**
     * Row poster card, 124 dp wide, whose click is handed to the caller. ic must be a function
     * taking the tapped Icerik.
     */
    private fun afisKarti(
        scope: LazyItemScopeImpl,
        index: Int,
        composer: ComposerImpl,
        dirty: Int,
    ) {
        var dirty = dirty
        dirty = if (((dirty and 6) == 0)) {
            (dirty or (if ((composer.changed(scope))) 4 else 2))
        } else {
            dirty
        }
        if (((dirty and 0x30) == 0)) {
            dirty = dirty or (if ((composer.changed(index))) 32 else 16)
        }
        if (((dirty and 0x93) == 0x92) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val icerik = items[index] as Icerik
            composer.startReplaceGroup(-1811923753)
            val durumu = u as UygulamaDurumu
            // Unlike the grid and the list cards, the subtitle here comes from the icerik field of
            // the UygulamaDurumu in u, not from ic.
            val s = durumu.icerik.altSatir(icerik)
            val modifier = Modifier.width(124.dp)
            composer.startReplaceGroup(1465573329)
            val secildiMi = ic as Function1<Icerik, Unit>

            // The callback is compared with changed, an equality check, rather than
            // changedInstance. An equal but new lambda therefore does not rebuild the stored click
            // handler.
            val result = (composer.changed(secildiMi)) or (composer.changedInstance(icerik))
            var value = composer.rememberedValue()
            if (result || value === Composer.Empty) {
                value = onTikla@{ ->
                    secildiMi.invoke(icerik)
                }
                composer.updateRememberedValue(value)
            }
            composer.end(false)
            KatalogDerleme.AfisKarti(
                icerik,
                s,
                modifier,
                null,
                null,
                null,
                value as Function0<Unit>,
                composer,
                0x180,
                0x38
            )
            composer.end(false)
        }
    }

    /**
     * Category row for live channels: name, count and a selected flag. A click writes the category
     * id into the CanliDurum in u.
     */
    private fun kategoriSatiri(
        scope: LazyItemScopeImpl,
        index: Int,
        composer: ComposerImpl,
        dirty: Int,
    ) {
        var dirty = dirty
        dirty = if (((dirty and 6) == 0)) {
            (dirty or (if ((composer.changed(scope))) 4 else 2))
        } else {
            dirty
        }
        if (((dirty and 0x30) == 0)) {
            dirty = dirty or (if ((composer.changed(index))) 32 else 16)
        }
        if (((dirty and 0x93) == 0x92) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val kategori = items[index] as Kategori
            composer.startReplaceGroup(-184786376)
            val ad = kategori.ad
            val id = kategori.id
            // The count comes from the map in ic keyed by category id. A category absent from the
            // map shows 0 rather than failing.
            val intOrNull = (ic as Map<*, *>)[id] as Int?
            val intValue = ((intOrNull ?: 0))
            val durum = u as CanliDurum
            // Selection is derived from state on each recomposition. After a click sets
            // seciliKategori, the previously selected row and the new one both show the change.
            val bl = (durum.seciliKategori == id)
            composer.startReplaceGroup(2072251332)

            val result = (composer.changedInstance(durum)) or (composer.changed(kategori))
            var value = composer.rememberedValue()
            if (result || value === Composer.Empty) {
                value = onTikla@{ ->
                    durum.seciliKategori = kategori.id
                }
                composer.updateRememberedValue(value)
            }
            composer.end(false)
            KatalogDerleme.KategoriSatiri(
                ad,
                intValue,
                bl,
                value as Function0<Unit>,
                composer,
                0
            )
            composer.end(false)
        }
    }

    /**
     * Platform filter chip. A null platform name stands for the unfiltered entry, labelled "Tümü".
     */
    private fun platformKutusu(
        scope: LazyItemScopeImpl,
        index: Int,
        composer: ComposerImpl,
        dirty: Int,
    ) {
        var dirty = dirty
        dirty = if (((dirty and 6) == 0)) {
            (dirty or (if ((composer.changed(scope))) 4 else 2))
        } else {
            dirty
        }
        if (((dirty and 0x30) == 0)) {
            dirty = dirty or (if ((composer.changed(index))) 32 else 16)
        }
        if (((dirty and 0x93) == 0x92) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val kategori = items[index] as PlatformSayisi
            composer.startReplaceGroup(-237437829)
            val adET = kategori.ad
            val s = adET ?: "Tümü"
            val durumu = ic as FiltreDurumu
            // Both comparisons are the same equality, so bl drives the selected look and bl2 the
            // focus. Example: with platform null, the entry whose name is null counts as selected
            // and gets the focus requester.
            val bl = (durumu.platform == kategori.ad)
            val bl2 = (kategori.ad == durumu.platform)
            // The selected platform receives the focus requester
            val modifier: Modifier = if (bl2) {
                Modifier.focusRequester(u as FocusRequester)
            } else {
                Modifier
            }
            composer.startReplaceGroup(962181619)

            // A click stores this entry's name, which may be null, into the FiltreDurumu held in
            // ic. That clears the filter when the "Tümü" entry is tapped.
            val result = (composer.changed(durumu)) or (composer.changed(kategori))
            var value = composer.rememberedValue()
            if (result || value === Composer.Empty) {
                value = onTikla@{ ->
                    durumu.platform = kategori.ad
                }
                composer.updateRememberedValue(value)
            }
            composer.end(false)
            // Positional arguments: count, the change flags, composer, modifier, label, click
            // handler and selected flag.
            PlatformKutusu(
                kategori.adet,
                0,
                composer,
                modifier,
                s,
                value as Function0<Unit>,
                bl
            )
            composer.end(false)
        }
    }

    /**
     * Favourite channel card. No click lambda is remembered here; the UygulamaDurumu in u and the
     * list in ic go straight to FavoriKanalKarti.
     */
    private fun favoriKanalKarti(
        scope: LazyItemScopeImpl,
        index: Int,
        composer: ComposerImpl,
        dirty: Int,
    ) {
        var dirty = dirty
        dirty = if (((dirty and 6) == 0)) {
            (dirty or (if ((composer.changed(scope))) 4 else 2))
        } else {
            dirty
        }
        if (((dirty and 0x30) == 0)) {
            dirty = dirty or (if ((composer.changed(index))) 32 else 16)
        }
        if (((dirty and 0x93) == 0x92) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val kanal = items[index] as Kanal
            composer.startReplaceGroup(-497717346)
            FavoriKanalKarti(kanal, u as UygulamaDurumu, ic as ArrayList<*>, composer, 0)
            composer.end(false)
        }
    }
}

/** Arama kutusunun tıklaması: sorgu son aramalara yazılır, içerik açılır (SonAramaIslemleri 0). */
@Suppress("UNCHECKED_CAST")
private fun aramaSonucuAcici(sorgu: MutableState<*>, durumu: UygulamaDurumu, icerik: Icerik): () -> Unit =
    { SonAramaIslemleri(durumu, sorgu as MutableState<String>, 0)(icerik) }

/** Arama kutusunun içeriği: küçük afiş, vurgulu ad, "Dizi · alt satır" (EnIyiSonucLambda dalı 2). */
private fun enIyiSonucIcerigi(sorgu: MutableState<*>, durumu: UygulamaDurumu, icerik: Icerik): Any =
    EnIyiSonucLambda(sorgu, durumu, icerik)
