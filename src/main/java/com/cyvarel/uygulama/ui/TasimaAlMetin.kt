package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Tasima

// Cozulmus metni doner; cozulemezse hata firlatmaz, null.
fun tasimaAlMetin(kod: String, tuz: String, veri: String): String? =
    runCatching { Tasima.coz(kod, tuz, veri) }.getOrNull()
