/*
 * When invoked, it asks durumu to remove cihaz under sec.hesap and keeps no state of its own.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Cihaz

internal class CihazCikarmaIslemi(
    private val sec: Ekran.CihazSec,
    private val durumu: UygulamaDurumu,
    private val cihaz: Cihaz
) : () -> Unit {
    override fun invoke() {
        durumu.cihaziCikar(sec.hesap, cihaz)
    }
}
