/*
 * Removes the given device through the app state, then stores the freshly fetched device list in
 * the shared state.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import com.cyvarel.uygulama.veri.Cihaz

class HesapCihazCikarVeYukle(private val durumu: UygulamaDurumu, private val cihaz: Cihaz, private val cihazlar: MutableState<List<Cihaz>?>) {

    suspend fun calistir() {
        durumu.baskaCihaziCikar(cihaz)
        cihazlar.value = durumu.cihazlariGetir()
    }
}
