/*
 * Composes one row of a lazy channel list. It looks up the Kanal at the given index and emits a
 * layout node padded 10 dp horizontally. Inside that node it renders KanalSatiri with the
 * library's channel number, the channel's favourite state and three click callbacks. The callbacks
 * are remembered in composer slots and rebuilt only when the objects they capture change. Groups
 * and the node are opened and closed in strictly nested order so the composer stays balanced.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp



internal class MobilCanliVitrinSatiri(

    private val items: List<com.cyvarel.uygulama.veri.Kanal>,

    private val durum: com.cyvarel.uygulama.ui.CanliDurum,

    private val k: com.cyvarel.uygulama.veri.Kutuphane,

    private val u: com.cyvarel.uygulama.ui.UygulamaDurumu,

    private val gorunenler: List<Any>

) : Function4<LazyItemScopeImpl, Int, ComposerImpl, Int, Unit> {

    override fun invoke(

        lazyItem: LazyItemScopeImpl,

        index: Int,

        composer: ComposerImpl,

        flags: Int

    ) {

        // Fill in the lazyItem change bits only when the caller left them unknown (flags and 6 is
        // 0): 4 if it changed, 2 if not.
        val i = if ((flags and 6) == 0) {

            (if (composer.changed(lazyItem)) 4 else 2) or flags

        } else flags

        // Likewise for index: 32 if it changed, 16 if not, merged into the bits above.
        val mask = if ((flags and 48) == 0) {

            i or (if (composer.changed(index)) 32 else 16)

        } else i

        // Skipping needs bits 2, 16 and 128 set and bit 1 clear; for example, flags 0 with nothing
        // changed gives mask 18, and 18 and 147 is 18, so the body still runs.
        if ((mask and 147) == 146 && composer.skipping) {

            composer.skipToGroupEnd()

        } else {

            val kanal = items[index]

            composer.startReplaceGroup(-1910608540)

            val companion = Modifier.Companion

            // Vertical padding ends up 0 dp whichever way dolguHam reads its mask, because the
            // dikey passed in is 0 as well.
            val modifier =

                dolguHam(

                    companion,

                    10f,

                    0.0f,

                    2
                )

            val policy =

                androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(

                    Alignment.Companion.TopStart,

                    false
                )

            val compoundKeyHash = composer.compoundKeyHash

            val map = composer.currentCompositionLocalScope()

            val modifier1 =

                Actual_jvmKt.materializeModifier(composer, modifier)

            val o3 = ComposeUiNode.Constructor

            composer.startReusableNode()

            if (composer.inserting) {

                composer.createNode(o3)

            } else {

                composer.useNode()

            }

            AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)

            AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)

            val o4 = ComposeUiNode.SetCompositeKeyHash

            // The key hash is written only on insertion or when the hash held in the slot differs,
            // so an unchanged hash costs no node update.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {

                anahtarYaz(

                    compoundKeyHash,

                    composer,

                    compoundKeyHash,

                    o4
                )

            }

            AnchoredGroupPath.set_impl(composer, modifier1, ComposeUiNode.SetModifier)

            val kutuphane = k

            val kanalNumarasi =

                kutuphane.kanalNumarasi

            val favoriMi =

                kutuphane.favoriMi(kanal.akisId)

            composer.startReplaceGroup(-1170664443)

            val z =

                composer.changedInstance(kutuphane) or composer.changed(kanal)

            var o5 = composer.rememberedValue()

            val policy1 = Composer.Empty

            // The favourite toggle (classId 0) is rebuilt when the library instance or the channel
            // changes, or while the slot is still empty.
            if (z || o5 == policy1) {

                o5 =

                    com.cyvarel.uygulama.ui.KanalTiklamaEylemi(

                        kutuphane,

                        kanal,

                        0
                    )

                composer.updateRememberedValue(o5)

            }

            val function = o5 as Function0<Unit>

            // grupDegistir ends the favourite group and opens the next; BosIslem captures nothing,
            // so it is stored once, when the slot is empty.
            var o6 =

                grupDegistir(

                    -1170662231,

                    composer,

                    false
                )

            if (o6 == policy1) {

                o6 =

                    BosIslem

                composer.updateRememberedValue(o6)

            }

            val function1 = o6 as Function0<Unit>

            composer.end(false)

            composer.startReplaceGroup(-1170661149)

            val durumu = u

            val changedInstance =

                composer.changedInstance(durumu)

            val list = gorunenler

            // The open action depends on u, gorunenler and the channel; a change in any of them
            // creates a new KanalAcTiklamasi.
            val z1 =

                changedInstance or composer.changedInstance(

                    list
                ) or composer.changed(kanal)

            var o7 = composer.rememberedValue()

            if (z1 || o7 == policy1) {

                o7 =

                    com.cyvarel.uygulama.ui.KanalAcTiklamasi(

                        durumu,

                        list,

                        kanal,

                        2
                    )

                composer.updateRememberedValue(o7)

            }

            val function2 = o7 as Function0<Unit>

            composer.end(false)

            KanalSatiri(

                kanal,

                durum,

                companion,

                false,

                kanalNumarasi,

                favoriMi,

                function,

                function1,

                function2,

                composer,

                12586368,

                0
            )

            // end(true) closes the layout node, then end(false) closes the group opened before the
            // padding modifier.
            composer.end(true)

            composer.end(false)

        }

    }

}

/** padding(horizontal, vertical), ham Float dp değerleriyle; varsayılan maskesinde 1. bit: dikey 0 dp. */
private fun dolguHam(modifier: Modifier, yatay: Float, dikey: Float, varsayilan: Int) =
    modifier.padding(horizontal = yatay.dp, vertical = if (varsayilan.varsayilan(1)) 0.dp else dikey.dp)

/** Düğümün bileşik anahtarını saklar ve düğüme yazar (Updater.set'in değiştiğinde yolu). */
private fun anahtarYaz(anahtar: Int, composer: Composer, deger: Int, yaz: ComposeUiNode.(Int) -> Unit) {
    // Storing the hash first means the comparison before this call sees it on the next pass, and
    // only then is it applied to the node.
    composer.updateRememberedValue(anahtar)
    composer.apply(deger, yaz)
}

/** Açık değiştirilebilir grubu kapatır, yenisini açar ve onun hatırlanan değerini döndürür. */
private fun grupDegistir(anahtar: Int, composer: Composer, dugum: Boolean): Any? {
    composer.end(dugum)
    composer.startReplaceGroup(anahtar)
    return composer.rememberedValue()
}
