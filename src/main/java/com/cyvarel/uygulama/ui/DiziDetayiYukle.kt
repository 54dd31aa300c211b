/*
 * Runs after the detail request returns. If diziDetayi throws, none of the three states change and
 * yukleniyor stays true.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState

import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.DiziDetayi

/**
 * Dizi detayını eşzamansız çeker, yükleniyor bayrağını kapatır ve seçili sezonu
 * devam bölümünün sezonuna, yoksa ilk sezona ayarlar.
 */
suspend fun diziDetayiYukle(appState: UygulamaDurumu, dizi: Dizi, detay: MutableState<DiziDetayi?>, yukleniyor: MutableState<Boolean>, sezon: MutableState<Int?>) {
    detay.value = appState.icerik.diziDetayi(dizi)
    yukleniyor.value = false
    // With no resume episode, seasons [1, 2, 3] select 1, while an empty list or a null detail
    // selects null.
    sezon.value = detay.value?.let { d -> appState.diziDevamBolumu(d)?.sezon ?: d.sezonlar.firstOrNull() }
}
