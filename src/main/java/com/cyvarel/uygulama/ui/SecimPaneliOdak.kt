package com.cyvarel.uygulama.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

// İlk öğeye odak istenir; istek başarısız olursa hata yutulur.
internal suspend fun CoroutineScope.secimPaneliOdak(ilk: FocusRequester) {
    // requestFocus throws if the requester is not attached to any node; runCatching drops that
    // failure.
    runCatching { ilk.requestFocus() }
}
