package com.cyvarel.uygulama.ui

import androidx.compose.ui.focus.FocusRequester

/** TV: D-pad için seçili ayar bölümünün menü satırına odak; odak alınamazsa hata yutulur. */
internal suspend fun tvAyarlarOdakAl(odakAl: Boolean, menu: Map<AyarBolumu, FocusRequester>, u: UygulamaDurumu) {
    if (!odakAl) return
    runCatching {
        // getValue throws when ayarBolumu has no requester; runCatching swallows that.
        menu.getValue(u.ayarBolumu).requestFocus()
    }
}
