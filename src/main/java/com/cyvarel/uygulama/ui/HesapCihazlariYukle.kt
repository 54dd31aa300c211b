/*
 * Fetches the device list from the app state and writes it into the shared mutable state.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import com.cyvarel.uygulama.veri.Cihaz

class HesapCihazlariYukle(private val durumu: UygulamaDurumu, private val cihazlar: MutableState<List<Cihaz>?>) {

    suspend fun calistir() {
        cihazlar.value = durumu.cihazlariGetir()
    }
}
