package com.cyvarel.uygulama.ui

import android.content.SharedPreferences

// Kabuk ilk kez acilirken tek seferlik acilista son kanal kontrolu:
// ayar acikken ve son kanal listede varken, o kanali ac.
fun acilisKanaliAc(durumu: UygulamaDurumu) {
    val canli = durumu.canli ?: return
    if (durumu.acilisKanaliBakildi || canli.kanallar.isEmpty() ||
        durumu.ekran !is Ekran.Kabuk
    ) return
    // Set before the setting check, so a disabled setting also ends the check for good.
    durumu.acilisKanaliBakildi = true
    if (!durumu.kutuphane.acilisSonKanal) return
    // With nothing stored this is -1, which matches only a channel whose akisId is -1.
    val sonKanal = durumu.s.depo.ayarlar.getInt("sonKanal", -1)
    canli.kanallar.firstOrNull { it.akisId == sonKanal }
        ?.let { durumu.kanalAc(canli.kanallar, it) }
}
