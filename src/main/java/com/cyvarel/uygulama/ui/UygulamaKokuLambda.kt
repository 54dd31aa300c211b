package com.cyvarel.uygulama.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import com.cyvarel.uygulama.Servisler

@Composable
fun UygulamaKoku(servisler: Servisler) {
    // A new Servisler instance builds a fresh state.
    val kapsam = rememberCoroutineScope()
    val durumu = remember(servisler) { UygulamaDurumu(servisler, kapsam) }
    // Runs once per state instance and restarts only if durumu changes.
    LaunchedEffect(durumu) { baslat(durumu) }
    // Canli durum ya da ekran degistiginde acilis kanali kontrolu.
    LaunchedEffect(durumu.canli, durumu.ekran) { acilisKanaliAc(durumu) }
    val tv = servisler.tvMi
    // Geri: yığında önceki ekran varsa ona döner; yoksa sistem (uygulamadan çıkış) işler.
    BackHandler(durumu.yigin.size > 1) { durumu.geriDon() }
    Box(Modifier.fillMaxSize().background(Renk.ArkaPlan)) {
        when (val e = durumu.ekran) {
            Ekran.Acilis -> AcilisEkrani()
            Ekran.Giris -> if (tv) TvGirisEkrani(durumu) else GirisEkrani(durumu)
            is Ekran.Hazirlaniyor -> HazirlaniyorEkrani(e, durumu, tv)
            is Ekran.CihazSec -> CihazSecEkrani(e, durumu, tv)
            Ekran.BildirimIzni -> BildirimIzniEkrani(durumu)
            Ekran.Kabuk -> durumu.canli?.let { CanliEkrani(it, durumu, true) } // yer tutucu: kabuk birleşince MobilKabuk/TvKabuk
            is Ekran.Oynatici -> OynaticiEkrani(e, durumu, tv)
            Ekran.Rehber -> MobilRehberEkrani(durumu)
            Ekran.KanalDuzenle -> KanalDuzenleEkrani(durumu)
            else -> {}
        }
        GenelKatmanlar(durumu)
    }
}
