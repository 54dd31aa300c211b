package com.cyvarel.uygulama.ui

private class SecimCagirLambda(
    private val sec: (String) -> Unit,
    private val deger: String,
) : () -> Unit {
    /**
     * Binds deger so that a no-argument click handler can call sec.
     */
    override operator fun invoke() = sec(deger)
}
