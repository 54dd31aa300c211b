/*
 * Opens the selection panel for one catalog filter chip. Depending on classId, it records the
 * chip's tag in acanCip and then puts into acik an AcikSecim with a title, the options, the
 * current choice and a FiltreSecimLambda on the same FiltreDurumu. Any classId outside 0 to 2
 * opens the sort panel.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.MutableState

// Filtre çipine basılınca çipi açık olarak işaretler ve seçim panelini hazırlar.
class KatalogAcikSecimLambda(
    @JvmField val f: FiltreDurumu,
    @JvmField val acanCip: MutableState<String?>,
    @JvmField val acik: MutableState<AcikSecim?>,
    @JvmField val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                acanCip.value = "puan"
                // A minimum score of 7 becomes "7+" and marks that option; 0 gives null, so
                // nothing is marked.
                acik.value = AcikSecim(
                    "En az puan",
                    listOf("6+", "7+", "8+"),
                    if (f.minPuan > 0) "${f.minPuan}+" else null,
                    FiltreSecimLambda(6, f),
                )
            }

            1 -> {
                acanCip.value = "ses"
                acik.value = AcikSecim(
                    "Ses ve altyazı",
                    SES_SECENEKLERI,
                    f.ses,
                    FiltreSecimLambda(8, f),
                )
            }

            2 -> {
                acanCip.value = "kalite"
                acik.value = AcikSecim(
                    "Kalite",
                    KALITE_SECENEKLERI,
                    f.kalite,
                    FiltreSecimLambda(9, f),
                )
            }

            else -> {
                acanCip.value = "sirala"
                val adlar: List<String> = Siralama.entries.map { it.ad }
                val ad: String = f.siralama.ad
                val secildi = FiltreSecimLambda(10, f)
                acik.value = AcikSecim("Sırala", adlar, ad, secildi)
            }
        }
    }
}
