/*
 * Sends the captured trace iz through raporGonder, tagged with a fixed label string.
 */
package com.cyvarel.uygulama.ui

import kotlinx.coroutines.CoroutineScope

class HataRaporuKararIslemi(
    private val durumu: UygulamaDurumu,
    private val iz: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(kapsam: CoroutineScope) {
        durumu.raporGonder("\u00e7\u00f6kme", iz)
    }
}
