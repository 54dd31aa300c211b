package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Restart wrapper for three composables chosen by classId. The types of first, second, third and
 * function change with it.
 */
class SatirVePanelYenidenCizim : Function2<Any?, Any?, Unit> {
    val classId: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val function: Function<*>
    /**
     * For classId 0 and 1, firstInt is the changed flags and secondInt the defaults. For classId
     * 2, firstInt is a plain argument and secondInt the changed flags.
     */
    val firstInt: Int
    val secondInt: Int

    /**
     * This constructor always gives classId 2, for MobilFiltrePaneli.
     */
    constructor(icerikDurumu: IcerikDurumu, filtreDurumu: FiltreDurumu, list: List<*>, firstInt: Int, function0: Function0<*>, secondInt: Int) {
        this.classId = 2
        this.first = icerikDurumu
        this.second = filtreDurumu
        this.third = list
        this.firstInt = firstInt
        this.function = function0
        this.secondInt = secondInt
    }

    /**
     * The caller supplies classId: 0 for GecisSatiri and 1 for YanBilgi. The values passed must
     * match the casts made in invoke.
     */
    constructor(str: String, second: Any?, third: Any?, function: Function<*>, firstInt: Int, secondInt: Int, classId: Int) {
        this.classId = classId
        this.first = str
        this.second = second
        this.third = third
        this.function = function
        this.firstInt = firstInt
        this.secondInt = secondInt
    }

    public override fun invoke(p1: Any?, p2: Any?) {
        when (this.classId) {
            0 -> {
                val composer = p1 as ComposerImpl
                GecisSatiri(
                    this.first as String,
                    this.second as String,
                    this.third as String,
                    this.function as Function0<Unit>,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(
                        this.firstInt or 1
                    ),
                    this.secondInt
                )
            }
            1 -> {
                val composer = p1 as ComposerImpl
                YanBilgi(
                    this.first as String,
                    this.second as Modifier,
                    this.third as ImageVector,
                    this.function as ComposableLambdaImpl,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(
                        this.firstInt or 1
                    ),
                    this.secondInt
                )
            }
            else -> {
                val composer = p1 as ComposerImpl
                // firstInt is passed as is; only secondInt gets its low bit set here.
                MobilFiltrePaneli(
                    this.first as IcerikDurumu,
                    this.second as FiltreDurumu,
                    this.third as List<*>,
                    this.firstInt,
                    this.function as Function0<Unit>,
                    composer,
                    AnchoredGroupPath.updateChangedFlags(
                        this.secondInt or 1
                    )
                )
            }
        }
    }
}
