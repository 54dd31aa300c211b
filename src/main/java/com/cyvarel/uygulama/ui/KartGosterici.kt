/*
 * Three holders each capture the arguments of one card or notification call and, when invoked with
 * a composer, repeat that call through its explicit-composer form. They share one pattern: the
 * stored values are passed in declaration order, and the captured changed mask gets its lowest bit
 * set and goes through updateChangedFlags before it is passed on.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import com.cyvarel.uygulama.veri.Izleme
import com.cyvarel.uygulama.veri.Kanal

// Yeniden oluşturmada DevamKarti'ni aynı argümanlarla tekrar çağırır.
private class KartGosterici(
    private val izleme: Izleme,
    private val genislik: Dp,
    private val modifier: Modifier,
    private val baskaCihaz: String,
    private val onClick: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Calls the DevamKartiHam overload. baskaCihaz is stored here as a non-null String, so a
        // card repeated through this holder always receives a device label value.
        DevamKarti(izleme, genislik, modifier, baskaCihaz, onClick, composer, updateChangedFlags(changed or 1))
    }
}

// Yeniden oluşturmada CanliKarti'ni aynı argümanlarla tekrar çağırır.
private class CanliKartiGosterici(
    private val kanal: Kanal,
    private val durum: CanliDurum,
    private val genislik: Dp,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Goes through CanliKartiHam, which hands the stored values to the composable CanliKarti
        // inside composer.call.
        CanliKarti(kanal, durum, genislik, modifier, onClick, composer, updateChangedFlags(changed or 1))
    }
}

// Yeniden oluşturmada OrnekBildirim'i aynı argümanlarla tekrar çağırır.
private class OrnekBildirimGosterici(
    private val ikon: ImageVector,
    private val baslik: String,
    private val metin: String,
    private val zaman: String,
    private val genislik: Dp,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        OrnekBildirim(ikon, baslik, metin, zaman, genislik, composer, updateChangedFlags(changed or 1))
    }
}
