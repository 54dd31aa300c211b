/*
 * Stores the arguments of one of three KalanDerleme composable calls so the call can be made again
 * later by passing a ComposerImpl as the first argument of invoke. Each secondary constructor
 * fixes classId and spreads its values over the shared target, payload, flag and integer fields.
 * invoke then casts them back according to that same classId. Those casts hold only while each
 * classId comes from its matching constructor.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import com.cyvarel.uygulama.veri.Icerik

internal class AnaSayfaComposableBlok private constructor(
    private val classId: Int,
    private val target: Any?,
    private val payload: Any?,
    private val flag: Boolean,
    private val firstInt: Int,
    private val secondInt: Int,
) : Function2<Any, Any, Any> {

    constructor(durumu: UygulamaDurumu, icerik: Icerik, z: Boolean, i: Int, i1: Int) : this(
        0,
        durumu,
        icerik,
        z,
        i,
        i1,
    )

    /**
     * Here i lands in firstInt and i1 in secondInt. For classId 1, invoke uses secondInt as the
     * changed mask and passes firstInt as a plain argument, which is the reverse of the other two
     * constructors.
     */
    constructor(
        s: String,
        i: Int,
        z: Boolean,
        function: Function0<*>,
        i1: Int,
    ) : this(
        1,
        s,
        function,
        z,
        i,
        i1,
    )

    constructor(
        modifier: Modifier,
        z: Boolean,
        impl: ComposableLambdaImpl,
        i: Int,
        i1: Int,
    ) : this(
        2,
        modifier,
        impl,
        z,
        i,
        i1,
    )

    override operator fun invoke(obj: Any, obj2: Any): Any {
        when (this.classId) {
            0 -> {
                val composer = obj as ComposerImpl
                // updateChangedFlags receives the stored mask with bit 0 set, so a firstInt of 4
                // goes in as 5. Its result becomes the mask for MetaSatiri, and secondInt is
                // passed after it unchanged.
                val changedFlags = AnchoredGroupPath.updateChangedFlags(firstInt or 1)
                KalanDerleme.MetaSatiri(
                    target as UygulamaDurumu,
                    payload as Icerik,
                    flag,
                    composer,
                    changedFlags,
                    secondInt,
                )
                return Unit
            }

            1 -> {
                val composer2 = obj as ComposerImpl
                val changedFlags2 = AnchoredGroupPath.updateChangedFlags(secondInt or 1)
                KalanDerleme.KategoriSatiri(
                    target as String,
                    firstInt,
                    flag,
                    payload as Function0<*>,
                    composer2,
                    changedFlags2,
                )
                return Unit
            }

            else -> {
                val composer3 = obj as ComposerImpl
                val changedFlags3 = AnchoredGroupPath.updateChangedFlags(firstInt or 1)
                KalanDerleme.KartZemini(
                    target as Modifier,
                    flag,
                    payload as ComposableLambdaImpl,
                    composer3,
                    changedFlags3,
                    secondInt,
                )
                return Unit
            }
        }
    }
}
