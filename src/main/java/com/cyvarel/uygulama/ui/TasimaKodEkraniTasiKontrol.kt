/*
 * Submits the code. If it is rejected, sets an error message and empties the code for retyping.
 * Then clears the busy flag.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState

suspend fun TasimaKodEkraniTasiKontrol(durumu: UygulamaDurumu, kod: MutableState<Any?>, hata: MutableState<Any?>, mesgul: MutableState<Any?>) {
    if (!durumu.tasimaAl(kod.value as String)) { hata.value = "Kod yanlış ya da süresi dolmuş. Eski cihazında yeni kod oluştur."; kod.value = "" }
    mesgul.value = false
}
