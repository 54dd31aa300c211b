package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import androidx.media3.exoplayer.ExoPlayer
import com.cyvarel.uygulama.veri.Kutuphane

/**
 * Hızlı ayarlar listesinin içeriği. Başlıklar ve satırlar sırayla eklenir; boş listeler,
 * tek akışlı durum ve eksik altyazı bilgisi için ilgili bölümler atlanır.
 */
internal class HizliAyarlarListeIcerigi(
    private val sesler: List<Any>,
    private val kaliteler: List<Any>,
    private val baslik: String?,
    private val ilk: FocusRequester,
    private val exo: ExoPlayer,
    private val k: Kutuphane,
    private val surum: MutableIntState,
    private val altyaziAcik: Boolean,
    private val altyazilar: List<Any>,
    private val goruntu: Int,
    private val goruntuSec: (Any) -> Unit,
    private val uyku: Int?,
    private val uykuSec: (Any) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(liste: LazyListScope) {
        // Items are emitted in this fixed order, and the list shows sections in exactly this
        // sequence.
        liste.item { HizliAyarlarBasligi() }
            // The audio header and its chips are added together, so an empty track list leaves no
            // header without chips.
            if (sesler.isNotEmpty()) {
                liste.item { SesBasligi() }
                    liste.item { SesCipleri(sesler, ilk, exo, k, surum) }
            }
            liste.item { AltyaziBasligi() }
                liste.item { AltyaziIzCipleri(altyaziAcik, altyazilar, ilk, exo, k, sesler, surum) }
            liste.item { AltyaziStiliCipleri(k, 15) }
            liste.item { AltyaziStiliCipleri(k, 16) }
            liste.item { GoruntuBasligi() }
                liste.item { GoruntuCipleri(goruntu, goruntuSec) }
            // The quality section appears only with two or more options, since a single stream
            // leaves nothing to choose.
            if (kaliteler.size > 1) {
                liste.item { KaliteBasligi() }
                    liste.item { KaliteCipleri(exo, kaliteler, surum) }
            }
            liste.item { HizliAyarlarAyraci() }
                liste.item { UykuBasligi() }
                liste.item { UykuCipleri(uyku, uykuSec) }
            // The title row is added only when baslik is non-null.
            if (baslik != null) {
                liste.item { IcerikBasligi(baslik) }
            }
    }
}
