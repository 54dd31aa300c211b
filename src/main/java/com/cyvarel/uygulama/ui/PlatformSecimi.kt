/*
 * Click action that copies the chosen PlatformSayisi's ad into the filter's platform field. Both
 * tur branches perform the same assignment, so tur does not affect the result.
 */
package com.cyvarel.uygulama.ui

/** Seçilen platformun adını filtreye yazar. */
class PlatformSecimi(
    val filtre: FiltreDurumu,
    val platform: PlatformSayisi,
    val tur: Int,
) : () -> Unit {

    override fun invoke() {
        when (tur) {
            0 -> {
                val sayisi = platform
                filtre.platform = sayisi.ad
                return Unit
            }
            else -> {
                val sayisi = platform
                filtre.platform = sayisi.ad
                return Unit
            }
        }
    }
}
