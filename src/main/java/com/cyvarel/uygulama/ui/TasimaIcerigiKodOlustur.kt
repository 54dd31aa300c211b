/*
 * Asks for a new transfer code, flags an error when none comes back, then clears the busy flag.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState

suspend fun TasimaIcerigiKodOlustur(durumu: UygulamaDurumu, kod: MutableState<Any?>, hata: MutableState<Any?>, mesgul: MutableState<Any?>) {
    kod.value = durumu.tasimaKoduOlustur()
    hata.value = kod.value == null
    mesgul.value = false
}
