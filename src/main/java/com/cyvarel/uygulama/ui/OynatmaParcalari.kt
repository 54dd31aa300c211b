/*
 * AramaLambda'nın iki dalı (6: bölüm satırları, else: izleme konumunun kaydı), yerlerinden taşındı;
 * AramaLambda bu dallarda bunları çağırır, dizi sayfası ve VOD oynatıcı da doğrudan.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.media3.exoplayer.ExoPlayer
import com.cyvarel.uygulama.veri.Bolum
import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.Izleme
import com.cyvarel.uygulama.veri.OynatmaOgesi

/** Lists the episodes in ikinci. Each item gets the Dizi from ucuncu and the app state from birinci. */
@Suppress("UNCHECKED_CAST")
class BolumListesi(val birinci: UygulamaDurumu, val ikinci: List<*>, val ucuncu: Dizi) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val icerik = p as LazyListIntervalContent
        val anahtarSecici = DetayLambda8(1)
        val bolumler = ikinci as List<*>
        val sayi = bolumler.size
        val anahtar = KatalogItemsKeyLambda(28, bolumler, anahtarSecici)
        val tur = DiziItemsSelector(18, bolumler)
        val dizi = ucuncu as Dizi
        val durumu = birinci as UygulamaDurumu
        val oge = DiziBolumSatiri(bolumler as List<Bolum>,
            dizi, durumu, 1)
        icerik.items(sayi, anahtar as (Int) -> Any, tur) { i -> with(oge) { invoke(i) } }
        return Unit
    }
}

/** Oynatma konumunu izleme geçmişine yazar. */
class IzlemeKaydedici(val birinci: UygulamaDurumu, val ikinci: ExoPlayer, val ucuncu: OynatmaOgesi) : (Boolean) -> Unit {
    override fun invoke(p: Boolean) {
        // Oynatma konumunu izleme geçmişine yazar; `hemen` ise kaydı beklemeden yapar ve eşitler.
        val hemen = p as Boolean
        // ExoPlayer reports an unknown duration as a negative value. Any duration of zero
        // or less skips the whole update.
        val player = ikinci as ExoPlayer
        val sure = player.duration
        if (sure > 0L) {
            // The position is capped at the duration. For example, 125000 ms played
            // against a 120000 ms duration stores 120000.
            val pos = player.currentPosition.coerceAtMost(sure)
            val durumu = birinci as UygulamaDurumu
            val oynatma = ucuncu as OynatmaOgesi
            if (sure > 0L) {
                val kutuphane = durumu.kutuphane
                val simdi = System.currentTimeMillis()
                val filmId = oynatma.film?.id
                val diziId = oynatma.dizi?.id
                val bolumId = oynatma.bolum?.id
                val s = durumu.s
                val cihazId = s.depo.cihazId
                val cihazAdi = s.cihazAdi
                // The device type is stored as the literal "tv" when tvMi is true, and as
                // "telefon" otherwise.
                val cihazTuru = if (s.tvMi) "tv" else "telefon"
                val anahtar = oynatma.anahtar
                val izleme = Izleme(anahtar, oynatma.baslik, oynatma.altBaslik, oynatma.afis, pos, sure,
                    simdi, filmId, diziId, bolumId, cihazId, cihazAdi, cihazTuru)
                // Entries are keyed by the item's anahtar, so a later save for the same
                // item replaces the earlier record instead of adding a new one.
                kutuphane.izlemeler[anahtar] = izleme
                // The immediate path serialises now, so the snapshot already includes the entry
                // just written; the write runs in the background.
                if (hemen) {
                    kutuphane.kaydetHemen()
                } else {
                    // The deferred path only calls kaydet and does not call esitle.
                    kutuphane.kaydet()
                }
                // esitle runs only on the immediate path. It starts after the save has
                // been launched, not after it has finished.
                if (hemen) durumu.esitle()
            }
        }
    }
}
