/*
 * Maps player-screen keys to channel stepping, the info band trigger, panel and list opening, and
 * typed channel numbers. Returning true consumes a key; anything unmatched returns false.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

internal class OynaticiEkraniTusDinleyici(
    private val kartAcik: Boolean,
    private val yukari: () -> Unit,
    private val asagi: () -> Unit,
    private val numarayaGec: () -> Unit,
    private val tv: Boolean,
    private val listeAcik: MutableState<Boolean>,
    private val panelAcik: MutableState<Boolean>,
    private val numara: MutableState<String>,
    private val bantTetik: ParcelableSnapshotMutableIntState
) : (KeyEvent) -> Boolean {
    override fun invoke(olay: KeyEvent): Boolean {
        val event = olay.nativeKeyEvent
        // Checked first, so while the list or panel is open no key is consumed here, digits
        // included.
        if (listeAcik.value || panelAcik.value) return false
        val basili = olay.type == KeyEventType.KeyDown
        // With kartAcik set, only keys in KANAL_TUSLARI get past this point.
        if (kartAcik && !KANAL_TUSLARI.contains(Key(event.keyCode))) return false
        val tus = Key(event.keyCode)
        return when {
            tus == Key.DirectionUp || tus == Key.ChannelUp -> {
                // Steps only on key-down while no number is being typed, yet the key is consumed
                // either way.
                if (basili && numara.value.isEmpty()) yukari()
                true
            }
            tus == Key.DirectionDown || tus == Key.ChannelDown -> {
                if (basili && numara.value.isEmpty()) asagi()
                true
            }
            tus == Key.DirectionLeft || tus == Key.Info -> {
                if (basili) intDegeriniAyarla(bantTetik, bantTetik.intValue + 1)
                true
            }
            tus == Key.DirectionRight || tus == Key.Menu -> {
                // Right/Menu and the confirm keys act on key-up rather than key-down.
                if (olay.type == KeyEventType.KeyUp) panelAcik.value = true
                true
            }
            tus == Key.DirectionCenter || tus == Key.Enter || tus == Key.NumPadEnter -> {
                if (olay.type == KeyEventType.KeyUp) {
                    // A typed number wins and jumps via numarayaGec; otherwise TV opens the list
                    // and other devices bump bantTetik.
                    if (numara.value.isNotEmpty()) numarayaGec() else if (tv) listeAcik.value = true else intDegeriniAyarla(bantTetik, bantTetik.intValue + 1)
                }
                true
            }
            else -> {
                // Digit keys (top row 0-9 and numpad 0-9) build a channel number on TV
                val rakam = if (!tv || !basili) null else when (event.keyCode) {
                    in 7..16 -> event.keyCode - 7
                    in 144..153 -> event.keyCode - 144
                    else -> null
                }
                // rakam is the Android key code minus its base, 7 for KEYCODE_0–9 and 144 for
                // NUMPAD_0–9 (e.g. 151 - 144 = 7); it stays null off TV or on key-up.
                if (rakam != null) {
                    // Capped at four digits; a fifth is consumed but dropped.
                    if (numara.value.length < 4) numara.value += rakam.toString()
                    true
                } else {
                    false
                }
            }
        }
    }
}
