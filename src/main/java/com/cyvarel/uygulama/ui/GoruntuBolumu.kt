/*
 * Puts the display chips under a heading titled Görüntü, passing the selected index and callback
 * straight through.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composable

class GoruntuBolumu(private val goruntu: Int, private val goruntuSec: (Int) -> Unit) {
    @Composable
    operator fun invoke() {
        SatirBaslikli(baslik = "Görüntü") {
            GoruntuSecenekleri(goruntu = goruntu, goruntuSec = goruntuSec)()
        }
    }
}
