/*
 * Calls sec only if odak reads true at the moment this suspending function runs.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState

suspend fun kategoriSatiriOdakEfekti(odak: MutableState<Boolean>, sec: () -> Unit) {
    if (odak.value) {
        sec()
    }
}
