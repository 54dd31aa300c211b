/*
 * Maps a content action on the captured icerik to durumu by classId: ids 2 and 4 call oynat, 3 and
 * 5 call durumu.icerikAc, and 0, 1 and every other id call listeDegistir.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Icerik

class IcerikEylemi(
    val durumu: com.cyvarel.uygulama.ui.UygulamaDurumu,
    val icerik: com.cyvarel.uygulama.veri.Icerik,
    val classId: Int) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                listeDegistir(durumu, icerik)
            }
            1 -> {
                listeDegistir(durumu, icerik)
            }
            2 -> {
                oynat(durumu, icerik)
            }
            3 -> {
                durumu.icerikAc(icerik)
            }
            4 -> {
                oynat(durumu, icerik)
            }
            5 -> {
                durumu.icerikAc(icerik)
            }
            else -> {
                // Reached for negative ids and for ids from 6 upward.
                listeDegistir(durumu, icerik)
            }
        }
    }
}
