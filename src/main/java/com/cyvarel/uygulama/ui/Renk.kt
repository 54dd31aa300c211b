/*
 * Holds the app's dark-theme palette as fixed colors, plus one accent that can change. Most
 * entries are constant, but Vurgu is Compose state, so a new accent reaches every screen that
 * reads it.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

object Renk {
    // Dark theme
    val ArkaPlan = Color(0xFF070B14)
    val Panel = Color(0xFF0E1626)
    val Panel2 = Color(0xFF16213A)
    val KoyuPanel = Color(0xEB090E19)
    /**
     * Writing a new color recomposes every reader, including readers of VurguYumusak.
     */
    var Vurgu by mutableStateOf(Color(0xFF36C6E6))
    /**
     * Rebuilt on each read at 16% alpha, so it follows Vurgu.
     */
    val VurguYumusak: Color get() = Vurgu.copy(alpha = 0.16f)
    val Yazi2 = Color(0xFFC9D3E0)
    val Yazi3 = Color(0xFF95A3B8)
    val Not = Color(0xFF8695AA)
    val Yazi4 = Color(0xFF6E7C90)
    val KoyuYazi = Color(0xFF4A5568)
    val Cip = Color(0x14FFFFFF)
    val Cip2 = Color(0x24FFFFFF)
    val Kenar = Color(0x1AFFFFFF)
    val Cizgi = Color(0x29FFFFFF)
    val Uyari = Color(0xFFF2727D)
}

/** Ayarlardaki vurgu rengi seçenekleri; ilki varsayılan Renk.Vurgu. */
val VURGU_RENKLERI = listOf(
    Color(0xFF36C6E6), Color(0xFF4F8CFF), Color(0xFF8B6CFF), Color(0xFFFF5C8A), Color(0xFFFF8A3D), Color(0xFF3DD68C)
)
