/*
 * Gives descending orderings by passing the arguments to compareValues in reverse, so larger
 * values come first; each mode expects its own element type.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Icerik

// Azalan sıralamalar; hangi alana göre sıralanacağı [id] ile seçilir
class AzalanKarsilastirici(private val id: Int) : Comparator<Any?> {
    /**
     * Each branch casts both arguments without checking, so the list element type must match the
     * chosen id; any id outside 0–6 falls back to yil.
     */
    override fun compare(a: Any?, b: Any?): Int = when (id) {
        // compareValues treats null as smallest, so with the arguments swapped, pairs with a null
        // second end up last.
        0 -> compareValues((b as Pair<*, *>).second as Double?, (a as Pair<*, *>).second as Double?)
        // Sorts track options tallest first by the height of the format at position sira in grup.
        1 -> compareValues((b as IzSecenegi).grup.getTrackFormat(b.sira).height, (a as IzSecenegi).grup.getTrackFormat(a.sira).height)
        2 -> compareValues((b as Pair<*, *>).second as Double?, (a as Pair<*, *>).second as Double?)
        3 -> compareValues((b as Icerik).eklenme, (a as Icerik).eklenme)
        4 -> compareValues((b as Map.Entry<*, *>).value as Int?, (a as Map.Entry<*, *>).value as Int?)
        5 -> compareValues((b as Icerik).eklenme, (a as Icerik).eklenme)
        // A missing puan counts as 0f, so an unrated item sorts together with items rated 0f and
        // after one rated 7.5f.
        6 -> compareValues((b as Icerik).puan ?: 0f, (a as Icerik).puan ?: 0f)
        else -> compareValues((b as Icerik).yil ?: 0, (a as Icerik).yil ?: 0)
    }
}
