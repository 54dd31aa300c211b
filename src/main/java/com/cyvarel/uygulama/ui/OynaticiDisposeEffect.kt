/*
 * Detaches the player listener when the composition leaves, then releases the live ExoPlayer held
 * in durumu and clears it, unless a TV is still showing the Kabuk screen's Canli tab.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

internal class OynaticiDisposeEffect(
    private val player: ExoPlayer,
    private val dinleyici: Player.Listener,
    private val tv: Boolean,
    private val durumu: UygulamaDurumu,
) : DisposableEffectResult {
    override fun dispose() {
        player.removeListener(dinleyici)
        // TV'de Kabuk ekranında Canlı sekmesi açıkken canlı oynatıcı korunur;
        // aksi halde serbest bırakılır.
        if (!tv || durumu.ekran !is Ekran.Kabuk || durumu.sekme != Sekme.Canli) {
            durumu.canliExo?.release()
            // Nulling the reference after release means durumu never keeps a player that is
            // already released.
            durumu.canliExo = null
        }
    }
}
