/*
 * Picks the first listed device whose id differs from this device's stored id, or null if none.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import com.cyvarel.uygulama.veri.Cihaz

suspend fun TasimaIcerigiDigerCihaz(durumu: UygulamaDurumu, digerCihaz: MutableState<Cihaz?>) {
    digerCihaz.value = durumu.cihazlariGetir().orEmpty().firstOrNull { it.id != durumu.s.depo.cihazId }
}
