package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

// Hata sonrasi, otomatik baglanma aciksa 3 sn bekleyip en fazla 3 kez yeniden baglanmayi dener;
// aksi halde kalici hata gosterilir.
internal suspend fun otomatikYenidenBaglan(
    durumu: UygulamaDurumu,
    oynatici: ExoPlayer,
    hataSayaci: MutableIntState,
    deneme: MutableIntState,
    kaliciHata: MutableState<Boolean>,
) {
    // With no error recorded there is nothing to retry.
    if (hataSayaci.intValue == 0) return
    // Retries stop after three attempts; with auto-connect off, the first error becomes permanent.
    if (deneme.intValue >= 3 || !durumu.kutuphane.otoBaglan) {
        kaliciHata.value = true
        return
    }
    delay(3000)
    // This count is reset only when the player reaches READY or a new load starts.
    deneme.intValue += 1
    val player = oynatici
    // C.TIME_UNSET seeks to the default position of the current item.
    player.seekTo(player.currentMediaItemIndex, C.TIME_UNSET)
    player.prepare()
    player.playWhenReady = true
}
