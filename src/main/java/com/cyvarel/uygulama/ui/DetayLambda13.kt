package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Icerik
import okio.Okio

/**
 * Ids 0, 1 and any unknown id call listeDegistir. Ids 2 and 4 call oynat. Ids 3 and 5 open the
 * content through icerikAc.
 */
class DetayLambda13(
    val durumu: com.cyvarel.uygulama.ui.UygulamaDurumu,
    val icerik: com.cyvarel.uygulama.veri.Icerik,
    val classId: Int) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                Okio.listeDegistir(durumu, icerik)
            }
            1 -> {
                Okio.listeDegistir(durumu, icerik)
            }
            2 -> {
                Okio.oynat(durumu, icerik)
            }
            3 -> {
                durumu.icerikAc(icerik)
            }
            4 -> {
                Okio.oynat(durumu, icerik)
            }
            5 -> {
                durumu.icerikAc(icerik)
            }
            else -> {
                Okio.listeDegistir(durumu, icerik)
            }
        }
    }
}
