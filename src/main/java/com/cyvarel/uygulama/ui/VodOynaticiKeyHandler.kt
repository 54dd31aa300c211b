/*
 * Handles remote and keyboard keys for the video player, but only while no card, panel, menu or
 * next-episode view is open. Left or rewind and right or fast-forward seek through sar on key
 * down. Centre, Enter and play/pause toggle playback through oynatDuraklat on key up. Up and down
 * show the controls, and up also opens the menu.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

class VodOynaticiKeyHandler(
    val kartAcik: Boolean,
    val sonrakiAcik: Boolean,
    val sar: Function1<Long, Unit>,
    val oynatDuraklat: Function0<Unit>,
    val goster: Function0<Unit>,
    val panelAcik: MutableState<Boolean>,
    val menude: MutableState<Boolean>
) : Function1<ComposeKeyEvent, Boolean> {

    override fun invoke(olay: ComposeKeyEvent): Boolean {
        val keyEvent = olay.nativeKeyEvent
        if (!kartAcik && !panelAcik.value) {
            if (!menude.value && !sonrakiAcik) {
                val basildi = olay.type == KeyEventType.KeyDown
                // Holding the key down seeks in larger steps.
                val adim = if (keyEvent.repeatCount > 6) 30000L else 10000L
                // A single press seeks 10000 ms. Once the key's repeatCount passes 6, each repeat
                // seeks 30000 ms.
                val tus = Key(keyEvent.keyCode)
                var islendi = true
                if (tus == Key.DirectionLeft || tus == Key.MediaRewind) {
                    if (basildi) {
                        sar.invoke(-adim)
                    }
                } else if (tus == Key.DirectionRight || tus == Key.MediaFastForward) {
                    if (basildi) {
                        sar.invoke(adim)
                    }
                } else if (tus == Key.DirectionCenter || tus == Key.Enter || tus == Key.NumPadEnter || tus == Key.MediaPlayPause) {
                    // Acting on key up means a held select key toggles playback only once. Its key
                    // down is still reported as consumed.
                    if (olay.type == KeyEventType.KeyUp) {
                        oynatDuraklat.invoke()
                    }
                } else if (tus == Key.DirectionUp) {
                    if (basildi) {
                        goster.invoke()
                        menude.value = true
                    }
                } else if (tus == Key.DirectionDown) {
                    if (basildi) {
                        goster.invoke()
                    }
                } else {
                    islendi = false
                }
                // Keys outside the handled set return false, so they stay free for other handlers.
                // Handled keys return true on both down and up, even when only one of them acts.
                return islendi
            }
        }
        return false
    }
}
