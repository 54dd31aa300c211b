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
    private val favoriZincir: List<Any>,
    private val sesler: List<Any>,
    private val altyazi: String?,
    private val ilk: FocusRequester,
    private val exo: ExoPlayer,
    private val k: Kutuphane,
    private val surum: MutableIntState,
    private val kisimlariGoster: Boolean,
    private val kisimlar: List<Any>,
    private val paylasilanKisimSayisi: Int,
    private val kisimSecildi: (Any) -> Unit,
    private val diziId: Int?,
    private val bolumSecildi: (Any) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // Items are emitted in this fixed order, and the list shows sections in exactly this
        // sequence.
        p1.item { Bolum1() }
            // The favourites header and its rows are added together, so an empty chain leaves no
            // header without rows.
            if (favoriZincir.isNotEmpty()) {
                p1.item { Bolum2() }
                    p1.item { FilmSayfasiSatirlari(favoriZincir, ilk, exo, k, surum) }
            }
            p1.item { Bolum3() }
                p1.item { AyarlarSatiri(n = kisimlariGoster, list = kisimlar, ilk = ilk, exo = exo, k = k, zincir = favoriZincir, surum = surum) }
            p1.item { AltyaziIcerigi(k, 15) }
            p1.item { AltyaziIcerigi(k, 16) }
            p1.item { Bolum4() }
                p1.item { SecimSatiri(i = paylasilanKisimSayisi, secim = kisimSecildi) }
            // The audio section appears only with two or more options, since a single track leaves
            // nothing to choose.
            if (sesler.size > 1) {
                p1.item { Bolum5() }
                    p1.item { AkisCipleri(exo, sesler, surum) }
            }
            p1.item { Bolum6() }
                p1.item { Bolum7() }
                p1.item { DiziSayfasiSatirlari(diziId, bolumSecildi) }
            // The transition row is added only when altyazi is non-null.
            if (altyazi != null) {
                p1.item { GecisSatiri(altyazi) }
            }
    }
}
