/*
 * Packs two unrelated lambdas behind one set of untyped fields, chosen by tur. Mode 0 builds a
 * LazyGrid: it always emits a keyed header, then exactly one loading, error or empty-list item, or
 * one item per element of ogeler. Mode 1 is an effect body that builds an OynaticiDinleyici from
 * six state holders, attaches it to the ExoPlayer, and returns what OynaticiDisposeEffect builds
 * from that same player and listener. Each field is cast back to its mode's type only inside
 * invoke, so a field holding the wrong type fails there.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import androidx.media3.exoplayer.ExoPlayer

/**
 * Tür 0: TV kataloğu ızgara içeriği.
 * Tür 1: oynatıcı dinleyicisini bağlayan DisposableEffect gövdesi.
 */
class IzgaraVeDinleyiciLambda private constructor(
    val tur: Int,
    val yuklemeVeyaOynatici: Any?,
    val ogelerVeyaDurum: Any?,
    val dagiticiVeyaDurum: Any?,
    val listeVeyaSayac: Any?,
    val bayrak: Boolean,
    val icerikVeyaDurum: Any?,
    val seciliVeyaDurum: Any?,
    val odakVeyaSayac: Any?,
    val uygulamaDurumu: UygulamaDurumu,
) : (Any?) -> Any? {

    /**
     * This is the player constructor, and its argument order differs from the field order: sayac1
     * lands in listeVeyaSayac and durum2 in dagiticiVeyaDurum. Mode 1 of invoke reads them back by
     * the same mapping.
     */
    constructor(
        oynatici: ExoPlayer,
        durum1: MutableState<*>,
        sayac1: MutableIntState,
        durum2: MutableState<*>,
        durum3: MutableState<*>,
        durum4: MutableState<*>,
        sayac2: MutableIntState,
        bayrak: Boolean,
        uygulamaDurumu: UygulamaDurumu,
    ) : this(1, oynatici, durum1, durum2, sayac1, bayrak, durum3, durum4, sayac2, uygulamaDurumu)

    /**
     * This is the grid constructor: the fields receive the arguments in the order given, with tur
     * fixed at 0.
     */
    constructor(
        yukleme: Yukleme,
        ogeler: List<*>,
        dagitici: KatalogDurumu,
        liste: List<*>,
        bayrak: Boolean,
        icerikDurumu: IcerikDurumu,
        secili: Int?,
        odak: FocusRequester,
        uygulamaDurumu: UygulamaDurumu,
    ) : this(0, yukleme, ogeler, dagitici, liste, bayrak, icerikDurumu, secili, odak, uygulamaDurumu)

    override fun invoke(kapsam: Any?): Any? {
        when (tur) {
            0 -> {
                val content = kapsam as LazyGridIntervalContent
                val ustAralik = TamSatirAraligi(5)
                val dagitici = dagiticiVeyaDurum as KatalogDurumu
                val liste = listeVeyaSayac as List<*>
                val ogeler = ogelerVeyaDurum as List<*>
                // The header is emitted first with the fixed key ust, so it sits at grid index 0
                // and keeps its identity whichever branch follows.
                val ustKisim = TvKatalogUstKisim(dagitici, liste, bayrak, ogeler, 0)
                content.item(
                    key = "ust",
                    span = ustAralik,
                    content = katalogGovdesi(-545475713, ustKisim, true),
                )
                val yukleme = yuklemeVeyaOynatici as Yukleme
                // Bos is grouped with Yukleniyor here, so an empty load state still shows the
                // loading item rather than the empty-list item.
                if (yukleme != Yukleme.Yukleniyor && yukleme != Yukleme.Bos) {
                    val icerikDurumu = icerikVeyaDurum as IcerikDurumu
                    if (yukleme == Yukleme.Hata) {
                        val hataAralik = TamSatirAraligi(7)
                        val hataKismi = TvKatalogHataKismi(bayrak, icerikDurumu)
                        content.item(
                            span = hataAralik,
                            content = katalogGovdesi(-953377986, hataKismi, true),
                        )
                    } else if (ogeler.isEmpty()) {
                        // This branch is reached only for a load state other than Yukleniyor, Bos
                        // and Hata, and only when ogeler has no elements.
                        content.item(
                            span = TamSatirAraligi(8),
                            content = KatalogSabitIcerikler.bosListeOgesi,
                        )
                    } else {
                        val ogeAralik = TamSatirAraligi(9)
                        val boyut = ogeler.size
                        // Key and content-type lookups use the same ogeler list, so their indexes
                        // match the items emitted here.
                        val anahtarSecici = TvKatalogOgeAnahtari(0, ogeler, ogeAralik)
                        val turSecici = TvKatalogOgeTuru(27, ogeler)
                        val odak = odakVeyaSayac as FocusRequester
                        val secili = seciliVeyaDurum as Int?
                        val ogeIcerigi = TvKatalogOgeIcerigi(
                            ogeler, icerikDurumu, secili, odak, dagitici, uygulamaDurumu,
                        )
                        // Emits boyut items with a null span lambda. Each item's content is the
                        // composable body wrapped around ogeIcerigi.
                        content.`items$1`(boyut, anahtarSecici, turSecici, katalogGovdesi(699646206, ogeIcerigi, true))
                    }
                } else {
                    content.item(
                        span = TamSatirAraligi(6),
                        content = KatalogSabitIcerikler.yukleniyorOgesi,
                    )
                }
                return Unit
            }
            else -> {
                // Effect mode: each field is cast back to the type that the player constructor
                // stored in it.
                val durum3 = icerikVeyaDurum as MutableState<*>
                val durum4 = seciliVeyaDurum as MutableState<*>
                val sayac2 = odakVeyaSayac as MutableIntState
                val durum1 = ogelerVeyaDurum as MutableState<*>
                val sayac1 = listeVeyaSayac as MutableIntState
                val durum2 = dagiticiVeyaDurum as MutableState<*>
                // Argument order matters here. The six values fill the listener's tamponda,
                // deneme, kaliciHata, kopuk, kesildigiSaat and hataSayaci slots in that order. Its
                // generic casts are unchecked, so a state holding the wrong value type fails only
                // when the listener reads or writes it.
                val dinleyici = OynaticiEkraniDinleyici(durum1, sayac1, durum2, durum3, durum4, sayac2)
                val oynatici = yuklemeVeyaOynatici as ExoPlayer
                // A new listener instance is added on every invoke, and that same instance is then
                // handed to TamEkranOnDispose.
                oynatici.addListener(dinleyici)
                return TamEkranOnDispose(oynatici, dinleyici, bayrak, uygulamaDurumu)
            }
        }
    }
}

/** items(sayı, anahtar, içerik türü, içerik): R8'in yayılımsız (span'sız) items biçimi. */
@Suppress("FunctionName", "UNCHECKED_CAST")
private fun LazyGridIntervalContent.`items$1`(sayi: Int, anahtar: ((Int) -> Any)?, tur: (Int) -> Any?, icerik: Any) =
    items(sayi, anahtar, null, tur, icerik as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.(Int) -> Unit)

/** Oynatıcı dinleyicisi (OynaticiDinleyici): tamponda, deneme, kalıcı hata, kopuk, kesildiği saat, hata sayacı. */
@Suppress("UNCHECKED_CAST")
private fun OynaticiEkraniDinleyici(
    tamponda: MutableState<*>, deneme: MutableIntState, kaliciHata: MutableState<*>, kopuk: MutableState<*>,
    kesildigiSaat: MutableState<*>, hataSayaci: MutableIntState,
) = OynaticiDinleyici(tamponda as MutableState<Boolean>, deneme, kaliciHata as MutableState<Boolean>, kopuk as MutableState<Boolean>,
    kesildigiSaat as MutableState<String>, hataSayaci)

/**
 * Forwards the player, listener, TV flag and app state unchanged to OynaticiDisposeEffect, whose
 * result becomes mode 1's return value.
 */
private fun TamEkranOnDispose(oynatici: ExoPlayer, dinleyici: androidx.media3.common.Player.Listener, tv: Boolean, durumu: UygulamaDurumu) =
    OynaticiDisposeEffect(oynatici, dinleyici, tv, durumu)
