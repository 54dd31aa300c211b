/*
 * A function object whose `invoke` behaviour is fixed by the `classId` given at construction. Each
 * branch casts `p` to the type it expects, so passing the wrong type throws `ClassCastException`.
 */
package com.cyvarel.uygulama.ui

import android.content.SharedPreferences
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Uygulama durumuna bağlı küçük geri çağırmaları `classId` değerine göre çalıştırır:
 * 0 ayarlar satırını kurar, 1 yazı ölçeğini kaydeder, diğerleri dispose sonucunu döndürür.
 */
internal class AnaSayfaLambda(private val durumu: UygulamaDurumu, private val classId: Int) : (Any?) -> Any {
    override operator fun invoke(p: Any?): Any {
        when (classId) {
            0 -> {
                val liste = p as LazyListScope
                // Adds four list items, composing `GenelIcerigiOgesi` with 1, 2, 3 and 4 in that
                // order.
                liste.item { GenelIcerigiOgesi(durumu, 1) }
                liste.item { GenelIcerigiOgesi(durumu, 2) }
                liste.item { GenelIcerigiOgesi(durumu, 3) }
                liste.item { GenelIcerigiOgesi(durumu, 4) }
                return Unit
            }

            1 -> {
                val yeniOlcek = p as Int
                val s = durumu.s
                s.yaziOlcegi = yeniOlcek
                // The scale is set in memory first, then written under the key "yazi" with
                // `apply`, which persists asynchronously.
                s.depo.ayarlar.edit().putInt("yazi", yeniOlcek).apply()
                return Unit
            }

            else -> {
                // Every other `classId` ignores `p` and just returns `Unit`.
                return Unit
            }
        }
    }
}
