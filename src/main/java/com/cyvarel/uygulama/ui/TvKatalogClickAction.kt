/*
 * Wraps one of three catalog click behaviours, chosen by classId, in a no-argument function object
 * that can be passed wherever a click callback is expected. All fields are untyped and are cast
 * inside invoke. The caller must therefore pair each classId with the field types its branch
 * expects, or invoke throws ClassCastException.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import com.cyvarel.uygulama.veri.Icerik
import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Kutuphane
import java.util.Locale

// classId 0: remember the opened item's id and open it;
// 1: save the search text, then open the item; otherwise: pass the list and channel on.
class TvKatalogClickAction(
    @JvmField val stateHolder: Any?,
    @JvmField val icerik: Any?,
    @JvmField val durumu: Any?,
    @JvmField val classId: Int,
) : () -> Unit {
    /**
     * Puts the text state in stateHolder and fixes classId to 1, which matches the casts branch 1
     * makes.
     */
    constructor(
        snapshotMutableState: MutableState<String>,
        durumu: UygulamaDurumu,
        icerik: Icerik
    ) : this(snapshotMutableState, icerik, durumu, 1)

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke() {
        when (classId) {
            0 -> {
                val secilen = icerik as Icerik
                val id = secilen.id
                (stateHolder as KatalogDurumu).seciliId = id
                (durumu as UygulamaDurumu).icerikAc(secilen)
            }
            1 -> {
                val uygulamaDurumu = durumu as UygulamaDurumu
                val kutuphane: Kutuphane = uygulamaDurumu.kutuphane
                val locale: Locale = TR
                kutuphane.aramaEkle((stateHolder as MutableState<*>).value as String)
                uygulamaDurumu.icerikAc(icerik as Icerik)
            }
            else -> {
                // In this branch durumu must be a Kanal and stateHolder a two-argument function.
                // That function receives the list first and the channel second.
                val kanal = durumu as Kanal
                (stateHolder as Function2<Any?, Any?, Any?>).invoke(icerik as List<*>, kanal)
            }
        }
    }
}
