/*
 * Composes the settings card as three rows split by dividers: a list summary with list actions, an
 * entry to the channel editor, and announcements. Counts come from the content and app state, and
 * clicks call UygulamaDurumu methods.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** Liste özeti, kanal düzenleme ve duyurular. */
@Composable
fun ColumnScope.AyarKartIcerigi(icerik: IcerikDurumu, appState: UygulamaDurumu, secili: Int) {
    val f = icerik.filmler.size
    val d = icerik.diziler.size
    AyarSatiri(
        "Listen",
        "$secili kanal · $f film · $d dizi",
    ) {
        ListeIslemleri(appState)
    }
    AyarCizgisi()
    GecisSatiri(
        "Kanalları düzenle",
        "Gizle, favori",
        "İzlemediğin kanalları gizle, sevdiklerini favorile",
        { appState.kanalDuzenleyiciAc() },
    )
    AyarCizgisi()
    val okunmamis = appState.okunmamisDuyuruSayisi
    // An unread count of 3 shows "3 yeni", while zero or below shows "Hepsi okundu".
    GecisSatiri(
        "Duyurular",
        if (okunmamis > 0) "$okunmamis yeni" else "Hepsi okundu",
    ) {
        appState.duyurulariOku()
    }
}
