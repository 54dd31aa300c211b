/*
 * Renders one chip per sleep-timer option, where null means "Kapalı", and marks the chip matching
 * the current selection.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun UykuDakikaSecici(secili: Int?, onSec: (Int?) -> Unit) {
    UYKU_DAKIKALARI.forEach { dk ->
        AyarCipi(if (dk == null) "Kapalı" else "$dk dk", secili == dk, onClick = remember(onSec, dk) { { onSec(dk) } })
    }
}
