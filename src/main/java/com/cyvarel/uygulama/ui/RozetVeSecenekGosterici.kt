/*
 * Three holders repeat a call of KaliteRozeti, Secenekler or Adim with captured arguments each
 * time they are invoked with a composer. Each sets the lowest bit of its captured changed mask
 * through updateChangedFlags. Only the KaliteRozeti holder also forwards a defaults mask.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Yeniden oluşturmada KaliteRozeti'ni aynı argümanlarla tekrar çağırır.
private class RozetVeSecenekGosterici(
    private val kalite: String,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * defaults is forwarded as stored, so whichever parameters took defaults in the first call
     * still do.
     */
    override fun invoke(composer: Composer, flags: Int) {
        KaliteRozeti(kalite, modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}

// Yeniden oluşturmada Secenekler'i aynı argümanlarla tekrar çağırır.
private class SecenekGosterici(
    private val secenekler: List<String>,
    private val secili: Int,
    private val secilince: (Int) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The stored secilince is the same lambda object, so the repeated call reports selections to
     * the callback it was first given.
     */
    override fun invoke(composer: Composer, flags: Int) {
        Secenekler(secenekler, secili, secilince, composer, updateChangedFlags(changed or 1))
    }
}

// Yeniden oluşturmada Adim'ı aynı argümanlarla tekrar çağırır.
private class AdimGosterici(
    private val no: Int,
    private val baslik: String,
    private val aciklama: String,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        Adim(no, baslik, aciklama, composer, updateChangedFlags(changed or 1))
    }
}
