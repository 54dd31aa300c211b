package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.internal.ContextScope
import okio.Okio

class AnaSayfaLazyColumnIcerik(
    private val devamListesi: ArrayList<*>,
    private val canliDurum: CanliDurum?,
    private val canliListesi: List<*>,
    private val listem: AbstractPersistentList<*>,
    private val icerikDurumu: IcerikDurumu,
    private val vitrinListesi: List<*>,
    private val secili: ParcelableSnapshotMutableIntState,
    private val uygulamaDurumu: UygulamaDurumu,
    private val focusRequester: FocusRequester,
    private val listState: LazyListState,
    private val scope: ContextScope,
) : Function1<LazyListIntervalContent, Any> {

    /**
     * Rows are emitted in a fixed order: showcase, continue watching, live, my list, then the
     * content rows.
     */
    override fun invoke(p0: LazyListIntervalContent): Any {
        val itemContentLambda =
            ComposableLambdaImpl(
                1941184839,
                AnaSayfaVitrinIcerik(
                    vitrinListesi,
                    secili,
                    uygulamaDurumu,
                    focusRequester,
                    listState,
                    scope,
                    icerikDurumu,
                ),
                true,
            )
        // The showcase item always comes first, under a fixed key, whatever the other lists hold.
        p0.item(
            key = "vitrin",
            content = itemContentLambda,
        )
        val devam = devamListesi
        // Empty rows are skipped rather than shown as a title with no items.
        if (!devam.isEmpty()) {
            Okio.`serit_beSsDFA$default`(
                p0,
                "İzlemeye devam et",
                "devam",
                64,
                false,
                0.0f,
                AnaSayfaSeritIcerik(devam, uygulamaDurumu, 1),
                24,
            )
        }
        val canli = canliDurum
        // The live row needs both a live state and at least one channel. A null state hides it
        // even when channels exist.
        if (canli != null) {
            val canliKanallar = canliListesi
            if (!canliKanallar.isEmpty()) {
                // Only this row passes true and 16 where the others pass false and 24.
                Okio.`serit_beSsDFA$default`(
                    p0,
                    "Şimdi canlı",
                    "canli",
                    64,
                    true,
                    0.0f,
                    AnaSayfaCanliSerit(canliKanallar, canli, uygulamaDurumu, 1),
                    16,
                )
            }
        }
        val listemIcerikleri = listem
        if (!listemIcerikleri.isEmpty()) {
            Okio.`serit_beSsDFA$default`(
                p0,
                "Listem",
                "listem",
                64,
                false,
                0.0f,
                AramaLambda12(1, uygulamaDurumu, icerikDurumu, listemIcerikleri),
                24,
            )
        }
        // One row per (title, key, items) triple of the content state
        for (seritBilgisi in Okio.icerikSeritleri(icerikDurumu) as ArrayList<Triple<*, *, *>>) {
            // These casts throw ClassCastException if a triple holds other types. A row key equal
            // to "devam", "canli" or "listem" would give two rows the same key.
            val baslik = seritBilgisi.first as String
            val seritKey = seritBilgisi.second as String
            val icerikler = seritBilgisi.third as List<*>
            Okio.`serit_beSsDFA$default`(
                p0,
                baslik,
                seritKey,
                64,
                false,
                0.0f,
                AnaSayfaDiziSerit(icerikler, icerikDurumu, uygulamaDurumu, 1),
                24,
            )
        }

        return Unit
    }
}
