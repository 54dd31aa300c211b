/*
 * Calls one TV screen composable again, chosen by tur: 0 TvPlatformlar, 1 TvAnaSayfa, 2 TvAyarlar,
 * and any other value KodKutulari. kaynak is cast to UygulamaDurumu for tur 0 to 2 and to String
 * otherwise, so a mismatched kaynak throws ClassCastException when invoke runs.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl

/** TV ekranları ve kod kutuları için yeniden oluşturma lambdası. */
class TvEkranYenidenCizim(
    val kaynak: Any?,
    val acik: Boolean,
    val degisim: Int,
    // Çalışacak gövdeyi seçer: 0 platformlar, 1 ana sayfa, 2 ayarlar, diğerleri kod kutuları
    val tur: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The composer cast runs before the branch, so every tur needs a ComposerImpl.
        val impl = composer as ComposerImpl
        when (tur) {
            0 -> {
                // Each branch sets the low bit of degisim before calling updateChangedFlags, so 0
                // becomes 1 and 6 becomes 7.
                val guncelBayraklar = AnchoredGroupPath.updateChangedFlags(degisim or 1)
                KatalogDerleme.TvPlatformlar(kaynak as UygulamaDurumu, acik, impl, guncelBayraklar)
            }
            1 -> {
                val guncelBayraklar = AnchoredGroupPath.updateChangedFlags(degisim or 1)
                KatalogDerleme.TvAnaSayfa(kaynak as UygulamaDurumu, acik, impl, guncelBayraklar)
            }
            2 -> {
                val guncelBayraklar = AnchoredGroupPath.updateChangedFlags(degisim or 1)
                KatalogDerleme.TvAyarlar(kaynak as UygulamaDurumu, acik, impl, guncelBayraklar)
            }
            else -> {
                val guncelBayraklar = AnchoredGroupPath.updateChangedFlags(degisim or 1)
                KatalogDerleme.KodKutulari(kaynak as String, acik, impl, guncelBayraklar)
            }
        }
        return Unit
    }
}
