/*
 * While a code exists, counts a 600-second lifetime down once per second, then clears the code at
 * zero.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

suspend fun TasimaIcerigiGeriSayim(kod: MutableState<String?>, kalan: MutableIntState) {
    if (kod.value == null) return
    kalan.intValue = 600
    while (kalan.intValue > 0) { delay(1000); kalan.intValue-- }
    kod.value = null
}
