/*
 * Stores the arguments of either a SecimPaneli call or a TvNumaraGirisi call in untyped fields,
 * and replays that call with a Composer.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.ui.KatalogDerleme.SecimPaneli
import com.cyvarel.uygulama.ui.KatalogDerleme.TvNumaraGirisi

private class PanelYenidenCizim(
    private val kind: kotlin.Int,
    private val metin: String,
    private val liste: List<*>,
    private val ilk: kotlin.Any?,
    private val ikinci: kotlin.Any?,
    private val fonksiyon: kotlin.Any?,
    private val bayrak: kotlin.Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        degisim: Int,
    ) {
        // Kind 0 needs ilk to be a String, ikinci a Modifier and fonksiyon an (Int, String)
        // callback; any other kind needs a Kanal list, a Kanal, a CanliDurum and a no-argument
        // callback, otherwise the casts throw.
        when (kind) {
            0 -> SecimPaneli(metin, liste, ilk as String, ikinci as Modifier, fonksiyon as (Int, String) -> Unit, composer, updateChangedFlags(bayrak or 1))
            else -> TvNumaraGirisi(metin, liste as List<Kanal>, ilk as Kanal, ikinci as CanliDurum, fonksiyon as (() -> Unit), composer, updateChangedFlags(bayrak or 1))
        }
    }
}
