/*
 * Hides the controls after 4 seconds if, when called, they are shown, playback runs and neither
 * menu nor panel is open. The states are checked only before the wait.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun vodOynaticiControlsHide(kontrol: MutableState<Boolean>, oynuyor: MutableState<Boolean>, menude: MutableState<Boolean>, panelAcik: MutableState<Boolean>) {
    if (kontrol.value && oynuyor.value && !menude.value && !panelAcik.value) {
        delay(4000L)
        kontrol.value = false
    }
}
