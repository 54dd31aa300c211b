/*
 * Holds small function objects that capture state and each implement a one-argument function for
 * Compose, media and coroutine code. The lazy-list builders may add a fixed-key 'tumu' item, then
 * one item per list element, with key, content type and content supplied by helper lambdas. The
 * disposable-effect builders register a player listener or a page focus target and return the
 * result of birakmaSonucu. Others apply resize mode and subtitles to a PlayerView, route focus,
 * clamp a touch ratio, write JSON, or undo Handler and Mutex work on cancellation. State holders
 * are read at invoke time, so each call sees current values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView


import com.cyvarel.uygulama.veri.Izleme
import com.cyvarel.uygulama.veri.Kutuphane

import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.serialization.json.JsonObjectBuilder

internal class MobilListemKategorilerLambda(
    private val durum: CanliDurum,
    private val secili: MutableState<*>
) : Function1<LazyListIntervalContent, Unit> {
    /**
     * The fixed-key 'tumu' item is added first so it leads the list; lazy-list keys must be
     * unique, so no category key may equal 'tumu'.
     */
    override fun invoke(scope: LazyListIntervalContent) {
        val tumuIcerik = tumuCipiYaDaSonucYok(secili, 4)
        scope.item(key = "tumu", content = ComposableLambdaImpl(755454529, tumuIcerik, true))
        val kategoriler = durum.kategoriler
        val anahtarLambda = ogeAnahtari(20)
        // The count comes from the same kategoriler list that is handed to the key and content
        // lambdas, so all three index one list.
        val size = kategoriler.size
        val anahtar = siraAnahtari(anahtarLambda, 22, kategoriler)
        val tur = DiziItemsSelector(10, kategoriler)
        val oge = kategoriCipiOgeleri(
            kategoriler,
            secili,
            1
        )
        scope.items(size, anahtar, tur, ComposableLambdaImpl(-632812321, oge, true))
    }
}

internal class DilSecimiLambda(
    private val kutuphane: Kutuphane,
    private val diller: List<Pair<String, *>>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // The index must lie within diller, and only the pair's first value is passed to
        // dilTercihi.
        val dil = diller[index].first
        kutuphane.dilTercihi(dil)
    }
}

// Oynatıcıya görüntü dinleyicisini ekler, efekt bittiğinde kaldırılması için sonucu döner
internal class GoruntuDinleyiciEfekti(
    private val player: ExoPlayer,
    private val goruntu: ParcelableSnapshotMutableIntState
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The same listener instance goes to addListener and to birakmaSonucu, and a new one is
        // made on every effect run.
        val dinleyici = HizliAyarlarTrackListener(goruntu)
        player.addListener(dinleyici)
        return birakmaSonucu(player, 8, dinleyici)
    }
}

internal class OdakIsteyiciLambda(
    private val istek: FocusRequester,
    private val secili: MutableState<String?>
) : Function1<String, Modifier> {
    override fun invoke(ad: String): Modifier {
        // Only the entry whose name equals the selection gets the requester: with secili "A", ad
        // "A" is focusable, ad "B" gets the bare Modifier, and a null selection matches none.
        val esit = secili.value == ad
        val modifier: Modifier = Modifier
        return if (esit) modifier.focusRequester(istek) else modifier
    }
}

internal class FiltreSatiriLambda(
    private val liste: List<*>,
    private val filtre: FiltreDurumu
) : Function1<LazyListIntervalContent, Unit> {
    /**
     * Unlike the chip row below, this builder adds no 'tumu' item, only one item per element of
     * liste.
     */
    override fun invoke(scope: LazyListIntervalContent) {
        val anahtarLambda = OgeAnahtariVeAraligi(17)
        val size = liste.size
        val anahtar = KatalogItemsKeyLambda(3, liste, anahtarLambda)
        val tur = DiziItemsSelector(23, liste)
        val oge = MobilSecimOgesi(
            liste,
            filtre,
            2
        )
        scope.items(size, anahtar, tur, ComposableLambdaImpl(-632812321, oge, true))
    }
}

internal class KucukCiplerSatiriLambda(
    private val liste: List<*>,
    private val katalog: KatalogDurumu
) : Function1<LazyListIntervalContent, Unit> {
    override fun invoke(scope: LazyListIntervalContent) {
        val tumuIcerik = tumuCipiOgesi(2, katalog)
        scope.item(key = "tumu", content = ComposableLambdaImpl(-1036614549, tumuIcerik, true))
        val anahtarLambda = OgeAnahtariVeAraligi(18)
        val size = liste.size
        val anahtar = KatalogItemsKeyLambda(6, liste, anahtarLambda)
        val tur = DiziItemsSelector(26, liste)
        val oge = MobilSecimOgesi(
            liste,
            katalog,
            3
        )
        scope.items(size, anahtar, tur, ComposableLambdaImpl(-632812321, oge, true))
    }
}

internal class OynaticiGorunumLambda(
    private val durum: UygulamaDurumu,
    private val goruntu: ParcelableSnapshotMutableIntState
) : Function1<PlayerView, Unit> {
    override fun invoke(view: PlayerView) {
        // The state's int indexes GORUNTULER and must be in range; the pair's second value becomes
        // the resize mode.
        view.setResizeMode(GORUNTULER[goruntu.intValue].second.toInt())
        altyaziUygula(view, durum.kutuphane.altyaziBoyut, durum.kutuphane.altyaziArka)
    }
}

internal class FormAlanLambda(private val form: TvFormu, private val hedef: FocusRequester) :
    Function1<Alan, Unit> {
    override fun invoke(alan: Alan) {
        // The active field is set before focusing, so a failed focus request, which is swallowed,
        // still leaves the new field active.
        this.form.aktif = alan
        try {
            this.hedef.requestFocus()
        } catch (e: Throwable) {
        }
    }
}

// Sayfa hedefini kaydeder, efekt bittiğinde temizlenmesi için sonucu döner
internal class SayfaHedefiEfekti(
    private val durum: UygulamaDurumu,
    private val hedef: FocusRequester
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Each effect run overwrites sayfaHedefi with this requester.
        durum.sayfaHedefi = hedef
        return birakmaSonucu(durum, 0, hedef)
    }
}

internal class KutuphaneGorunumLambda(
    private val kutuphane: Kutuphane,
    private val goruntu: ParcelableSnapshotMutableIntState
) : Function1<PlayerView, Unit> {
    override fun invoke(view: PlayerView) {
        view.setResizeMode(GORUNTULER[goruntu.intValue].second.toInt())
        altyaziUygula(view, kutuphane.altyaziBoyut, kutuphane.altyaziArka)
    }
}

// Dokunulan noktanın genişliğe oranını 0..1 aralığında yazar
internal class KaydirmaOraniLambda(
    private val genislik: ParcelableSnapshotMutableIntState,
    private val oran: ParcelableSnapshotMutableFloatState
) : Function1<Offset, Unit> {
    override fun invoke(konum: Offset) {
        // Example: width 200 and x 50 give 0.25, while x -10 clamps to 0 and x 250 clamps to 1.
        val deger = (konum.x / genislik.intValue).coerceIn(0.0f, 1.0f)
        oran.floatValue = deger
    }
}

internal class IzlemeJsonLambda(private val kutuphane: Kutuphane, private val izleme: Izleme) :
    Function1<JsonObjectBuilder, Unit> {
    override fun invoke(builder: JsonObjectBuilder) {
        this.kutuphane.izlemeYazJson(builder, this.izleme)
    }
}

internal class HandlerIptalLambda(private val handlerContext: HandlerContext, private val callback: Runnable) :
    Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        // The cancellation cause is ignored; the pending runnable is removed from the handler so
        // it does not run after cancellation.
        this.handlerContext.handler.removeCallbacks(this.callback)
    }
}

internal class MutexIptalLambda(
    private val mutex: MutexImpl,
    private val continuation: MutexImpl.CancellableContinuationWithOwner
) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        // The lock is released under the owner stored on the waiting continuation, and the cause
        // is ignored.
        this.mutex.unlock(this.continuation.owner)
    }
}
