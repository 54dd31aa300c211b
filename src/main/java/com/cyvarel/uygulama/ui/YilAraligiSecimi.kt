/*
 * Turns a slider's float range into whole-year filter bounds on FiltreDurumu.
 */
package com.cyvarel.uygulama.ui

import kotlin.math.roundToInt

/** Yıl aralığı kaydırıcısında uç yıllardan biri seçilmişse sınır açık bırakılır. */
private class YilAraligiSecimi(
    private val durumu: FiltreDurumu,
    private val alt: Int,
    private val ust: Int,
) : (ClosedFloatingPointRange<Float>) -> Unit {
    override operator fun invoke(aralik: ClosedFloatingPointRange<Float>) {
        // Both ends are rounded to whole years first, so 1999.6 becomes 2000.
        val a = aralik.start.roundToInt()
        val u = aralik.endInclusive.roundToInt()
        // With alt = 1950, a start that rounds to 1950 or lower sets yilAlt to null, which leaves
        // no lower bound.
        durumu.yilAlt = if (a <= alt) null else a
        durumu.yilUst = if (u >= ust) null else u
    }
}
