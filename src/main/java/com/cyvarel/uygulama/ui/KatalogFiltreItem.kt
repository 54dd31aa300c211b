/*
 * Draws the chips in the catalog filter row. The class is a LazyItemScope item body whose classId,
 * fixed by the constructor used, draws either the genre chip or the year chip. The top-level
 * function draws the score, audio, quality and sort chips and hands each click to
 * KatalogAcikSecimLambda. Every click sets acanCip to the chip's tag first and then sets acik to a
 * new AcikSecim.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

// Filtre satırındaki Tür (classId 0) ve Yıl (classId 1) çiplerinin içeriği.
class KatalogFiltreItem private constructor(
    @JvmField val classId: Int,
    @JvmField val f: FiltreDurumu,
    @JvmField val cipIsareti: Function1<String, Modifier>,
    @JvmField val ic: IcerikDurumu,
    @JvmField val acanCip: MutableState<String?>,
    @JvmField val acik: MutableState<AcikSecim?>,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Taking FiltreDurumu first selects classId 0, the genre chip.
     */
    constructor(
        f: FiltreDurumu,
        cipIsareti: Function1<String, Modifier>,
        ic: IcerikDurumu,
        acanCip: MutableState<String?>,
        acik: MutableState<AcikSecim?>,
    ) : this(0, f, cipIsareti, ic, acanCip, acik)

    /**
     * Taking IcerikDurumu first selects classId 1, the year chip, so swapping the first two
     * arguments switches which chip is drawn.
     */
    constructor(
        ic: IcerikDurumu,
        f: FiltreDurumu,
        cipIsareti: Function1<String, Modifier>,
        acanCip: MutableState<String?>,
        acik: MutableState<AcikSecim?>,
    ) : this(1, f, cipIsareti, ic, acanCip, acik)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // The body is skipped only when the caller's flags show no change and the composer allows
        // skipping.
        if ((p3 and 17) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            when (classId) {
                0 -> {
                    val tur: String? = f.turler.firstOrNull()
                    val modifier: Modifier = cipIsareti("tur")
                    p2.startReplaceGroup(962201966)
                    // The genre handler is rebuilt when ic is a different instance or f counts as
                    // changed; otherwise the remembered lambda is reused.
                    val degisti: Boolean = p2.changedInstance(ic) or p2.changed(f)
                    var onClick: Any? = p2.rememberedValue()
                    if (degisti || onClick === Composer.Empty) {
                        // Genre names and the first genre are read at click time, while the chip
                        // label uses tur, which is read during composition.
                        onClick = { acanCip.value = "tur"; acik.value = AcikSecim("Tür", ic.turAdlari(), f.turler.firstOrNull(), FiltreSecimLambda(5, f)) }
                        p2.updateRememberedValue(onClick)
                    }
                    val function: Function0<Unit> = onClick as Function0<Unit>
                    p2.endReplaceGroup()
                    p2.call(6) { FiltreCipi("Tür", tur, modifier, false, function) }
                }

                else -> {
                    val filmler = ic.filmler
                    val diziler = ic.diziler
                    p2.startReplaceGroup(962233062)
                    // Years are recomputed only when the film or series list changes, not on every
                    // recomposition.
                    val listeDegisti: Boolean = p2.changed(filmler) or p2.changed(diziler)
                    var yillar: Any? = p2.rememberedValue()
                    if (listeDegisti || yillar === Composer.Empty) {
                        // Film ve dizilerin yıllarından tekrarsız, sıralı seçenek listesi.
                        val yilListesi = ArrayList<Int>()
                        // Films come first, then series, and items without a year are skipped. For
                        // example, film years 2020 and 2018 plus series years 2020 and null give
                        // [2018, 2020], then ["2018", "2020"]. Sorting happens on Ints, so the
                        // order is numeric.
                        for (icerik in ic.filmler + ic.diziler) {
                            val yil: Int? = icerik.yil
                            if (yil != null) {
                                yilListesi.add(yil)
                            }
                        }
                        yillar = yilListesi.distinct().sorted().map { it.toString() }
                        p2.updateRememberedValue(yillar)
                    }
                    val secenekler: List<String> = yillar as List<String>
                    p2.endReplaceGroup()
                    val yilAlt: Int? = f.yilAlt
                    val secili: String? = yilAlt?.toString()
                    val modifier: Modifier = cipIsareti("yil")
                    p2.startReplaceGroup(962240428)
                    // The year handler captures secenekler, so it is rebuilt when that list
                    // instance changes as well as when f changes.
                    val degisti: Boolean = p2.changedInstance(secenekler) or p2.changed(f)
                    var onClick: Any? = p2.rememberedValue()
                    if (degisti || onClick === Composer.Empty) {
                        onClick = { acanCip.value = "yil"; acik.value = AcikSecim("Yıl", secenekler, f.yilAlt?.toString(), FiltreSecimLambda(7, f)) }
                        p2.updateRememberedValue(onClick)
                    }
                    val function: Function0<Unit> = onClick as Function0<Unit>
                    p2.endReplaceGroup()
                    p2.call(6) { FiltreCipi("Yıl", secili, modifier, false, function) }
                }
            }
        }
    }
}

// Filtre satırındaki tek bir çip; tıklanınca o çipin seçim penceresi açılır
@Composable
internal fun KatalogFiltreItem(
    cip: KatalogFiltreCipi,
    filtreDurumu: FiltreDurumu,
    cipIsareti: (String) -> Modifier,
    acanCip: MutableState<String?>,
    acik: MutableState<AcikSecim?>
) {
    // Each chip is mapped to its KatalogAcikSecimLambda classId one by one, not by ordinal, and
    // every click builds a new lambda instance.
    when (cip) {
        // A minimum of 8 shows as "8+"; 0 shows no value.
        KatalogFiltreCipi.PUAN -> FiltreCipi("Puan", filtreDurumu.minPuan.takeIf { it > 0 }?.let { "$it+" }, cipIsareti("puan")) { KatalogAcikSecimLambda(filtreDurumu, acanCip, acik, 0)() }
        KatalogFiltreCipi.SES -> FiltreCipi("Ses", filtreDurumu.ses, cipIsareti("ses")) { KatalogAcikSecimLambda(filtreDurumu, acanCip, acik, 1)() }
        KatalogFiltreCipi.KALITE -> FiltreCipi("Kalite", filtreDurumu.kalite, cipIsareti("kalite")) { KatalogAcikSecimLambda(filtreDurumu, acanCip, acik, 2)() }
        else -> FiltreCipi("Sırala", filtreDurumu.siralama.ad, cipIsareti("sirala"), true) { KatalogAcikSecimLambda(filtreDurumu, acanCip, acik, 3)() }
    }
}

/** Filtre satırındaki çipler; sıra, KatalogAcikSecimLambda türleriyle aynıdır. */
enum class KatalogFiltreCipi { PUAN, SES, KALITE, SIRALAMA }
