/*
 * Calls odaklaninca only if odak reads true when this suspending function runs.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState

suspend fun kanalSatiriOdakEfekti(odak: MutableState<Boolean>, odaklaninca: () -> Unit) {
    if (odak.value) {
        odaklaninca()
    }
}
