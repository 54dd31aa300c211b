/*
 * Fetches film details and writes them into two caller-owned states; other content kinds leave
 * both untouched.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState
import com.cyvarel.uygulama.veri.Film
import com.cyvarel.uygulama.veri.Icerik

/** Seçilen içerik bir filmse arka planını (varsa) ve özetini yükler. */
internal suspend fun vitrinDetayiYukle(
    icerik: Icerik?,
    u: UygulamaDurumu,
    arka: MutableState<String?>,
    ozet: MutableState<String?>,
) {
    if (icerik !is Film) return
    val detay = u.icerik.filmDetayi(icerik)
    if (detay != null) {
        // A missing background keeps the earlier image, while the summary is assigned as is.
        detay.arkaPlan?.let { arka.value = it }
        ozet.value = detay.ozet
    }
}
