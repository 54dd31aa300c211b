/*
 * Runs the action chosen on a reminder card against the shared app state. The dismiss branch and
 * the switch-on-start branch both clear the active reminder, delete it from the library and return
 * focus to the content.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Hatirlatici

class HatirlaticiKartiEylemi(
    private val durumu: UygulamaDurumu,
    private val hatirlatici: Hatirlatici,
    // 0 dismisses the reminder, 1 switches to its channel, else switches once the program starts
    private val tur: Int,
) : () -> Unit {
    override fun invoke() {
        when (tur) {
            0 -> {
                durumu.aktifHatirlatici = null
                durumu.kutuphane.hatirlaticiSil(hatirlatici)
                durumu.icerigeOdakla()
            }
            1 -> durumu.hatirlaticiKanalinaGec(hatirlatici)
            else -> {
                // The reminder stays here as the pending switch target even though it is removed
                // from the library just below.
                durumu.baslayincaGecilecek = hatirlatici
                durumu.aktifHatirlatici = null
                durumu.kutuphane.hatirlaticiSil(hatirlatici)
                durumu.icerigeOdakla()
            }
        }
    }
}
