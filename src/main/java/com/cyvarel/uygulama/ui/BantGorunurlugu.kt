package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import com.cyvarel.uygulama.veri.Kanal
import kotlinx.coroutines.delay

// Canli akisi iste, kanal gosterge bandini goster ve 4 sn sonra gizle.
internal suspend fun bantGorunurlugu(durumu: UygulamaDurumu, kanal: Kanal, bantGorunur: MutableState<Boolean>) {
    durumu.canli?.akisIste(kanal.akisId)
    bantGorunur.value = true
    // If the coroutine is cancelled during this wait, the band stays visible.
    delay(4000)
    bantGorunur.value = false
}
