/*
 * Composable that draws either the repeat-notification card or the reminder card for one reminder,
 * chosen by tur; any nonzero value picks the reminder card.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composable
import com.cyvarel.uygulama.veri.Hatirlatici

class HatirlaticiKartiGosterici(
    private val durumu: UygulamaDurumu,
    private val hatirlatici: Hatirlatici,
    // 0 draws the repeat-notification card, else the reminder card
    private val tur: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (tur) {
            0 -> BildirimTekrarKarti(durumu, hatirlatici)
            else -> HatirlatmaKarti(durumu, hatirlatici)
        }
    }
}
