/*
 * Root composable that keeps one app state per service set, starts it, and refreshes it on
 * lifecycle events. It routes the back button to the screen stack and draws the screen chosen by
 * the state's current screen value, with shared overlays layered on top.
 */
package com.cyvarel.uygulama.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import com.cyvarel.uygulama.Servisler

@Composable
fun UygulamaKoku(servisler: Servisler) {
    val kapsam = rememberCoroutineScope()
    // Keyed on servisler, so a new service set discards the old state and builds a fresh one.
    val durumu = remember(servisler) { UygulamaDurumu(servisler, kapsam) }
    // Runs once for each state instance and restarts only if durumu is replaced.
    LaunchedEffect(durumu) { baslat(durumu) }
    // Canli durum ya da ekran degistiginde acilis kanali kontrolu.
    LaunchedEffect(durumu.canli, durumu.ekran) { acilisKanaliAc(durumu) }
    // This flag picks the TV or mobile variant in the branches below.
    val tv = servisler.tvMi
    // Arka plana gidince eşitler (26), öne dönünce ayarları tazeler (27).
    val yasam = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(yasam, durumu) {
        val dinleyici = YasamDongusuDinleyici(Ref.BooleanRef(), mutableStateOf({ UygulamaEylemi(durumu, 26)(); Unit }), mutableStateOf({ UygulamaEylemi(durumu, 27)(); Unit }))
        yasam.addObserver(dinleyici)
        // Removing the observer on dispose stops a replaced state or lifecycle from still
        // receiving callbacks.
        onDispose { yasam.removeObserver(dinleyici) }
    }
    // Geri: yığında önceki ekran varsa ona döner; yoksa sistem (uygulamadan çıkış) işler.
    BackHandler(durumu.yigin.size > 1) { durumu.geriDon() }
    // Children draw in order, so the screen is at the bottom and each later overlay covers the
    // ones before it.
    Box(Modifier.fillMaxSize().background(Renk.ArkaPlan)) {
        when (val e = durumu.ekran) {
            Ekran.Acilis -> AcilisEkrani()
            Ekran.Giris -> if (tv) TvGirisEkrani(durumu) else GirisEkrani(durumu)
            is Ekran.Hazirlaniyor -> HazirlaniyorEkrani(e, durumu, tv)
            is Ekran.CihazSec -> CihazSecEkrani(e, durumu, tv)
            Ekran.BildirimIzni -> BildirimIzniEkrani(durumu)
            Ekran.Arama -> if (tv) TvAramaEkrani(durumu) else MobilAramaEkrani(durumu)
            Ekran.Duyurular -> DuyurularEkrani(durumu)
            is Ekran.FilmSayfasi -> FilmSayfasi(e.film, durumu, tv)
            is Ekran.DiziSayfasi -> DiziSayfasi(e.dizi, durumu, tv)
            is Ekran.VodOynatici -> VodOynaticiEkrani(e, durumu, tv)
            Ekran.Kabuk -> if (tv) TvKabuk(durumu) else MobilKabuk(durumu)
            is Ekran.AyarSayfasi -> AyarSayfasiEkrani(e.bolum, durumu)
            Ekran.TasimaKodGir -> TasimaKodEkrani(durumu)
            is Ekran.Tasindi -> TasindiEkrani(e.ozet, durumu)
            is Ekran.Oynatici -> OynaticiEkrani(e, durumu, tv)
            // Rehber has only a mobile screen and ignores the TV flag.
            Ekran.Rehber -> MobilRehberEkrani(durumu)
            Ekran.KanalDuzenle -> KanalDuzenleEkrani(durumu)
            else -> {}
        }
        // Drawn after every branch, including the empty else, so these layers appear on all
        // screens.
        GenelKatmanlar(durumu)
        if (durumu.guncelleme.pencereAcik) GuncellemePenceresi(durumu)
        // The error window comes last, so it sits above the update window when both are open.
        if (durumu.hataRaporuBekliyor) HataPenceresi(durumu)
    }
}
