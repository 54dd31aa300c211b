/*
 * Disposable effect that, on entering composition, increments acikOynatici, hides the system bars
 * and, unless tamEkran is set, requests sensor-landscape orientation; the returned
 * TamEkranDisposeEffect receives the decor view, activity, controller and flag.
 */
package com.cyvarel.uygulama.ui

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

internal class TamEkranEfekti(
    private val activity: Activity,
    private val tamEkran: Boolean
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(kapsam: DisposableEffectScope): DisposableEffectResult {
        // The same decor view goes to the insets controller and to the dispose result.
        val decorView = activity.window.decorView
        val insetsController = WindowInsetsControllerCompat(activity.window, decorView)
        acikOynatici++
        insetsController.setSystemBarsBehavior(2)
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
        if (!tamEkran) {
            // 6: sensor landscape
            activity.requestedOrientation = 6
        }
        return TamEkranDisposeEffect(decorView, activity, insetsController, tamEkran)
    }
}
