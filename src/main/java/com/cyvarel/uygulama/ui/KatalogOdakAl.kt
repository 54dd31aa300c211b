package com.cyvarel.uygulama.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

// odakAl ise ilk kutuya odak ister; isteğin başarısız olması yok sayılır.
class KatalogOdakAl(
    @JvmField val odakAl: Boolean,
    @JvmField val ilkKutu: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (odakAl) {
            // Any throwable from requestFocus is swallowed, so the effect just ends without focus
            // moving.
            try {
                ilkKutu.requestFocus()
            } catch (ignored: Throwable) {
                Unit
            }
        }
    }
}
