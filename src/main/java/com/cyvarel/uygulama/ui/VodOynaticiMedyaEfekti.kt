/*
 * A disposable effect that ties an ExoPlayer to one playback item. It adds a listener that copies
 * player state into Compose state, builds a MediaItem with subtitle tracks, and starts playback
 * from the saved position. On errors the listener sets kopuk and raises hataSayaci. On ready it
 * clears deneme, kaliciHata and kopuk. These values are what vodOynaticiRetry works from. On
 * dispose, progress is saved, the listener is removed and the player is released, so this
 * ExoPlayer is finished once the effect leaves.
 */
package com.cyvarel.uygulama.ui

import android.net.Uri
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.cyvarel.uygulama.veri.Bolum
import com.cyvarel.uygulama.veri.Kutuphane
import com.cyvarel.uygulama.veri.OynatmaOgesi

internal class VodOynaticiMedyaEfekti(
    val exo: ExoPlayer,
    val ogesi: OynatmaOgesi,
    val oynatici: Ekran.VodOynatici,
    val kaydet: Function1<Boolean, Unit>,
    val sonraki: Bolum?,
    val k: Kutuphane,
    val sonrakiniOynat: Function0<Unit>,
    val u: UygulamaDurumu,
    val tamponda: MutableState<Boolean>,
    val deneme: ParcelableSnapshotMutableIntState,
    val kaliciHata: MutableState<Boolean>,
    val kopuk: MutableState<Boolean>,
    val oynuyor: MutableState<Boolean>,
    val hataSayaci: ParcelableSnapshotMutableIntState
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val dinleyici = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Every state other than buffering clears tamponda, including ended and idle.
                tamponda.value = playbackState == Player.STATE_BUFFERING
                if (playbackState == Player.STATE_READY) {
                    deneme.intValue = 0
                    kaliciHata.value = false
                    kopuk.value = false
                }
                if (playbackState == Player.STATE_ENDED) {
                    // Progress is saved with true before choosing what follows. The next episode
                    // plays when one exists and autoplay is on; otherwise the app goes back.
                    kaydet.invoke(true)
                    if (sonraki != null && k.otomatikOynat) {
                        sonrakiniOynat.invoke()
                    } else {
                        u.geriDon()
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                oynuyor.value = isPlaying
            }

            override fun onPlayerError(error: PlaybackException) {
                kopuk.value = true
                // vodOynaticiRetry returns early while hataSayaci is zero, so this increment is
                // what lets a retry happen.
                hataSayaci.intValue = hataSayaci.intValue + 1
            }
        }
        exo.addListener(dinleyici)
        val adres = ogesi.adres
        val parse = if (adres == null) null else Uri.parse(adres)
        val builder = MediaItem.Builder()
        builder.setUri(parse)
        builder.setMediaId("")
        // The film's sidecar subtitles (from the detail the film page loaded) become text tracks.
        builder.setSubtitleConfigurations(ogesi.film?.let { u.icerik.filmDetaylari[it.id] }?.altyazilar.orEmpty().map { (dil, url) ->
            MediaItem.SubtitleConfiguration.Builder(Uri.parse(url)).setMimeType(MimeTypes.APPLICATION_SUBRIP).setLanguage(dil)
                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build()
        })
        val build = builder.build()
        val konumMs = oynatici.konumMs
        // Starting at the saved konumMs.
        exo.setMediaItem(build, konumMs)
        exo.prepare()
        // With playWhenReady set, playback begins as soon as preparation reaches the ready state.
        exo.playWhenReady = true
        return object : DisposableEffectResult {
            override fun dispose() {
                kaydet.invoke(true)
                exo.removeListener(dinleyici)
                exo.release()
            }
        }
    }
}
