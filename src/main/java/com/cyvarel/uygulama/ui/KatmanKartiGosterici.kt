package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composable

class KatmanKartiGosterici(
    private val content: @Composable () -> Unit,
    // 0 draws the top-right card, else the small chips
    private val tur: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Any tur other than 0, not just 1, draws the chips.
        when (tur) {
            0 -> SagUstKart(content)
            else -> KucukCipler(content)
        }
    }
}
