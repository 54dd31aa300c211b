/*
 * Removes one device from an account through the backend client, then calls devam for that account
 * and sets mesgul to false.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.Servisler
import com.cyvarel.uygulama.veri.ArkaUcIstemci
import com.cyvarel.uygulama.veri.Cihaz
import com.cyvarel.uygulama.veri.Hesap
import com.cyvarel.uygulama.veri.cihazCikar

internal class CihaziCikarLambda(
    private val durumu: UygulamaDurumu,
    private val hesap: Hesap,
    private val cihaz: Cihaz,
) {
    public suspend operator fun invoke() {
        val s: Servisler = durumu.s
        val arkaUc: ArkaUcIstemci = s.arkaUc
        val anahtar: String = durumu.anahtar(hesap)
        val id: String = cihaz.id
        arkaUc.cihazCikar(anahtar, id)
        durumu.devam(hesap)
        // mesgul is cleared only after both calls return; if either throws, it stays true.
        durumu.mesgul = false
    }
}
