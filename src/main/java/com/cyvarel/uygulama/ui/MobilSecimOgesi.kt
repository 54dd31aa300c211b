/*
 * Renders one item of a lazy list in one of four forms, chosen by classId. Mode 0 is a category
 * chip for CanliDurum, 1 an announcement row for Kutuphane, 2 a platform box for FiltreDurumu, and
 * any other value a category chip for KatalogDurumu. items and durum are untyped, so each branch
 * casts them to the types its mode expects; a mismatch throws ClassCastException. Every branch
 * works out the change bits and skips when allowed. Otherwise it opens a group, remembers a click
 * action keyed on its inputs, calls the item composable and closes the group.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cyvarel.uygulama.veri.Duyuru


class MobilSecimOgesi(

    private val items: List<Any?>,

    private val durum: Any?,

    private val classId: Int

) : Function4<Any?, Comparable<*>, Any?, Any?, Unit> {

    /**
     * The arguments arrive untyped: o is the item scope, comparable the index, o1 the composer and
     * o2 the change flags, and each branch casts them back.
     */
    override fun invoke(

        o: Any?,

        comparable: Comparable<*>,

        o1: Any?,

        o2: Any?

    ) {

        when (classId) {

            0 -> {

                val lazyItem = o as LazyItemScopeImpl

                val index = (comparable as Number).toInt()

                val composer = o1 as ComposerImpl

                val flags = (o2 as Number).toInt()

                // Same skip test in every branch: unknown lazyItem bits become 4 or 2, unknown
                // index bits 32 or 16, and the body is skipped only when the masked value is 146.
                val i = if ((flags and 6) == 0) {

                    (if (composer.changed(lazyItem)) 4 else 2) or flags

                } else flags

                val mask = if ((flags and 48) == 0) {

                    i or (if (composer.changed(index)) 32 else 16)

                } else i

                if ((mask and 147) == 146 && composer.skipping) {

                    composer.skipToGroupEnd()

                } else {

                    // In this mode items must hold Kategori objects.
                    val kategori = items[index] as com.cyvarel.uygulama.veri.Kategori

                    composer.startReplaceGroup(853291998)

                    val ad = kategori.ad

                    val durum =

                        durum as com.cyvarel.uygulama.ui.CanliDurum

                    // The chip shows as selected when the live state's seciliKategori equals this
                    // category's id.
                    val areEqual =

                        durum.seciliKategori == kategori.id

                    // Height is given as a raw Float that secimCipiHam turns into dp; the
                    // catalogue branch passes 0f instead.
                    val f = 36f

                    composer.startReplaceGroup(858811556)

                    val z =

                        composer.changedInstance(

                            durum

                        ) or composer.changed(kategori)

                    var o3 = composer.rememberedValue()

                    // Rebuilt when the CanliDurum instance or the kategori changes; what gets
                    // stored is the invoke reference of a KategoriSecimi built with classId 1.
                    if (z || o3 == Composer.Empty) {

                        o3 =

                            KategoriSecimi(

                                durum,

                                kategori,

                                1

                            )::invoke

                        composer.updateRememberedValue(o3)

                    }

                    val function = o3 as Function0<Unit>

                    composer.end(false)

                    secimCipiHam(
                        ad,

                        areEqual,

                        null,

                        f,

                        null,

                        function,

                        composer,

                        3072,

                        20
                    )

                    // Every startReplaceGroup in this branch has a matching end(false), which
                    // leaves the composer balanced for the next item.
                    composer.end(false)

                }

                Unit

            }

            1 -> {

                val lazyItem = o as LazyItemScopeImpl

                val index = (comparable as Number).toInt()

                val composer = o1 as ComposerImpl

                val flags = (o2 as Number).toInt()

                val i = if ((flags and 6) == 0) {

                    (if (composer.changed(lazyItem)) 4 else 2) or flags

                } else flags

                val mask = if ((flags and 48) == 0) {

                    i or (if (composer.changed(index)) 32 else 16)

                } else i

                if ((mask and 147) == 146 && composer.skipping) {

                    composer.skipToGroupEnd()

                } else {

                    // Here items must hold Duyuru objects, and durum must be a Kutuphane.
                    val duyuru =

                        (items).get(index) as Duyuru

                    // Two nested groups are opened: the outer one for the row and the inner one
                    // for the remembered action, and each is closed separately below.
                    composer.startReplaceGroup(803767806)

                    composer.startReplaceGroup(-666807985)

                    val kutuphane =

                        durum as com.cyvarel.uygulama.veri.Kutuphane

                    val z =

                        composer.changedInstance(

                            kutuphane

                        ) or composer.changed(duyuru)

                    var o3 = composer.rememberedValue()

                    if (z || o3 == Composer.Empty) {

                        // The tap action is a CanliSatirEylemi in mode 2 over this Kutuphane and
                        // Duyuru, kept until either of them changes.
                        o3 =

                            CanliSatirEylemi(

                                kutuphane,

                                2,

                                duyuru
                            )

                        composer.updateRememberedValue(o3)

                    }

                    val function = o3 as Function0<Unit>

                    composer.end(false)

                    // The row is always drawn with yeni set to true.
                    duyuruSatiriHam(

                        duyuru,

                        true,

                        function,

                        composer,

                        48
                    )

                    // Closes the outer row group opened for this announcement.
                    composer.end(false)

                }

                Unit

            }

            2 -> {

                val lazyItem = o as LazyItemScopeImpl

                val index = (comparable as Number).toInt()

                val composer = o1 as ComposerImpl

                val flags = (o2 as Number).toInt()

                val i = if ((flags and 6) == 0) {

                    (if (composer.changed(lazyItem)) 4 else 2) or flags

                } else flags

                val mask = if ((flags and 48) == 0) {

                    i or (if (composer.changed(index)) 32 else 16)

                } else i

                if ((mask and 147) == 146 && composer.skipping) {

                    composer.skipToGroupEnd()

                } else {

                    val sayisi =

                        items[index] as PlatformSayisi

                    composer.startReplaceGroup(199331284)

                    val ad = sayisi.ad

                    // A null platform name stands for the all-platforms entry and is labelled
                    // "Tümü".
                    val s = ad ?: "Tümü"

                    val durumu =

                        durum as FiltreDurumu

                    // The comparison uses the raw ad, so an entry with a null ad is selected when
                    // the filter's platform is also null.
                    val areEqual =

                        durumu.platform == sayisi.ad

                    val companion =

                        Modifier.Companion

                    composer.startReplaceGroup(1807547498)

                    // changed compares by equality, unlike changedInstance in modes 0 and 1, so an
                    // equal but new FiltreDurumu keeps the cached action.
                    val z =

                        composer.changed(durumu) or composer.changed(sayisi)

                    var o3 = composer.rememberedValue()

                    if (z || o3 == Composer.Empty) {

                        o3 =

                            PlatformSecimTiklamasi(

                                durumu,

                                sayisi,

                                0

                            )

                        composer.updateRememberedValue(o3)

                    }

                    val function = o3 as Function0<Unit>

                    composer.end(false)

                    // platformKutusuHam takes its arguments in its own order and reorders them
                    // into name, count, selected, modifier and click for PlatformKutusu.
                    platformKutusuHam(

                        sayisi.adet,

                        3072,

                        composer,

                        companion,

                        s,

                        function,

                        areEqual
                    )

                    // Closes the platform item group; the click group was already ended before the
                    // box was drawn.
                    composer.end(false)

                }

                Unit

            }

            else -> {

                val lazyItem = o as LazyItemScopeImpl

                val index = (comparable as Number).toInt()

                val composer = o1 as ComposerImpl

                val flags = (o2 as Number).toInt()

                val i = if ((flags and 6) == 0) {

                    (if (composer.changed(lazyItem)) 4 else 2) or flags

                } else flags

                val mask = if ((flags and 48) == 0) {

                    i or (if (composer.changed(index)) 32 else 16)

                } else i

                if ((mask and 147) == 146 && composer.skipping) {

                    composer.skipToGroupEnd()

                } else {

                    // In catalogue mode, items must hold Kategori objects and durum must be a
                    // KatalogDurumu.
                    val kategori = items[index] as com.cyvarel.uygulama.veri.Kategori

                    composer.startReplaceGroup(1174987348)

                    val ad = kategori.ad

                    val katalog =

                        durum as KatalogDurumu

                    // The chip is selected when the catalogue's chosen category id equals this one.
                    val areEqual =

                        katalog.kategoriId == kategori.id

                    composer.startReplaceGroup(1561924587)

                    val z =

                        composer.changed(katalog) or composer.changed(kategori)

                    var o3 = composer.rememberedValue()

                    // The click lambda is rebuilt only when the catalogue state or kategori changes, or on
                    // first composition.
                    if (z || o3 == Composer.Empty) {

                        // The action is a CanliSatirEylemi in mode 5 that captures the catalogue
                        // state and this kategori.
                        o3 =

                            CanliSatirEylemi(

                                katalog,

                                5,

                                kategori
                            )

                        composer.updateRememberedValue(o3)

                    }

                    val function = o3 as Function0<Unit>

                    composer.end(false)

                    secimCipiHam(
                        ad,

                        areEqual,

                        null,

                        0.0f,

                        null,

                        function,

                        composer,

                        0,

                        28
                    )

                    // Closes the item group; the inner click group was already closed above.
                    composer.end(false)

                }

                Unit

            }

        }

    }

}

/** SecimCipi'yi composer ve değişim bayraklarıyla çağırır; yükseklik ham Float (dp) gelir. */
private fun secimCipiHam(
    ad: String, secili: Boolean, modifier: Modifier?, yukseklik: Float, odaklaninca: (() -> Unit)?, onClick: () -> Unit,
    composer: Composer, changed: Int, varsayilan: Int,
) = SecimCipi(ad, secili, modifier, yukseklik.dp, odaklaninca, onClick, composer, changed, varsayilan)

/** DuyuruSatiri'yi composer ve değişim bayraklarıyla çağırır; dokunma duyuruyu okundu sayar. */
private fun duyuruSatiriHam(duyuru: Duyuru, yeni: Boolean, tikla: () -> Unit, composer: Composer, changed: Int) =
    composer.call(changed) { DuyuruSatiri(duyuru, yeni, tikla) }

/** PlatformKutusu'nu composer ve değişim bayraklarıyla, bu bağımsız değişken sırasıyla çağırır. */
private fun platformKutusuHam(adet: Int, changed: Int, composer: Composer, modifier: Modifier, ad: String, tikla: () -> Unit, secili: Boolean) =
    composer.call(changed) { PlatformKutusu(ad, adet, secili, modifier, tikla) }
