/*
 * Holds the arguments of one composable call and, when invoked with a composer, repeats that call
 * so the composable can be redrawn. The three constructors fill the same five fields, only in
 * different argument orders. invoke casts target and argument back to the types the chosen
 * composable expects, and passes changed, with its lowest bit set, through updateChangedFlags.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.Duyuru
import com.cyvarel.uygulama.veri.Film

// Restart lambda shared by several composables; lambdaId selects which composable is recomposed.
class EkranYenidenCizim : Function2<Any?, Any?, Any?> {
    /**
     * Ids 0 to 9 map to fixed composables in invoke; any other value, negative ones included,
     * falls through to VodOynaticiEkrani.
     */
    @JvmField val lambdaId: Int
    @JvmField val target: Any?
    @JvmField val argument: Any?
    @JvmField val flag: Boolean
    @JvmField val changed: Int

    constructor(target: Any?, argument: Any?, flag: Boolean, changed: Int, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.target = target
        this.argument = argument
        this.flag = flag
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only p1 is used and p2 is ignored; the cast throws ClassCastException if p1 is not a
        // ComposerImpl.
        val composerImpl = p1 as ComposerImpl
        when (lambdaId) {
            // changed or 1 only sets the lowest bit, so a stored mask of 6 becomes 7 while 7 stays
            // 7.
            0 -> DiziSayfasi(target as Dizi, argument as UygulamaDurumu, flag, composerImpl, AnchoredGroupPath.updateChangedFlags(changed or 1))
            1 -> AyarYanPaneli(target as AyarBolumu, argument as Modifier, flag, composerImpl, AnchoredGroupPath.updateChangedFlags(changed or 1))
            2 -> DuyuruSatiri(target as Duyuru, flag, argument as Function0<Unit>, composerImpl, AnchoredGroupPath.updateChangedFlags(changed or 1))
            3 -> Anahtar(flag, target as Modifier, argument as Function1<Boolean, Unit>, composerImpl, AnchoredGroupPath.updateChangedFlags(changed or 1))
            4 -> CihazSecEkrani(target as Ekran.CihazSec, argument as UygulamaDurumu, flag, composerImpl, AnchoredGroupPath.updateChangedFlags(changed or 1))
            5 -> BolumIsaretleri(target as BoxScopeInstance, flag, argument as Float, composerImpl, AnchoredGroupPath.updateChangedFlags(changed or 1))
            6 -> FilmSayfasi(target as Film, argument as UygulamaDurumu, flag, composerImpl, AnchoredGroupPath.updateChangedFlags(changed or 1))
            7 -> HazirlaniyorEkrani(target as Ekran.Hazirlaniyor, argument as UygulamaDurumu, flag, composerImpl, AnchoredGroupPath.updateChangedFlags(changed or 1))
            8 -> OynaticiEkrani(target as Ekran.Oynatici, argument as UygulamaDurumu, flag, composerImpl, AnchoredGroupPath.updateChangedFlags(changed or 1))
            // GozDugmesi takes its parameters in a different order, with flags and composer first,
            // so this call is not shaped like the others.
            9 -> GozDugmesi(AnchoredGroupPath.updateChangedFlags(changed or 1), composerImpl, target as Modifier, argument as Function0<Unit>, flag)
            else -> VodOynaticiEkrani(target as Ekran.VodOynatici, argument as UygulamaDurumu, flag, composerImpl, AnchoredGroupPath.updateChangedFlags(changed or 1))
        }
        return Unit
    }

    constructor(target: Any?, flag: Boolean, argument: Any?, changed: Int, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.target = target
        this.flag = flag
        this.argument = argument
        this.changed = changed
    }

    /**
     * Stores the modifier in target and the function in argument, which is the layout that ids 3
     * and 9 cast back in invoke.
     */
    constructor(flag: Boolean, modifier: Modifier, function: Function<*>, changed: Int, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.flag = flag
        this.target = modifier
        this.argument = function
        this.changed = changed
    }
}
