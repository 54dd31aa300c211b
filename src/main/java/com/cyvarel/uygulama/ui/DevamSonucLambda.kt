/*
 * Registers this device with the backend for an account and returns the CihazSonucu the backend
 * gives back. It sends the passed account key, the account's ozet from UygulamaDurumu, and the
 * stored device ID and name.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.Servisler
import com.cyvarel.uygulama.veri.ArkaUcIstemci
import com.cyvarel.uygulama.veri.CihazSonucu
import com.cyvarel.uygulama.veri.Hesap
import com.cyvarel.uygulama.veri.cihazKaydet

internal class DevamSonucLambda(
    private val durumu: UygulamaDurumu,
    private val hesapAnahtari: String,
    private val hesap: Hesap,
) {
    public suspend operator fun invoke(): CihazSonucu {
        val s: Servisler = durumu.s
        val arkaUc: ArkaUcIstemci = s.arkaUc
        val ozet: String = durumu.ozet(hesap)
        val cihazId: String = s.depo.cihazId
        val cihazAdi: String = s.cihazAdi
        // "tv" when tvMi is true, otherwise "telefon".
        val tip: String = if (s.tvMi) "tv" else "telefon"
        return arkaUc.cihazKaydet(hesapAnahtari, ozet, cihazId, cihazAdi, tip)
    }
}
