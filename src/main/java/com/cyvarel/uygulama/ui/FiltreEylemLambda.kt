/*
 * A no-argument action bound to one FiltreDurumu; its kind decides whether the filters are reset
 * or the sort order moves on to the next entry.
 */
package com.cyvarel.uygulama.ui

internal class FiltreEylemLambda(
    private val kind: kotlin.Int,
    private val durumu: FiltreDurumu,
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            // The reset clears genres, both year bounds, the minimum score, audio and quality;
            // platform, content type and sort order are kept.
            0 -> {
                durumu.turler.clear()
                durumu.yilAlt = null
                durumu.yilUst = null
                durumu.minPuan = 0
                durumu.ses = null
                durumu.kalite = null
            }
            // With n sort entries, the last ordinal n-1 becomes (n-1+1)%n = 0, so the order wraps
            // back to the first entry.
            1 -> durumu.siralama = Siralama.entries[(durumu.siralama.ordinal + 1) % Siralama.entries.size]
            else -> {
                durumu.turler.clear()
                durumu.yilAlt = null
                durumu.yilUst = null
                durumu.minPuan = 0
                durumu.ses = null
                durumu.kalite = null
            }
        }
    }
}
