/*
 * Composable that draws one "Kapat" focus button, applies the caller's modifier to it and runs the
 * stored kapat callback when pressed.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class BaskaCihazKartiDugme(
    private val kapat: () -> Unit,
) : @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(m: Modifier) {
        OdakDugme(
            metin = "Kapat",
            modifier = m,
            onClick = kapat,
        )
    }
}
