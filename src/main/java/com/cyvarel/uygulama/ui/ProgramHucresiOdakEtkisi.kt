/*
 * Runs the focus callback only if the held focus flag is true when calistir is called.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState

internal class ProgramHucresiOdakEtkisi(
    private val odaklaninca: () -> Unit,
    private val odak: MutableState<Boolean>,
) {
    fun calistir() {
        if (odak.value) odaklaninca()
    }
}
