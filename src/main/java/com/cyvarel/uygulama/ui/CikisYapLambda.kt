/*
 * Unregisters this device, using the cihazId kept in depo, from the given account through the
 * backend; with a null account it returns without calling it.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.Servisler
import com.cyvarel.uygulama.veri.ArkaUcIstemci
import com.cyvarel.uygulama.veri.Hesap
import com.cyvarel.uygulama.veri.cihazCikar

internal class CikisYapLambda(private val durumu: UygulamaDurumu, private val hesap: Hesap?) {
    public suspend operator fun invoke() {
        val s: Servisler = durumu.s
        val h: Hesap = hesap ?: return
        val arkaUc: ArkaUcIstemci = s.arkaUc
        val anahtar: String = durumu.anahtar(h)
        val cihazId: String = s.depo.cihazId
        arkaUc.cihazCikar(anahtar, cihazId)
    }
}
