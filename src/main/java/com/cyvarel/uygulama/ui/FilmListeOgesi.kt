/*
 * Composes one item of a lazy film list. It takes items[index], wraps it with durumu into a
 * remembered FilmAcmaLambda, and shows it through AfisKarti. classId sets the card width: 100.dp
 * for 0 and 120.dp otherwise. Each width has its own replace group, so the two layouts never share
 * slots.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cyvarel.uygulama.veri.Film

import kotlin.jvm.internal.Lambda


class FilmListeOgesi(
    val items: List<Film>,
    val durumu: UygulamaDurumu,
    val classId: Int
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changedFlags: Int) {
        val composerImpl = composer
        var myInt = changedFlags
        // Bits covered by 6 hold the scope parameter's change state. When the caller left them at
        // 0 (unknown), the composer is asked, and 4 (changed) or 2 (same) is ORed in.
        if ((changedFlags and 6) == 0) {
            myInt = (if (composerImpl.changed(lazyItemScope)) 4 else 2) or changedFlags
        }
        // The same is done for index one slot higher: mask 48, with 32 for changed and 16 for
        // same.
        val myInt2 = if ((changedFlags and 48) == 0) {
            myInt or (if (composerImpl.changed(index)) 32 else 16)
        } else {
            myInt
        }
        // Recomposition is skipped only when the masked bits equal exactly 146. For example,
        // changedFlags 0 with scope and index unchanged gives 18, and 18 and 147 is 18, so the
        // item still composes unless the caller already set bit 128.
        if ((myInt2 and 147) != 146 || !composerImpl.skipping) {
            // index must be within items; an out-of-range index throws here.
            val film = items[index]
            when (classId) {
                0 -> {
                    composerImpl.startReplaceGroup(1550997559)
                    val width = Modifier.Companion.width(100.dp)
                    composerImpl.startReplaceGroup(881317443)
                    // The click callback is rebuilt only when durumu's instance or film changed,
                    // or when nothing has been stored in this slot yet (Composer.Empty).
                    val degisti = composerImpl.changedInstance(durumu) or composerImpl.changed(film)
                    var obj8: Any? = composerImpl.rememberedValue()
                    if (degisti || obj8 === Composer.Empty) {
                        obj8 = FilmAcmaLambda(
                            durumu,
                            film,
                            0
                        )
                        composerImpl.updateRememberedValue(obj8)
                    }
                    // Closes the remember group before the card is composed, so the card's slots
                    // stay outside it. The next end(false) closes the branch group.
                    composerImpl.end(false)
                    AfisKarti(film, "", width, null, null, null, obj8 as Function0<Unit>, composerImpl, 432, 56)
                    composerImpl.end(false)
                }
                else -> {
                    composerImpl.startReplaceGroup(-199514696)
                    val width = Modifier.Companion.width(120.dp)
                    composerImpl.startReplaceGroup(1101943970)
                    val degisti = composerImpl.changedInstance(durumu) or composerImpl.changed(film)
                    var obj8: Any? = composerImpl.rememberedValue()
                    if (degisti || obj8 === Composer.Empty) {
                        obj8 = FilmAcmaLambda(
                            durumu,
                            film,
                            1
                        )
                        composerImpl.updateRememberedValue(obj8)
                    }
                    composerImpl.end(false)
                    AfisKarti(film, "", width, null, null, null, obj8 as Function0<Unit>, composerImpl, 432, 56)
                    composerImpl.end(false)
                }
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
