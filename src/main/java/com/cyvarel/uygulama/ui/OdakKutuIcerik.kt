/*
 * A private Box-scoped composable that only renders the given content inside the box.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

@Composable
private fun BoxScope.OdakKutuIcerik(icerik: @Composable () -> Unit) {
    icerik()
}
