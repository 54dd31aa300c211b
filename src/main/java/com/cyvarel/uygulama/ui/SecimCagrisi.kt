/*
 * Binds one fixed string to a selection callback so it can be used as a no-argument click action.
 */
package com.cyvarel.uygulama.ui

private class SecimCagrisi(
    private val sec: (String) -> Unit,
    private val deger: String,
) : () -> Unit {
    override operator fun invoke() = sec(deger)
}
