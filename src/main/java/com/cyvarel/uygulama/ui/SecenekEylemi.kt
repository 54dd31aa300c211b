/*
 * A no-argument action object that either hands a stored selection to a callback or persists and
 * applies an accent color.
 */
package com.cyvarel.uygulama.ui

import android.content.SharedPreferences
import androidx.compose.ui.graphics.Color

/** kind 0 ve 1: seçimi onSec'e iletir; diğer: vurgu rengini kaydeder ve uygular. */
internal class SecenekEylemi(private val kind: Int, private val onSec: Any, private val secim: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (onSec as (Int?) -> Unit).invoke(secim)
            1 -> (onSec as (Int?) -> Unit).invoke(secim)
            else -> {
                // For any kind other than 0 or 1, onSec must be a UygulamaDurumu or this cast
                // throws.
                val durumu = onSec as UygulamaDurumu
                durumu.s.depo.ayarlar.edit().putInt("vurgu", secim).apply()
                // secim indexes VURGU_RENKLERI, so it must lie within that list's range.
                Renk.Vurgu = VURGU_RENKLERI[secim]
            }
        }
    }
}
