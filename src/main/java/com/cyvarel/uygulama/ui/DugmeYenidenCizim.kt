/*
 * Holds the arguments of one button-like composable and calls it again with a composer, choosing
 * the body by tur: 0 calls KatalogDerleme.PlatformKutusu, 1 AyarCipi, and anything else RakamTusu.
 * Callers never pass tur; each public constructor fixes it. The second invoke argument is not
 * read, and the stored flags are used instead.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

/** Platform kutusu, ayar çipi ve rakam tuşu için yeniden oluşturma lambdası. */
class DugmeYenidenCizim private constructor(
    // Çalışacak gövdeyi seçer: 0 platform kutusu, 1 ayar çipi, diğerleri rakam tuşu
    val tur: Int,
    val metin: String,
    val sayi: Int,
    val secili: Boolean,
    val modifier: Modifier,
    val tiklama: Function0<*>,
    val bayraklar: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Only the parameter order tells the three constructors apart. String, Int, Boolean, Modifier
     * picks tur 0; String, Modifier, Boolean picks 2; String, Boolean, Modifier picks 1.
     * Reordering the arguments therefore silently changes which button is drawn.
     */
    constructor(
        metin: String, sayi: Int, secili: Boolean, modifier: Modifier,
        tiklama: Function0<*>, bayraklar: Int,
    ) : this(0, metin, sayi, secili, modifier, tiklama, bayraklar)

    constructor(
        metin: String, modifier: Modifier, secili: Boolean, tiklama: Function0<*>,
        sayi: Int, bayraklar: Int,
    ) : this(2, metin, sayi, secili, modifier, tiklama, bayraklar)

    constructor(
        metin: String, secili: Boolean, modifier: Modifier, tiklama: Function0<*>,
        sayi: Int, bayraklar: Int,
    ) : this(1, metin, sayi, secili, modifier, tiklama, bayraklar)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (tur) {
            0 -> {
                val impl = composer as ComposerImpl
                // In tur 0, bayraklar is the value that gets its low bit set and goes through
                // updateChangedFlags, while sayi is passed on unchanged.
                val guncelBayraklar = AnchoredGroupPath.updateChangedFlags(bayraklar or 1)
                KatalogDerleme.PlatformKutusu(sayi, guncelBayraklar, impl, modifier, metin, tiklama, secili)
            }
            1 -> {
                val impl = composer as ComposerImpl
                // Tur 1 and 2 swap those roles: sayi is or-ed with 1 and updated, and bayraklar is
                // passed raw as the second argument. For sayi 6, the value handed on is
                // updateChangedFlags(7).
                val guncelBayraklar = AnchoredGroupPath.updateChangedFlags(sayi or 1)
                KatalogDerleme.AyarCipi(guncelBayraklar, bayraklar, impl, modifier, metin, tiklama, secili)
            }
            else -> {
                val impl = composer as ComposerImpl
                val guncelBayraklar = AnchoredGroupPath.updateChangedFlags(sayi or 1)
                KatalogDerleme.RakamTusu(guncelBayraklar, bayraklar, impl, modifier, metin, tiklama, secili)
            }
        }
        return Unit
    }
}
