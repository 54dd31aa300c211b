/*
 * Maps a row index to a lazy-list key by passing items[p1] to key. classId only changes how items
 * is read: for 9 and 10 it is cast to ArrayList, which throws ClassCastException for any other
 * List.
 */
package com.cyvarel.uygulama.ui

import kotlin.jvm.internal.Lambda

// Tembel listedeki bir sıranın anahtarını verir: sıradaki ögeyi key fonksiyonuna geçirir.
class KatalogItemsKeyLambda(
    @JvmField val classId: Int,
    @JvmField val items: List<*>,
    @JvmField val key: Function1<Any?, Any?>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return when (classId) {
            2 -> {
                val m: Any? = key.invoke(items[p1])
                m
            }

            9, 10 -> {
                val m: Any? = key.invoke((items as ArrayList<*>)[p1])
                m
            }

            else -> {
                val m: Any? = key.invoke(items[p1])
                m
            }
        }
    }
}
