package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.cyvarel.uygulama.Servisler

@Composable
fun UygulamaKoku(servisler: Servisler) {
    // A new Servisler instance builds a fresh state.
    val durumu = remember(servisler) { UygulamaDurumu(servisler) }
    // Runs once per state instance and restarts only if durumu changes.
    LaunchedEffect(durumu) { baslat(durumu) }
    // Canli durum ya da ekran degistiginde acilis kanali kontrolu.
    LaunchedEffect(durumu.canli, durumu.ekran) { acilisKanaliAc(durumu) }
}
