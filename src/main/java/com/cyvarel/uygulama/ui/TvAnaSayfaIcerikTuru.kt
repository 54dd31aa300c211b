/*
 * Gives the content type for each list index; the element is read, but the result is always null.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList

// Liste öğelerinin içerik türü: öğeyi okur, tür olarak her zaman null döner.
internal class TvAnaSayfaIcerikTuru(
    @JvmField val items: AbstractPersistentList<*>,
    @JvmField val tur: Int
) : Function1<Int, Any?> {

    /**
     * items[index] still throws for an index out of range, even though its value is dropped.
     */
    override fun invoke(index: Int): Any? {
        when (tur) {
            0 -> {
                items[index]
                return null
            }
            1 -> {
                items[index]
                return null
            }
            else -> {
                items[index]
                return null
            }
        }
    }
}
