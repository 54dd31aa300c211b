/*
 * A callback bound to one FiltreDurumu that applies a chosen option string to the filter field
 * picked by kind, either toggling the field or overwriting it.
 */
package com.cyvarel.uygulama.ui

class FiltreSecimLambda(
    private val kind: kotlin.Int,
    private val durumu: FiltreDurumu,
) : (String?) -> Unit {
    override operator fun invoke(secim: String?) {
        when (kind) {
            // Picking the platform already set clears it; any other value replaces it.
            0 -> durumu.platform = if (durumu.platform == secim) null else secim
            // Toggles membership: if the genre was present, remove takes it out, otherwise it is
            // added; a null option throws here.
            1 -> if (!durumu.turler.remove(secim!!)) durumu.turler.add(secim)
            // "7+" becomes 7, while null or text that is not a number gives 0.
            2 -> durumu.minPuan = secim?.removeSuffix("+")?.toIntOrNull() ?: 0
            // Options listed in SES_SECENEKLERI toggle audio, and every other option toggles
            // quality.
            3 -> if (secim in SES_SECENEKLERI) {
                durumu.ses = if (durumu.ses == secim) null else secim
            } else {
                durumu.kalite = if (durumu.kalite == secim) null else secim
            }
            4 -> {
                // Throws if no content type has a matching ad.
                durumu.tur = IcerikTuru.entries.first { it.ad == secim }
            }
            5 -> {
                durumu.turler.clear()
                if (secim != null) durumu.turler.add(secim)
            }
            6 -> durumu.minPuan = secim?.removeSuffix("+")?.toIntOrNull() ?: 0
            7 -> {
                durumu.yilAlt = secim?.toIntOrNull()
                durumu.yilUst = secim?.toIntOrNull()
            }
            8 -> durumu.ses = secim
            9 -> durumu.kalite = secim
            else -> durumu.siralama = Siralama.entries.firstOrNull { it.ad == secim } ?: Siralama.POPULER
        }
    }
}
