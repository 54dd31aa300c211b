/*
 * Composes the body of a film page. It starts with the TvBilgi info block, filled from the loaded
 * FilmDetayi. Below that come a row of action buttons, a progress row when a saved Izleme exists,
 * and a strip of similar films when benzer is not empty. Each button callback is remembered and
 * rebuilt only when the values it captures change. Row and Column nodes are emitted by hand in a
 * fixed order: start a reusable node, create or reuse it, set measure policy, locals, key hash and
 * modifier, compose children, then end(true).
 */
package com.cyvarel.uygulama.ui

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvarel.uygulama.veri.Film
import com.cyvarel.uygulama.veri.FilmDetayi
import com.cyvarel.uygulama.veri.Izleme

class FilmSayfasiIcerik(
    val film: Film,
    val durumu: UygulamaDurumu,
    val kayit: Izleme?,
    val benzer: List<Film>,
    val detayDelegate: MutableState<FilmDetayi?>,
    val ilk: FocusRequester,
    val baglam: Context
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, intValue: Int) {
        val composerImpl = composer
        // Skips only when the low two flag bits equal 2 (no forced recompose and unchanged) and
        // the composer is able to skip.
        if ((intValue and 3) != 2 || !composerImpl.skipping) {
            // Reading the state value during composition means a later change to detayDelegate
            // recomposes this content. While it is null, the info fields become empty strings and
            // no trailer button is shown.
            val burada = detayDelegate.value
            val sure = sureMetni(burada?.sureDk)
            // The metadata list holds the duration text only when sureMetni returned non-null;
            // otherwise it is empty.
            TvBilgi(
                film,
                burada?.ozet ?: "",
                burada?.oyuncular ?: "",
                burada?.yonetmen ?: "",
                if (sure != null) listOf(sure) else emptyList(),
                durumu,
                composerImpl,
                0
            )
            val companion = Modifier.Companion
            // Action buttons row
            val rowModifier = companion.padding(start = 4.dp, top = 6.dp)
            // Buttons are spaced 12.dp apart and aligned to the top of the row.
            val rowMeasurePolicy = RowKt.rowMeasurePolicy(
                Arrangement.spacedBy(12.dp),
                Alignment.Top,
                composerImpl,
                6
            )
            // The key hash and composition locals are read before the node is started, so they
            // describe this position in the tree.
            val compoundKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalScope()
            val materialized = Actual_jvmKt.materializeModifier(composerImpl, rowModifier)
            val constructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            // On first composition a new layout node is created; on later passes the existing node
            // at this slot is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Measure policy, then locals, then key hash, then modifier are pushed onto the node
            // before any child is composed.
            AnchoredGroupPath.set_impl(composerImpl, rowMeasurePolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            AnchoredGroupPath.set_impl(composerImpl, localMap, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is reapplied only when inserting or when the remembered hash differs,
            // so an unchanged node is not updated again.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                composerImpl.updateRememberedValue(compoundKeyHash); composerImpl.apply(compoundKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            AnchoredGroupPath.set_impl(composerImpl, materialized, setModifier)
            // The main button reads "Devam et" when a saved Izleme exists and "İzle" when there is
            // none.
            val dugmeMetni = if (kayit != null) {
                "Devam et"
            } else {
                "İzle"
            }
            // The first button carries the ilk focus requester, so the caller can move focus onto
            // it.
            val odakModifier = companion.focusRequester(ilk)
            val oynat = Ikon.getOynat()
            composerImpl.startReplaceGroup(801616809)
            // Action code 0 is remembered against durumu's instance and film; codes 1 and 2 below
            // follow the same pattern for the other buttons.
            val degisti = composerImpl.changedInstance(durumu) or composerImpl.changed(film)
            var izleAksiyonu: Any? = composerImpl.rememberedValue()
            // Composer.Empty is read once and reused by every remember check in this method.
            val empty = Composer.Empty
            if (degisti || izleAksiyonu === empty) {
                izleAksiyonu = FilmAksiyon(durumu, film, 0)
                composerImpl.updateRememberedValue(izleAksiyonu)
            }
            composerImpl.end(false)
            OdakDugme(
                dugmeMetni,
                odakModifier,
                true,
                false,
                oynat,
                izleAksiyonu as Function0<Unit>,
                composerImpl,
                384,
                8
            )
            // This group wraps the optional button, so the slot table keeps the same shape whether
            // kayit is null or not.
            composerImpl.startReplaceGroup(801618084)
            if (kayit != null) {
                composerImpl.startReplaceGroup(801619448)
                val bastanDegisti = composerImpl.changedInstance(durumu) or composerImpl.changed(film)
                var bastanAksiyonu: Any? = composerImpl.rememberedValue()
                if (bastanDegisti || bastanAksiyonu === empty) {
                    bastanAksiyonu = FilmAksiyon(durumu, film, 1)
                    composerImpl.updateRememberedValue(bastanAksiyonu)
                }
                composerImpl.end(false)
                OdakDugme(
                    "Baştan izle",
                    null,
                    false,
                    false,
                    null,
                    bastanAksiyonu as Function0<Unit>,
                    composerImpl,
                    6,
                    30
                )
            }
            composerImpl.end(false)
            // The trailer comes from the loaded detail; a null detail or a null trailer leaves the
            // button out.
            val fragman = burada?.fragman
            composerImpl.startReplaceGroup(801621682)
            if (fragman != null) {
                composerImpl.startReplaceGroup(-13922611)
                // Unlike the other actions, this callback depends on baglam and fragman rather
                // than on durumu and film.
                val fragmanDegisti = composerImpl.changedInstance(baglam) or composerImpl.changed(fragman)
                var fragmanAksiyonu: Any? = composerImpl.rememberedValue()
                if (fragmanDegisti || fragmanAksiyonu === empty) {
                    fragmanAksiyonu = DiziFragmanAc(baglam, fragman, 1)
                    composerImpl.updateRememberedValue(fragmanAksiyonu)
                }
                composerImpl.end(false)
                OdakDugme(
                    "Fragman",
                    null,
                    false,
                    false,
                    null,
                    fragmanAksiyonu as Function0<Unit>,
                    composerImpl,
                    6,
                    30
                )
            }
            composerImpl.end(false)
            // The icon is a tick when listedeMi reports the film as already listed, and a plus
            // otherwise; a listed film also gets the selected look. The label text never changes.
            val listede = listedeMi(durumu, film)
            val arti = if (listede) {
                Ikon.getTik()
            } else {
                Ikon.getArti()
            }
            composerImpl.startReplaceGroup(801626574)
            val listeDegisti = composerImpl.changedInstance(durumu) or composerImpl.changed(film)
            var listeAksiyonu: Any? = composerImpl.rememberedValue()
            if (listeDegisti || listeAksiyonu === empty) {
                listeAksiyonu = FilmAksiyon(durumu, film, 2)
                composerImpl.updateRememberedValue(listeAksiyonu)
            }
            composerImpl.end(false)
            // listede is passed both to pick the icon and as the button's selected state.
            IkonDugme(
                arti,
                "Listeme ekle",
                null,
                0.dp,
                false,
                listede,
                listeAksiyonu as Function0<Unit>,
                composerImpl,
                48,
                60
            )
            // Closes the row node started earlier; every startReusableNode needs a matching
            // end(true).
            composerImpl.end(true)
            // Watch progress row, only when there is a saved position
            composerImpl.startReplaceGroup(-1847240819)
            if (kayit != null) {
                // The progress row has a fixed width of 424.dp; the bar shares it with the
                // remaining-time text.
                val widthModifier = companion.width(424.dp).padding(start = 4.dp, top = 2.dp)
                val rowMeasurePolicy2 = RowKt.rowMeasurePolicy(
                    Arrangement.spacedBy(12.dp),
                    Alignment.CenterVertically,
                    composerImpl,
                    54
                )
                val compoundKeyHash2 = composerImpl.compoundKeyHash
                val localMap2 = composerImpl.currentCompositionLocalScope()
                val materializeModifier2 = Actual_jvmKt.materializeModifier(composerImpl, widthModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                AnchoredGroupPath.set_impl(composerImpl, rowMeasurePolicy2, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composerImpl, localMap2, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash2) {
                    composerImpl.updateRememberedValue(compoundKeyHash2); composerImpl.apply(compoundKeyHash2, setKeyHash)
                }
                AnchoredGroupPath.set_impl(composerImpl, materializeModifier2, setModifier)
                // Within the row scope, weight(1f) lets the bar take whatever width the text
                // leaves; its fill comes from kayit.oran.
                IlerlemeCubugu(
                    kayit.oran,
                    with(RowScopeInstance) { companion.weight(1f) },
                    0L,
                    4.dp,
                    composerImpl,
                    3072,
                    4
                )
                // Builds the remaining-time label, for example kalanDk 37 gives "37 dk kaldı", in
                // Renk.Yazi2 with bold weight.
                TextKt.Text__4IGK_g(
                    "${kayit.kalanDk} dk kaldı",
                    null,
                    Renk.Yazi2.value.toLong(),
                    13.sp.packedValue,
                    null,
                    FontWeight.Bold,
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
                    composerImpl,
                    200064,
                    0,
                    131026
                )
                composerImpl.end(true)
            }
            // Closes the group opened before the kayit check; it runs whether or not the row was
            // emitted, which keeps start and end paired.
            composerImpl.end(false)
            // Similar films section
            if (!benzer.isEmpty()) {
                // The similar-films column sits 26.dp below the buttons and puts 10.dp between its
                // heading and the strip.
                val modifier7 = companion.padding(top = 26.dp)
                val policy2 = ColumnKt.columnMeasurePolicy(
                    Arrangement.spacedBy(10.dp),
                    Alignment.Start,
                    composerImpl,
                    6
                )
                val hashKey2 = composerImpl.compoundKeyHash
                val scopeMap2 = composerImpl.currentCompositionLocalScope()
                val modifier2 = Actual_jvmKt.materializeModifier(composerImpl, modifier7)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                AnchoredGroupPath.set_impl(composerImpl, policy2, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composerImpl, scopeMap2, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != hashKey2) {
                    composerImpl.updateRememberedValue(hashKey2); composerImpl.apply(hashKey2, setKeyHash)
                }
                AnchoredGroupPath.set_impl(composerImpl, modifier2, setModifier)
                TextKt.Text__4IGK_g(
                    "Benzer filmler",
                    companion.padding(start = 4.dp),
                    Color.White.value.toLong(),
                    18.sp.packedValue,
                    null,
                    FontWeight.ExtraBold,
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
                    composerImpl,
                    200118,
                    0,
                    131024
                )
                val aralik = Arrangement.spacedBy(14.dp)
                val kenarBosluk = PaddingValues(4.dp, 6.dp, 4.dp, 6.dp)
                composerImpl.startReplaceGroup(801656710)
                // changedInstance compares references, so the strip content is rebuilt when a
                // different list or state object arrives, not when the same list's contents
                // change.
                val benzerDegisti = composerImpl.changedInstance(benzer) or composerImpl.changedInstance(durumu)
                var seritIcerigi: Any? = composerImpl.rememberedValue()
                if (benzerDegisti || seritIcerigi === empty) {
                    seritIcerigi = FilmSeridiOgeleri(benzer, durumu, 1)
                    composerImpl.updateRememberedValue(seritIcerigi)
                }
                composerImpl.end(false)
                // The remembered FilmSeridiOgeleri is passed as the LazyRow content, with 14.dp
                // between items and 4.dp/6.dp edge padding.
                LazyRow(
                    null,
                    null,
                    kenarBosluk,
                    false,
                    aralik,
                    null,
                    null,
                    false,
                    seritIcerigi as (LazyListScope) -> Unit,
                    composerImpl,
                    24576,
                    235
                )
                // Closes the column node that holds the heading and the strip.
                composerImpl.end(true)
            }
        } else {
            // When skipping, the composer jumps past this group and keeps the nodes from the
            // previous composition.
            composerImpl.skipToGroupEnd()
        }
    }
}
