/*
 * Shows one chip per GORUNTULER entry and marks the one at index goruntu as selected.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composable

/** Görüntü seçenekleri için çipler. */
class GoruntuSecenekleri(private val goruntu: Int, private val goruntuSec: (Int) -> Unit) {
    @Composable
    operator fun invoke() {
        // Each pair's first element is the label, and a click sends i to goruntuSec.
        GORUNTULER.forEachIndexed { i, pair ->
            AyarCipi(secili = (goruntu == i), etiket = pair.first, onClick = { goruntuSec(i) })
        }
    }
}
