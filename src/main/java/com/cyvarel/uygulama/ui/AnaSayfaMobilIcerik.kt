package com.cyvarel.uygulama.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp

// Telefon ana sayfasının liste içeriği (MobilFilmVeKesfetIcerigi'nin ana sayfa kolu, 1).
class AnaSayfaMobilIcerik : (LazyListScope) -> Unit {
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val items: List<*>
    @JvmField val tertiary: Any?
    @JvmField val extra: Any?
    @JvmField val uygulamaDurumu: UygulamaDurumu

    /**
     * Home-page variant (lambdaId 1). primary feeds the "devam" row, secondary is the nullable
     * live state, items feeds the "canli" row and extra feeds the "vitrin" item.
     */
    constructor(arrayList: ArrayList<*>, canliDurum: CanliDurum?, list: List<*>, icerikDurumu: IcerikDurumu, list2: List<*>, uygulamaDurumu: UygulamaDurumu) {
        this.primary = arrayList
        this.secondary = canliDurum
        this.items = list
        this.tertiary = icerikDurumu
        this.extra = list2
        this.uygulamaDurumu = uygulamaDurumu
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyListScope) {
                val content = p1
                val durumu = uygulamaDurumu
                val icerikDurumu = tertiary as IcerikDurumu
                val vitrinList = extra as List<*>
                // The "vitrin" item keeps its explicit key.
                content.item("vitrin") { MobilVitrinler(vitrinList as List<com.cyvarel.uygulama.veri.Icerik>, durumu, icerikDurumu) }
                val devamList = primary as ArrayList<*>
                if (!devamList.isEmpty()) {
                    content.serit("İzlemeye devam et", "devam", 20, false, 10.dp, AnaSayfaSeritIcerik(devamList, durumu, 0))
                }
                // The live row needs both a non-null live state and at least one entry. Unlike the
                // other rows, it is built with true.
                val canliDurum = secondary as CanliDurum?
                if (canliDurum != null) {
                    val canliList = items
                    if (!canliList.isEmpty()) {
                        content.serit("Şimdi canlı", "canli", 20, true, 10.dp, AnaSayfaCanliSerit(canliList, canliDurum, durumu, 0))
                    }
                }
                // Rows are added in the order icerikSeritleri returns them. Each triple's second
                // value fills the key slot that the fixed rows fill with "devam" and "canli".
                for (triple in icerikSeritleri(icerikDurumu)) {
                    val title = triple.first as String
                    val key = triple.second as String
                    val seritList = triple.third as List<*>
                    content.serit(title, key, 20, false, 10.dp, AnaSayfaDiziSerit(seritList, icerikDurumu, durumu, 0))
                }
    }
}
