/*
 * Composable that draws the download chip for the stored progress value.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composable

class IndirmeCipiGosterici(
    private val ilerleme: Float,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IndirmeCipi(ilerleme)
    }
}
