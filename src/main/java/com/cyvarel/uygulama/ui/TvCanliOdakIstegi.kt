package com.cyvarel.uygulama.ui

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import com.cyvarel.uygulama.veri.Kanal

internal class TvCanliOdakIstegi(
    private val gorunenler: List<Kanal>,
    private val odakAl: Boolean,
    private val durum: CanliDurum,
    private val hedef: FocusRequester,
) {
    suspend fun calistir() {
        // Hedef kanal görünen listede yoksa ya da odak istenmiyorsa bir şey yapma.
        val i = gorunenler.indexOfFirst { it.akisId == durum.hedefAkisId }
        if (i >= 0 && odakAl) {
            // Scroll first so the target row is laid out before focus is requested.
            durum.liste.scrollToItem(i)
            withFrameNanos { } // bir kare bekle → yerleşim tamamlansın
            // Any exception from requestFocus is swallowed, so this coroutine never fails on a
            // focus request.
            try { hedef.requestFocus() } catch (_: Throwable) {}
        }
    }
}
