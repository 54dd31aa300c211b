/*
 * Implements one function object whose behaviour is picked by the integer id. Ids 0 to 7 take a
 * LazyListIntervalContent and add items to it. Id 8 handles a Boolean result, id 9 adds a
 * lifecycle observer and returns an object holding it, and any other id writes playback progress.
 * The three untyped fields hold whatever each branch needs and are cast when used, so a caller
 * must pair each id with arguments of the right types in the right slots, or the cast throws
 * ClassCastException. The secondary constructors only reorder their arguments into birinci,
 * ikinci, ucuncu and id.
 */
package com.cyvarel.uygulama.ui

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import com.cyvarel.uygulama.veri.Dizi
import com.cyvarel.uygulama.veri.Izleme
import com.cyvarel.uygulama.veri.Kutuphane
import com.cyvarel.uygulama.veri.OynatmaOgesi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Arama, ana sayfa, ayarlar, katalog, canlı TV ve oynatıcı ekranlarının liste içeriklerini ve işleyicilerini tek
 * sınıfta toplar; `id` hangi gövdenin çalışacağını seçer.
 */
@Suppress("UNCHECKED_CAST")
class ListeIcerigiVeIsleyiciler(val birinci: Any?, val ikinci: Any?, val ucuncu: Any?, val id: Int) : Function1<Any?, Any?> {

    /**
     * Puts durumu into birinci and liste into ikinci, which is the layout that branches reading
     * birinci as UygulamaDurumu and ikinci as a list expect.
     */
    constructor(id: Int, durumu: UygulamaDurumu, ucuncu: Any?, liste: List<*>) : this(durumu, liste, ucuncu, id)

    /**
     * Always sets id to 9 and swaps the two states: yasam goes into ikinci and durum into ucuncu,
     * which is the order branch 9 reads them in.
     */
    constructor(ev: LifecycleOwner, durum: MutableState<*>, yasam: MutableState<*>) : this(ev, yasam, durum, 9)

    /**
     * Uses the same slot layout as the first secondary constructor but takes the id last. ikinci
     * is stored as given in the second slot.
     */
    constructor(ikinci: Any?, durumu: UygulamaDurumu, ucuncu: Any?, id: Int) : this(durumu, ikinci, ucuncu, id)

    /**
     * The argument p is list content for ids 0 to 7 and a Boolean for id 8 and the default branch.
     * Branch 9 ignores it.
     */
    override fun invoke(p: Any?): Any? {
        when (id) {
            // Sections are added in a fixed order: history, then the no-result notice, then
            // content results, then channels. The list shows them in exactly the order of these
            // calls.
            0 -> {
                val icerik = p as LazyListIntervalContent
                val aramaMetni = ucuncu as MutableState<String>
                val durumu = birinci as UygulamaDurumu
                // Past searches appear only while the query is blank, so a query of three spaces
                // still shows the history.
                if (aramaMetni.value.isBlank() && durumu.kutuphane.sonAramalar.isNotEmpty()) {
                    val gecmis = sonAramalarOgesi(durumu, aramaMetni, 1)
                    icerik.item(content = ComposableLambdaImpl(-948503159, gecmis, true))
                }
                val aramaSonucu = ikinci as AramaSonucu
                // The no-results item needs a nonblank query whose trimmed length is at least 2
                // and both result lists empty. A one-letter query such as "a" that finds nothing
                // adds no items at all.
                if (aramaMetni.value.isNotBlank() &&
                    aramaSonucu.icerikler.isEmpty() && aramaSonucu.kanallar.isEmpty() &&
                    aramaMetni.value.trim().length >= 2
                ) {
                    val sonucYok = tumuCipiYaDaSonucYok(aramaMetni, 2)
                    icerik.item(content = ComposableLambdaImpl(-1008876480, sonucYok, true))
                }
                // Each nonempty section gets a header item first and then one item per entry. The
                // count passed to items must match the size of the list that the key and type
                // lambdas index into.
                if (aramaSonucu.icerikler.isNotEmpty()) {
                    icerik.item(content = AramaBasliklari.filmlerVeDiziler)
                    val anahtarSecici = ogeAnahtari(12)
                    val icerikler = aramaSonucu.icerikler
                    val sayi = icerikler.size
                    val anahtar = siraAnahtari(anahtarSecici, 15, icerikler)
                    val tur = DiziItemsSelector(5, icerikler)
                    val oge = MobilKartOgesi(2,
                        durumu, aramaMetni, icerikler)
                    icerik.items(sayi, anahtar, tur, ComposableLambdaImpl(-632812321, oge, true))
                }
                // Channels are checked independently of content results, so both sections can
                // appear in the same list.
                val kanallar = aramaSonucu.kanallar
                if (kanallar.isNotEmpty()) {
                    icerik.item(content = AramaBasliklari.kanallar)
                    val anahtarSecici = ogeAnahtari(13)
                    val sayi = kanallar.size
                    val anahtar = siraAnahtari(anahtarSecici, 16, kanallar)
                    val tur = DiziItemsSelector(6, kanallar)
                    val oge = kanalSonucuOgeleri(kanallar,
                        durumu, aramaSonucu, aramaMetni, 1)
                    icerik.items(sayi, anahtar, tur, ComposableLambdaImpl(-632812321, oge, true))
                }
            }

            // Adds one item per entry of the persistent list in ikinci. Each item receives the
            // IcerikDurumu from ucuncu and the UygulamaDurumu from birinci.
            1 -> {
                val icerik = p as LazyListIntervalContent
                val anahtarSecici = ogeAnahtari(9)
                val icerikler = ikinci as AbstractPersistentList<*>
                val sayi = icerikler.size
                val anahtar = siraAnahtari(anahtarSecici, 13, icerikler)
                val tur = TvAnaSayfaIcerikTuru(icerikler, 0)
                val icerikDurumu = ucuncu as IcerikDurumu
                val durumu = birinci as UygulamaDurumu
                val oge = MobilKartOgesi(icerikler,
                    icerikDurumu, durumu, 1)
                icerik.items(sayi, anahtar, tur, ComposableLambdaImpl(-632812321, oge, true))
            }

            2 -> {
                val icerik = p as LazyListIntervalContent
                // drop(1) skips the first content result. With 5 results only 4 items are added,
                // and an empty or single-result AramaSonucu adds none.
                val icerikler = (ikinci as AramaSonucu).icerikler.drop(1)
                val anahtarSecici = ogeAnahtari(15)
                val sayi = icerikler.size
                val anahtar = siraAnahtari(anahtarSecici, 17, icerikler)
                val tur = DiziItemsSelector(7, icerikler)
                val durumu = birinci as UygulamaDurumu
                // ucuncu holds a one-argument function that is passed unchanged to every item.
                val secim = ucuncu as Function1<*, *>
                val oge = MobilKartOgesi(3,
                    durumu, secim, icerikler)
                icerik.items(sayi, anahtar, tur, ComposableLambdaImpl(-632812321, oge, true))
            }

            // Emits five sections, each made of a static item from AyarlarBasliklari
            // followed by a body built from the app state, IcerikDurumu or Kutuphane. Moving a
            // pair of calls reorders the screen.
            3 -> {
                val icerik = p as LazyListIntervalContent
                icerik.item(content = AyarlarBasliklari.hesap)
                val durumu = birinci as UygulamaDurumu
                val icerikDurumu = ikinci as IcerikDurumu
                val birinciBolum = DetayDiziSayfasiLambda(durumu, icerikDurumu, 2)
                icerik.item(content = ComposableLambdaImpl(-379427201, birinciBolum, true))
                icerik.item(content = AyarlarBasliklari.oynatma)
                val kutuphane = ucuncu as Kutuphane
                val ikinciBolum = AyarKartiIcerigi(kutuphane, durumu, 2)
                icerik.item(content = ComposableLambdaImpl(-535407743, ikinciBolum, true))
                icerik.item(content = AyarlarBasliklari.gorunum)
                val ucuncuBolum = AyarKartiIcerigi(durumu, kutuphane, 4)
                icerik.item(content = ComposableLambdaImpl(-691388285, ucuncuBolum, true))
                icerik.item(content = AyarlarBasliklari.kanallarVeYedek)
                val dorduncuBolum = GenelIcerigiLambda(durumu, 10)
                icerik.item(content = ComposableLambdaImpl(-847368827, dorduncuBolum, true))
                icerik.item(content = AyarlarBasliklari.uygulama)
                val besinciBolum = AyarKartiIcerigi(durumu, kutuphane, 6)
                icerik.item(content = ComposableLambdaImpl(-1003349369, besinciBolum, true))
            }

            4 -> {
                val icerik = p as LazyListIntervalContent
                val anahtarSecici = ogeAnahtari(19)
                // liste is passed to the item factory twice, once as the data source and once as
                // an extra argument. The Kutuphane and the FocusRequester are passed alongside it.
                val liste = birinci as List<*>
                val sayi = liste.size
                val anahtar = siraAnahtari(anahtarSecici, 21, liste)
                val tur = DiziItemsSelector(9, liste)
                val kutuphane = ikinci as Kutuphane
                val requester = ucuncu as FocusRequester
                val oge = secimPaneliKanalOgesi(liste,
                    kutuphane, liste, requester)
                icerik.items(sayi, anahtar, tur, ComposableLambdaImpl(-632812321, oge, true))
            }

            5 -> {
                val icerik = p as LazyListIntervalContent
                val durum = birinci as CanliDurum
                val tumu = canliKategoriOgesi(durum, 0)
                // The two fixed items use the string keys "tumu" and "favori". Lazy lists reject
                // duplicate keys, so these must not clash with the keys produced for the category
                // items added after them.
                icerik.item("tumu", content = ComposableLambdaImpl(-1246028181, tumu, true))
                val kutuphane = ikinci as Kutuphane
                val favori = DetayDiziSayfasiLambda(kutuphane, 3, durum)
                icerik.item("favori", content = ComposableLambdaImpl(1716385570, favori, true))
                // The categories come from the CanliDurum itself. ucuncu holds a map that is
                // passed to every category item.
                val kategoriler = durum.kategoriler as List<*>
                val anahtarSecici = ogeAnahtari(24)
                val sayi = kategoriler.size
                val anahtar = siraAnahtari(anahtarSecici, 26, kategoriler)
                val tur = DiziItemsSelector(14, kategoriler)
                val metinEslesmeSayisi = ucuncu as Map<*, *>
                val oge = MobilKartOgesi(kategoriler,
                    metinEslesmeSayisi, durum, 4)
                icerik.items(sayi, anahtar, tur, ComposableLambdaImpl(-632812321, oge, true))
            }

            // Lists the episodes in ikinci. Each item gets the Dizi from ucuncu and the app state
            // from birinci.
            6 -> {
                val icerik = p as LazyListIntervalContent
                val anahtarSecici = OgeAnahtariVeAraligi(1)
                val bolumler = ikinci as List<*>
                val sayi = bolumler.size
                val anahtar = siraAnahtari(anahtarSecici, 28, bolumler)
                val tur = DiziItemsSelector(18, bolumler)
                val dizi = ucuncu as Dizi
                val durumu = birinci as UygulamaDurumu
                val oge = DiziBolumOgesi(bolumler,
                    dizi, durumu, 1)
                icerik.items(sayi, anahtar, tur, ComposableLambdaImpl(-632812321, oge, true))
            }

            7 -> {
                val icerik = p as LazyListIntervalContent
                val anahtarSecici = OgeAnahtariVeAraligi(19)
                val liste = birinci as List<*>
                val sayi = liste.size
                // Unlike the other list branches, the key here comes from a different wrapper that
                // takes the list and the selector directly.
                val anahtar = KatalogItemsKeyLambda(7,
                    liste, anahtarSecici)
                val tur = DiziItemsSelector(28, liste)
                val anaIcerikRequester = ucuncu as FocusRequester
                // Each item gets the filter state from ikinci and the FocusRequester from ucuncu.
                val filtre = ikinci as FiltreDurumu
                val oge = MobilKartOgesi(liste,
                    filtre, anaIcerikRequester, 5)
                icerik.items(sayi, anahtar, tur, ComposableLambdaImpl(-632812321, oge, true))
            }

            8 -> {
                // Example for the time check: if the stored time is 10000 and now is 10300, the
                // gap of 300 is below 500, so settings open. At 10600 they do not.
                val context = ucuncu as Context
                // Sonuç olumsuzsa ve kayıtlı andan bu yana 500 ms geçmediyse bildirim ayarları açılır.
                if (!(p as Boolean) &&
                    System.currentTimeMillis() - (ikinci as ParcelableSnapshotMutableLongState).longValue < 500L
                ) {
                    // runCatching swallows any failure from startActivity, such as no activity
                    // matching the intent, so the callback below still runs.
                    // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context.
                    runCatching {
                        context.startActivity(
                            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
                (birinci as () -> Unit).invoke()
            }

            9 -> {
                // A fresh BooleanRef is created on every call and is shared only with the observer
                // built here.
                val durduruldu = Ref.BooleanRef()
                val durum = ucuncu as MutableState<*>
                val yasam = ikinci as MutableState<*>
                val dinleyici = yasamDinleyicisi(durduruldu, durum, yasam)
                val ev = birinci as LifecycleOwner
                // The observer is added to the owner's lifecycle before the return object is
                // built, and that object holds the same owner and observer.
                ev.lifecycle.addObserver(dinleyici)
                // This is the only branch that returns something other than Unit.
                return birakmaSonucu(ev, 9, dinleyici)
            }

            else -> {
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
                        // The immediate path serialises now, so the snapshot already includes the
                        // entry just written; the write runs in the background.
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
        // Every branch except 9 ends here and returns Unit.
        return Unit
    }
}
