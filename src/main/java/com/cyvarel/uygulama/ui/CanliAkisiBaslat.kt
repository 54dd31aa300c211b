package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.cyvarel.uygulama.veri.Kanal
import kotlinx.coroutines.delay

internal suspend fun canliAkisiBaslat(
    durumu: UygulamaDurumu,
    kanal: Kanal,
    player: ExoPlayer,
    bantTetik: MutableIntState,
    tamponda: MutableState<Boolean>,
    deneme: MutableIntState,
    kaliciHata: MutableState<Boolean>,
    kopuk: MutableState<Boolean>,
) {
    // Gezinme her zaman canli bant gostergesini yeniden acar.
    val d = 1
    // The value changes on every call, so observers react even when the same channel is chosen
    // again.
    bantTetik.intValue = bantTetik.intValue + d
    durumu.canli?.akisIste(kanal.akisId)
    // Ayni kanal zaten yukluyse yeniden yuklemeden oynatmaya devam et.
    val mevcut = player.currentMediaItem
    // The media id is compared with the stream id turned into a string.
    val ayniKanal = mevcut?.mediaId == kanal.akisId.toString()
    // An IDLE player has nothing prepared, so even the same channel is loaded again.
    if (ayniKanal && player.playbackState != Player.STATE_IDLE) {
        val t = true
        // The buffering flag follows the player here instead of being forced on.
        tamponda.value = (player.playbackState == Player.STATE_BUFFERING)
        player.playWhenReady = t
        return
    }
    tamponda.value = true
    // Onceden yuklu bir medya varsa yeni kanali yuklemeden once kisa bir sure bekle.
    if (mevcut != null) delay(250)
    canliYukle(player, durumu, kanal)
    val b = false
    // A fresh load starts a new retry cycle.
    deneme.intValue = 0
    kaliciHata.value = b
    kopuk.value = b
}
