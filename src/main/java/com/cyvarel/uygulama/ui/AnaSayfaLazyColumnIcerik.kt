/*
 * Fills the home screen's vertical lazy list in a fixed order: the vitrin item, then the devam,
 * canli and listem rows, and finally one row per triple from icerikSeritleri. Every row goes
 * through serit with the same 64 and 16.dp arguments, and its body is one of the row classes built
 * with classId 1. The devam, canli and listem rows appear only when their lists are non-empty, and
 * the canli row also needs a non-null live state.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.cyvarel.uygulama.veri.Icerik
import kotlinx.coroutines.CoroutineScope

class AnaSayfaLazyColumnIcerik(
    private val devamListesi: ArrayList<*>,
    private val canliDurum: CanliDurum?,
    private val canliListesi: List<*>,
    private val listem: List<*>,
    private val icerikDurumu: IcerikDurumu,
    private val vitrinListesi: List<Icerik>,
    private val secili: MutableIntState,
    private val uygulamaDurumu: UygulamaDurumu,
    private val focusRequester: FocusRequester,
    private val listState: LazyListState,
    private val scope: CoroutineScope,
) : (LazyListScope) -> Unit {

    override fun invoke(p0: LazyListScope) {
        // The AnaSayfaTvAnaSayfaItemLambda is built inside the composable lambda, so each
        // composition of the vitrin item creates it afresh from the captured values and applies it
        // to the item scope.
        val itemContentLambda: @Composable LazyItemScope.() -> Unit =
            {
                AnaSayfaTvAnaSayfaItemLambda(
                    vitrinListesi,
                    secili,
                    uygulamaDurumu,
                    focusRequester,
                    listState,
                    scope,
                    icerikDurumu,
                )(this)
            }
        p0.item(
            key = "vitrin",
            content = itemContentLambda,
        )
        val devam = devamListesi
        if (!devam.isEmpty()) {
            // With classId 1, AnaSayfaSeritIcerik takes its second branch: items are keyed by each
            // Izleme's anahtar and drawn with a trailing 0.
            p0.serit(
                "İzlemeye devam et",
                "devam",
                64,
                false,
                16.dp,
                AnaSayfaSeritIcerik(devam, uygulamaDurumu, 1),
            )
        }
        val canli = canliDurum
        if (canli != null) {
            val canliKanallar = canliListesi
            if (!canliKanallar.isEmpty()) {
                // Only this row passes true where the others pass false.
                p0.serit(
                    "Şimdi canlı",
                    "canli",
                    64,
                    true,
                    16.dp,
                    AnaSayfaCanliSerit(canliKanallar, canli, uygulamaDurumu, 1),
                )
            }
        }
        val listemIcerikleri = listem
        if (!listemIcerikleri.isEmpty()) {
            p0.serit(
                "Listem",
                "listem",
                64,
                false,
                16.dp,
                ListeIcerigiVeIsleyiciler(1, uygulamaDurumu, icerikDurumu, listemIcerikleri) as Any as LazyListScope.() -> Unit,
            )
        }
        // One row per (title, key, items) triple of the content state
        for (seritBilgisi in icerikSeritleri(icerikDurumu)) {
            val baslik = seritBilgisi.first as String
            val seritKey = seritBilgisi.second as String
            val icerikler = seritBilgisi.third as List<*>
            // Unlike the rows above, there is no emptiness check here, so every triple leads to a
            // serit call even when its list is empty.
            p0.serit(
                baslik,
                seritKey,
                64,
                false,
                16.dp,
                AnaSayfaDiziSerit(icerikler, icerikDurumu, uygulamaDurumu, 1),
            )
        }

    }
}
