package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

// Seçim paneli kapalıyken bir çip paneli açmış olarak kaldıysa, bir kare bekleyip odağı o çipe verir.
class KatalogCipOdak(
    @JvmField val acik: MutableState<AcikSecim?>,
    @JvmField val acanCip: MutableState<String?>,
    @JvmField val cipOdak: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Nothing happens while a selection panel is still open or when no chip opened one.
        if (acik.value != null || acanCip.value == null) {
            return
        }
        // Çip yeniden çizilene kadar bir kare beklenir.
        withFrameNanos { }
        // A failed focus request is ignored and focus stays where it was.
        try {
            cipOdak.requestFocus()
        } catch (ignored: Throwable) {
            Unit
        }
    }
}
