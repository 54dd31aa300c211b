package com.cyvarel.uygulama.ui

import coil.util._Contexts

// Cozulmus metni doner; cozulemezse hata firlatmaz, null.
fun tasimaAlMetin(kod: String, tuz: String, veri: String): String? =
    runCatching { _Contexts.coz(kod, tuz, veri) }.getOrNull()
