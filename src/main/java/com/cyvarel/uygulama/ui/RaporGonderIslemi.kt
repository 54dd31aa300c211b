package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

/**
 * Sends a user-initiated report and shows the returned report code, or an error text when sending failed.
 */
class RaporGonderIslemi(
    val appState: UygulamaDurumu,
    val raporKodu: MutableState<String?>,
    val gonderiliyor: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Suspends until sending finishes. A null code means the report was not delivered.
        val kod = appState.raporGonder("kullanıcı bildirimi", "")
        raporKodu.value = kod ?: "gönderilemedi, internetini kontrol et"
        // Cleared after both the success path and the null path.
        gonderiliyor.value = false
    }
}
