package com.cyvarel.uygulama.ui

import android.app.Activity
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Runs when the player leaves composition. The decrement comes before the post, so the posted work
 * reads the reduced count.
 */
internal class TamEkranDisposeEffect(
    private val view: View,
    private val activity: Activity,
    private val result: WindowInsetsControllerCompat,
    private val tv: Boolean,
) : DisposableEffectResult {
    override fun dispose() {
        // Oynatıcı kapandı; açık oynatıcı sayacını düşür ve ekran ayarını görünüm kuyruğunda uygula.
        acikOynatici--
        view.post(TamEkranCalistirici(activity, result, tv))
    }
}
