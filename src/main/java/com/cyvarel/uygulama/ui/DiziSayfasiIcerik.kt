/*
 * Draws the body of a series page into a Compose composition. First comes a TvBilgi header, then a
 * Row with the play button, an optional trailer button and a my-list toggle. Below that it shows
 * either a lazy row of seasons and one of episodes, a loading spinner, or nothing. All inputs
 * arrive as constructor fields, and the class runs as a (Composer, Int) function. Click handlers
 * are cached in the composer's remembered slots and rebuilt only when their inputs change. Each
 * conditional part opens its own replace group, so slot positions stay stable from one pass to the
 * next.
 */
package com.cyvarel.uygulama.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.DiziDetayi

/**
 * Content function whose first argument must be the composer and whose second must be the Int
 * changed flags. Both are cast directly, so other argument types throw ClassCastException.
 */
class DiziSayfasiIcerik(
    private val gorunen: Dizi,
    private val sezonBilgisi: List<*>,
    private val u: UygulamaDurumu,
    private val d: DiziDetayi?,
    private val bolumler: List<*>,
    private val birincilMetin: String,
    private val ilk: FocusRequester,
    private val birincil: () -> Unit,
    private val baglam: Context,
    private val sezon: MutableState<*>,
    private val yukleniyorDelegate: MutableState<*>
) : Function2<Any?, Any?, Any?> {
    /**
     * Always returns Unit. All output is emitted on the composer, so every start group or node
     * call below must stay paired with its end call in the order shown.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerImpl
        val changed = (p2 as Int)
        // The body is skipped and the previous output kept only when the low two bits of changed
        // equal 2 and the composer allows skipping. With changed = 0 or 3, the body always runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val dizi = gorunen
            val durum = u
            // The header is emitted before the Row node starts, so it is a sibling of the Row
            // rather than one of its children.
            TvBilgi(
                dizi,
                (dizi.ozet),
                dizi.oyuncular,
                "",
                sezonBilgisi,
                durum,
                composer,
                3072,
            )
            // Row children are placed 12.dp apart and top-aligned, with a 4.dp start and 6.dp top
            // inset.
            val satirModifier = Modifier.padding(start = 4.dp, top = 6.dp)
            val satirDuzeni = RowKt.rowMeasurePolicy(
                Arrangement.spacedBy(12.dp),
                Alignment.Top,
                composer,
                6,
            )
            // inlined Row node setup
            val anahtar = composer.compoundKeyHash
            // The key hash, the current locals and the materialized modifier are all read before
            // the node starts, and are then applied to it below.
            val yerelHarita = composer.currentCompositionLocalScope()
            val somutModifier = composer.materialize(satirModifier)
            val kurucu = ComposeUiNode.Constructor
            // A layout node is created only while inserting. On later passes the existing node is
            // reused and only its properties are set again.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(kurucu)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(
                composer,
                satirDuzeni,
                ComposeUiNode.SetMeasurePolicy,
            )
            AnchoredGroupPath.set_impl(
                composer,
                yerelHarita,
                ComposeUiNode.SetResolvedCompositionLocals,
            )
            val anahtarAyari = ComposeUiNode.SetCompositeKeyHash
            // While inserting, the hash is always stored and pushed to the node. Otherwise the
            // next remembered slot is compared with it, and only a mismatch updates the slot and
            // the node.
            if (composer.inserting || composer.rememberedValue() != anahtar) {
                composer.updateRememberedValue(anahtar)
                composer.apply(anahtar, anahtarAyari)
            }
            AnchoredGroupPath.set_impl(
                composer,
                somutModifier,
                ComposeUiNode.SetModifier,
            )
            // The ilk requester is attached to the play button, which is the Row's first child.
            val odakModifier = Modifier.focusRequester(ilk)
            val oynat = Ikon.getOynat()
            OdakDugme(
                birincilMetin,
                odakModifier,
                true,
                false,
                oynat,
                birincil,
                composer,
                384,
                8,
            )
            val detay = d
            // Either a missing detail or a null fragman means no trailer button is shown.
            val fragman = if (detay != null) {
                detay.fragman
            } else {
                null
            }
            // This outer group opens whether or not the trailer button appears, so the slots read
            // after it stay in the same place in both cases.
            composer.startReplaceGroup(-1277791230)
            val bos = Composer.Empty
            if (fragman != null) {
                composer.startReplaceGroup(-2031410147)
                val context = baglam
                // Uses plain or rather than || so that both changed calls run on every pass. Each
                // call records its argument in a slot, and skipping one would misalign the reads
                // that follow. The handler is rebuilt when the context instance or the fragman
                // value changes.
                val degisti = composer.changedInstance(context) or composer.changed(fragman)
                var fragmanAc = composer.rememberedValue()
                // Composer.Empty marks a slot that was never written, so the first composition
                // always creates the handler.
                if (degisti || fragmanAc === bos) {
                    fragmanAc = DiziFragmanAc(context, fragman, 0)
                    composer.updateRememberedValue(fragmanAc)
                }
                composer.endReplaceGroup()
                OdakDugme(
                    "Fragman",
                    null,
                    false,
                    false,
                    null,
                    fragmanAc as () -> Unit,
                    composer,
                    6,
                    30,
                )
            }
            composer.endReplaceGroup()
            // Re-evaluated on every pass: a tick when the series is already listed, a plus
            // otherwise; the button has the selected look while it is listed.
            val listede = listedeMi(durum, dizi)
            val ikon = if (listede) {
                Ikon.getTik()
            } else {
                Ikon.getArti()
            }
            composer.startReplaceGroup(-1277786239)
            // The toggle handler is rebuilt when durum is a different instance or dizi differs by
            // equality. Both checks run on every pass for the same slot reason as above.
            val degisti = composer.changedInstance(durum) or composer.changed(dizi)
            var listeyeEkle = composer.rememberedValue()
            if (degisti || listeyeEkle === bos) {
                listeyeEkle = IcerikEylemi(durum, dizi, 0)
                composer.updateRememberedValue(listeyeEkle)
            }
            composer.endReplaceGroup()
            IkonDugme(
                ikon,
                "Listeme ekle",
                null,
                0.dp,
                false,
                listede,
                listeyeEkle as () -> Unit,
                composer,
                48,
                60,
            )
            // Closes the Row node. The play, trailer and list buttons emitted since
            // startReusableNode are its children.
            composer.endNode()
            // The season and episode rows appear only after detay is loaded. Until then, the
            // loading flag chooses between a spinner and nothing.
            if (detay != null) {
                composer.startReplaceGroup(1186786334)
                val sezonModifier = Modifier.padding(top = 18.dp)
                val sezonAraligi = Arrangement.spacedBy(8.dp)
                val sezonDolgu = PaddingValues(4.dp)
                composer.startReplaceGroup(2116497670)
                // Keyed only on the detay instance; sezon is fixed for this object.
                val detayDegisti = composer.changedInstance(detay)
                var sezonSatiri = composer.rememberedValue()
                if (detayDegisti || sezonSatiri === bos) {
                    // The cast of sezon to MutableState<Any?> is unchecked at runtime because of
                    // generic erasure.
                    sezonSatiri = DiziSezonLambda(detay, sezon as MutableState<Any?>, 0)
                    composer.updateRememberedValue(sezonSatiri)
                }
                composer.endReplaceGroup()
                // Season row, 18.dp below the Row, with 8.dp between items and 4.dp padding all
                // round.
                LazyRow(
                    sezonModifier,
                    null,
                    sezonDolgu,
                    false,
                    sezonAraligi,
                    null,
                    null,
                    false,
                    sezonSatiri as (LazyListScope) -> Unit,
                    composer,
                    24966,
                    234,
                )
                val bolumModifier = Modifier.padding(top = 8.dp)
                val bolumAraligi = Arrangement.spacedBy(18.dp)
                val bolumDolgu = PaddingValues(horizontal = 4.dp, vertical = 8.dp)
                composer.startReplaceGroup(2116510386)
                val liste = bolumler
                // changedInstance compares by identity, so a bolumler list that is mutated in
                // place does not rebuild the content. Only a new list, a different series, or a
                // new durum instance does.
                val listeDegisti = composer.changedInstance(liste) or
                    composer.changed(dizi) or
                    composer.changedInstance(durum)
                var bolumSatiri = composer.rememberedValue()
                if (listeDegisti || bolumSatiri === bos) {
                    bolumSatiri = ListeIcerigiVeIsleyiciler(6, durum, dizi, liste)
                    composer.updateRememberedValue(bolumSatiri)
                }
                composer.endReplaceGroup()
                // Episode row, 8.dp below the season row, with 18.dp gaps between items.
                LazyRow(
                    bolumModifier,
                    null,
                    bolumDolgu,
                    false,
                    bolumAraligi,
                    null,
                    null,
                    false,
                    bolumSatiri as (LazyListScope) -> Unit,
                    composer,
                    24582,
                    234,
                )
                composer.endReplaceGroup()
            } else if (yukleniyorDelegate.value as Boolean) {
                composer.startReplaceGroup(1187456337)
                CircularProgressIndicator(
                    Modifier.padding(top = 30.dp),
                    Renk.Vurgu,
                    0f,
                    0L,
                    0,
                    composer,
                    6,
                    28,
                )
                composer.endReplaceGroup()
            } else {
                // The empty branch still gets its own group key. A switch between rows, spinner
                // and nothing is then seen as a group change, and the previous branch's content is
                // dropped.
                composer.startReplaceGroup(1187560125)
                composer.endReplaceGroup()
            }
        }
        return Unit
    }
}
