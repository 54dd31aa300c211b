/*
 * Supplies a coroutine block that loads films and then series.
 */
package com.cyvarel.uygulama.ui

import kotlinx.coroutines.CoroutineScope

/**
 * dizileriYukle starts only after filmleriYukle returns.
 */
fun mobilListemYukle(ic: IcerikDurumu): suspend CoroutineScope.() -> Unit = {
    ic.filmleriYukle(false)
    ic.dizileriYukle(false)
}
