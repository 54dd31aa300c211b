/*
 * A no-argument action on catalog state chosen by classId: 0 steps the sort order to the next
 * Siralama entry, wrapping around, and any other value clears the category filter.
 */
package com.cyvarel.uygulama.ui


internal class KatalogSiralamaAksiyonu(
    private val classId: Int,
    val state: KatalogDurumu
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Unit {
        when (classId) {
            0 -> {
                val siralamalar = Siralama.entries
                val v = state.siralama.ordinal
                // With three entries, ordinal 2 gives (2 + 1) % 3 = 0, back to the first.
                val i = (v + 1) % siralamalar.size
                state.siralama = siralamalar[i]
                return Unit
            }
            else -> {
                state.kategoriId = null
                return Unit
            }
        }
    }
}
