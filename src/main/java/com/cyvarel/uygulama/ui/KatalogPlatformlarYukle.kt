/*
 * Calls filmleriYukle and then dizileriYukle on ic, both with false, and the second starts only
 * after the first returns.
 */
package com.cyvarel.uygulama.ui

import kotlinx.coroutines.CoroutineScope

// Film ve dizi listelerinin yüklenmesini başlatır.
class KatalogPlatformlarYukle(
    @JvmField val ic: IcerikDurumu,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        ic.filmleriYukle(false)
        ic.dizileriYukle(false)
    }
}
