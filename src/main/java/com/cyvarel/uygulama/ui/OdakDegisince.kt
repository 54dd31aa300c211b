/*
 * Runs odaklaninca once when odak holds true at call time.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState

suspend fun odakDegisince(
    odaklaninca: () -> Unit,
    odak: MutableState<Boolean>
) {
        if (odak.value) odaklaninca()
}
