/*
 * Redraws one of thirteen two-argument composables, picked by classId, from the untyped pair f and
 * s. Each branch casts f and s to the types that composable takes and ORs bit 0 into the captured
 * changed value. It then runs that value through AnchoredGroupPath.updateChangedFlags and hands
 * the composer on, ignoring changedArg. The builder must pair each classId with values of the
 * matching types, since a mismatch only shows when that branch runs.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import com.cyvarel.uygulama.veri.Duyuru
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Izleme

class IkiArgumanliYenidenCizim(
    val changed: Int,
    val classId: Int,
    val f: Any?,
    val s: Any?) : (Composer, Int) -> Unit {
    /**
     * Needed for the function-type casts, such as s in branch 1 and both values in branch 9, where
     * only the function arity is checked at runtime, not the parameter or return types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedArg: Int) {
        // f is a String for 0, 1 and 5, a UygulamaDurumu for 2, 6, 7 and 11, and other types
        // elsewhere. A wrong type or a null in f or s makes the cast throw, because every cast
        // here is to a non-null type.
        when (classId) {
            0 -> {
                val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(changed or 1)
                KunyeSatiri(f as String, s as String, composer, updateChangedFlags)
            }
            1 -> {
                val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(changed or 1)
                UstCip(f as String, s as () -> Unit, composer, updateChangedFlags)
            }
            2 -> {
                val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(changed or 1)
                MobilVitrin(f as UygulamaDurumu, s as Icerik, composer, updateChangedFlags)
            }
            3 -> {
                val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(changed or 1)
                // s must be a ComposableLambdaImpl itself, here and in branch 8, not just any
                // composable lambda.
                AyarKarti(f as Modifier, s as ComposableLambdaImpl, composer, updateChangedFlags)
            }
            4 -> {
                val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(changed or 1)
                MobilCanli(f as CanliDurum, s as UygulamaDurumu, composer, updateChangedFlags)
            }
            5 -> {
                val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(changed or 1)
                BosMesaj(f as String, s as Modifier, composer, updateChangedFlags)
            }
            6 -> {
                val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(changed or 1)
                BaskaCihazKarti(f as UygulamaDurumu, s as Izleme, composer, updateChangedFlags)
            }
            7 -> {
                val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(changed or 1)
                DuyuruKarti(f as UygulamaDurumu, s as Duyuru, composer, updateChangedFlags)
            }
            8 -> {
                val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(changed or 1)
                // Only the List type of s is checked; its elements are passed on unchecked.
                KartDugmeleri(f as ComposableLambdaImpl, s as List<*>, composer, updateChangedFlags)
            }
            9 -> {
                val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(changed or 1)
                ArkaPlandaDur(f as () -> Unit, s as () -> Unit, composer, updateChangedFlags)
            }
            10 -> {
                val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(changed or 1)
                TasindiEkrani(f as TasimaOzeti, s as UygulamaDurumu, composer, updateChangedFlags)
            }
            11 -> {
                val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(changed or 1)
                SayfaHedefi(f as UygulamaDurumu, s as FocusRequester, composer, updateChangedFlags)
            }
            else -> {
                // Runs for classId 12 and above and for negative ids.
                val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(changed or 1)
                KategoriOku(f as ImageVector, s as () -> Unit, composer, updateChangedFlags)
            }
        }
    }
}
