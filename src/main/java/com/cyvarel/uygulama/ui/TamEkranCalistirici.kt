/*
 * Runnable that leaves full screen once acikOynatici is zero: on TV it shows the system bars;
 * otherwise it resets orientation and attaches a TamEkrandanCikAcListener to the decor view.
 */
package com.cyvarel.uygulama.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Tam ekrandan cikis — yalniz acik oynatici kalmadiginda calisir. */
internal class TamEkranCalistirici(
    private val activity: Activity,
    private val cubuklar: WindowInsetsControllerCompat,
    private val tv: Boolean,
) : Runnable {
    override fun run() {
        if (acikOynatici != 0) return
        if (tv) {
            cubuklar.show(WindowInsetsCompat.Type.systemBars())
        } else {
            val content = activity.window.decorView
            val duzen = TamEkrandanCikAcListener(content, cubuklar)
            content.addOnLayoutChangeListener(duzen)
            // The same listener is also posted after one second, so it runs even without a layout
            // change.
            content.postDelayed(duzen, 1000)
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }
}
