/*
 * Waits for the view's width to change after leaving full screen, then removes itself and shows
 * the system bars again, but only if acikOynatici shows no player is still open.
 */
package com.cyvarel.uygulama.ui

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

internal class TamEkrandanCikAcListener(
    private val view: View,
    private val result: WindowInsetsControllerCompat,
) : View.OnLayoutChangeListener, Runnable {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Only a width change counts; posting runs the check after this layout pass ends.
        if (right - left != oldRight - oldLeft) {
            view.post(this)
        }
    }

    override fun run() {
        // Removing both the listener and any pending post makes this run only once, even if
        // several width changes posted it.
        view.removeOnLayoutChangeListener(this)
        view.removeCallbacks(this)
        // Son oynatıcı kapandıysa sistem çubuklarını geri getir.
        if (acikOynatici == 0) result.show(WindowInsetsCompat.Type.systemBars())
    }
}
