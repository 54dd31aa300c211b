/*
 * Runs a number-entry countdown: it requests streams for the matched channel and each following
 * candidate, then fills sure from 0.025 to 1.0 over about two seconds before calling tamamla.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import com.cyvarel.uygulama.veri.Kanal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TvNumaraGirisiSayaci(
    private val eslesen: Kanal?,
    private val devamlar: List<Kanal>,
    private val tamamla: () -> Unit,
    private val durum: CanliDurum?,
    private val sure: MutableState<Float>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (eslesen != null && durum != null) {
            durum.akisIste(eslesen.akisId)
        }
        for (k in devamlar) {
            if (durum != null) {
                durum.akisIste(k.akisId)
            }
        }
        // 40 steps of 50 ms fill the progress before the entry is confirmed
        for (i in 0 until 40) {
            // Cancelling the coroutine during a delay stops the countdown before tamamla runs.
            delay(50L)
            sure.value = (i + 1) / 40.0f
        }
        tamamla()
    }
}
