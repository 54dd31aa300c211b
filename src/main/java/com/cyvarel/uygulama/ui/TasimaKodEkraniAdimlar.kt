/*
 * Composable body for the code-entry instructions. It shows a heading, three numbered steps, key
 * hints on TV, and a focusable box whose click runs a remembered app action. It works on the
 * composer directly: it builds a column layout node with 16 dp spacing and start alignment, then
 * emits the children inside that node. The tv flag enlarges the heading text, changes the third
 * step's hint and adds the hint row.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

class TasimaKodEkraniAdimlar(
    private val tv: Boolean,
    private val durumu: UygulamaDurumu
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        val c = p1 as ComposerImpl
        // When the low bits of p2 equal 2, no input changed, so a skipping composer jumps to the
        // group end and keeps the previous output.
        if ((p2 as Int) and 3 == 2 && c.skipping) c.skipToGroupEnd()
        else {
            val mp = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(16.dp), Alignment.Companion.Start, c, 6)
            val ck = c.compoundKeyHash
            val si = c.currentCompositionLocalScope()
            val md = Actual_jvmKt.materializeModifier(c, Modifier.Companion)
            val f = ComposeUiNode.Companion.Constructor
            c.startReusableNode()
            // On first composition this creates the layout node; on recomposition it reuses the
            // existing one.
            if (c.inserting) c.createNode(f) else c.useNode()
            AnchoredGroupPath.set_impl(c, mp, ComposeUiNode.Companion.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(c, si, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val st = ComposeUiNode.Companion.SetCompositeKeyHash
            // The composite key hash is written to the node only on insert or when it differs from
            // the remembered value.
            if (c.inserting || c.rememberedValue() != ck) {
                c.updateRememberedValue(ck)
                c.apply(ck, st)
            }
            val mo = ComposeUiNode.Companion.SetModifier
            AnchoredGroupPath.set_impl(c, md, mo)

            // On TV the heading uses 48 sp with 54 sp line height; otherwise it uses 34 sp with 38
            // sp.
            TextKt.Text__4IGK_g("Eski cihazından\nher şeyi taşı", null, 0L, 0L, null, null,
                null, 0L, null, null,
                0L, 0, false, 0, 0, null, Yazi.Baslik.copy(fontSize = (if (tv) 48 else 34).sp, lineHeight = if (tv) 54.sp else 38.sp), c, 6, 0, 65534)
            Adim(1, "Eski cihazda Ayarlar'ı aç", "Telefonunda ya da eski TV'nde: Ayarlar > Yedekle ve taşı", c, 438)
            Adim(2, "\"Taşıma kodu oluştur\"a bas", "6 haneli kod 10 dakika geçerli, tek kullanımlık", c, 438)
            Adim(3, "Kodu buraya yaz", if (tv) "Kumandanın rakam tuşlarıyla ya da yandaki tuşlarla" else "Aşağıdaki tuşlarla", c, 54)

            // A replace group wraps the optional TV hint row, so its presence or absence does not
            // shift the slots of the remembered action below.
            c.startReplaceGroup(-66274967)
            @OptIn(ExperimentalLayoutApi::class)
            if (tv) c.call(1573296) { FlowRow(Modifier, Arrangement.spacedBy(8.dp), Arrangement.spacedBy(8.dp)) { TusIpucu("0-9", "rakam"); TusIpucu("GERİ", "sil"); TusIpucu("OK", "tuşla yaz") } }
            c.end(false)

            c.startReplaceGroup(-66243933)
            // The action is rebuilt only when durumu is a different instance or nothing is
            // remembered yet, so recompositions keep the same callable.
            val rc = c.changedInstance(durumu)
            var rv = c.rememberedValue()
            if (rc || rv == Composer.Companion.Empty) {
                rv = UygulamaEylemi(durumu, 23)
                c.updateRememberedValue(rv)
            }
            c.end(false)

            // The click lambda invokes the remembered action.
            OdakKutu(null, 8.dp, Color.Unspecified, null, { (rv as () -> Any)() },
                GenelIcerigiOdakLambda(durumu, 1), c, 196656, 13)
            // Closes the node group that the column layout node opened.
            c.end(true)
        }
    }
}
