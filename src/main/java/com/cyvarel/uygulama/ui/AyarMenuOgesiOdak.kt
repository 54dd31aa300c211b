/*
 * Runs the given selection callback only while the focus state is true.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState

internal suspend fun odaktaysaSec(odakta: MutableState<Boolean>, sec: () -> Unit): Unit {
    if (odakta.value) {
        sec()
    }
}
