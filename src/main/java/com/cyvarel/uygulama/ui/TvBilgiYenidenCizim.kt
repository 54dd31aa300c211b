/*
 * Redraws either TvBilgi or TvKanalBilgisi from arguments held in generic slots. Each public
 * constructor fixes classId and the slot layout that invoke later casts back.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Program

/**
 * Private, so classId can only be 0 or 1, and the slots always hold what the matching branch casts
 * them to.
 */
class TvBilgiYenidenCizim private constructor(
    val f: Any?,
    val s: Any?,
    val t: Any?,
    val t2: Any?,
    val l: List<*>,
    val durumu: com.cyvarel.uygulama.ui.UygulamaDurumu,
    val changed: Int,
    val classId: Int) : (Composer, Int) -> Unit {

    constructor(icerik: Icerik, s: String, s1: String, s2: String, list: List<*>, durumu: UygulamaDurumu, changed: Int) :
        this(icerik, s, s1, s2, list, durumu, changed, 0)

    /**
     * Stores durum in t and modifier in t2. invoke passes them to TvKanalBilgisi in a different
     * order, with durumu and l before the modifier; program may be null.
     */
    constructor(kanal: Kanal, program: Program?, durum: CanliDurum, durumu: UygulamaDurumu, list: List<*>, modifier: Modifier, changed: Int) :
        this(kanal, program, durum, modifier, list, durumu, changed, 1)

    override fun invoke(composer: Composer, changedArg: Int) {
        when (classId) {
            0 -> {
                val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(changed or 1)
                TvBilgi(f as Icerik, s as String, t as String, t2 as String, l, durumu, composer, updateChangedFlags)
            }
            else -> {
                val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(changed or 1)
                TvKanalBilgisi(f as Kanal, s as Program?, t as CanliDurum, durumu, l, t2 as Modifier, composer, updateChangedFlags)
            }
        }
    }
}
