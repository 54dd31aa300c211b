package com.cyvarel.uygulama.ui

/**
 * A selection prompt: a title, the available options, the currently selected one,
 * and the callback that receives the chosen option.
 */
class AcikSecim(
    @JvmField val baslik: String?,
    @JvmField val secenekler: List<String>,
    @JvmField val secili: String?,
    @JvmField val sec: ((String) -> Unit)?
)
