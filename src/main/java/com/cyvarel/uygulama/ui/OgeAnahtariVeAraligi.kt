/*
 * One class stands in for many one-argument lambdas: classId, fixed at construction, picks the
 * branch invoke runs and the cast applied to its argument, so a mismatched argument throws
 * ClassCastException. The branches give item keys, full-row grid spans, a focus trap and a
 * PlayerView detach.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.media3.ui.PlayerView

import com.cyvarel.uygulama.veri.Bolum
import com.cyvarel.uygulama.veri.Film
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Kategori

class OgeAnahtariVeAraligi(private val classId: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Ids with no branch of their own, such as 27, fall to the else branch, which reads akisId
        // from a Kanal.
        return when (classId) {
            0 -> (p1 as Bolum).id
            1 -> (p1 as Bolum).id
            2 -> p1 as Int
            3 -> (p1 as Film).id
            4 -> Platformlar.oncelikliMi((p1 as Kategori).ad)
            // Using maxLineSpan makes the item fill its whole row, so in a 5-column grid the span
            // is 5.
            5 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            6 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            7 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            8 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            9 -> (p1 as Icerik).id
            10 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            11 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            // The prefix keeps keys distinct across types: a Film with id 7 gives "f7", and any
            // other Icerik with id 7 gives "d7".
            12 -> (p1 as Icerik).let { i -> (if (i is Film) "f" else "d") + i.id }
            13 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            14 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            15 -> (p1 as Icerik).let { i -> (if (i is Film) "f" else "d") + i.id }
            16 -> p1 as String
            17 -> (p1 as PlatformSayisi).ad ?: "tumu"
            18 -> (p1 as Kategori).id
            19 -> (p1 as PlatformSayisi).ad ?: "tumu"
            // The exit callback is branch 21, which returns Cancel for every direction, so focus
            // cannot move out of this group.
            20 -> {
                (p1 as FocusProperties).exit = OgeAnahtariVeAraligi(21) as (FocusDirection) -> FocusRequester
                Unit
            }
            21 -> FocusRequester.Cancel
            22 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            23 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            24 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            25 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            26 -> (p1 as Icerik).let { i -> (if (i is Film) "f" else "d") + i.id }
            // Clears the view's player reference; the player itself is not released here.
            28 -> {
                (p1 as PlayerView).player = null
                Unit
            }
            else -> (p1 as Kanal).akisId
        }
    }
}
