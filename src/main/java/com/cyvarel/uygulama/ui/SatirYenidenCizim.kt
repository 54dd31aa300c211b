/*
 * Stores the arguments of one of four row or card composables and replays that call with a
 * Composer, adding the lowest bit to the stored flags.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.cyvarel.uygulama.veri.Bolum
import com.cyvarel.uygulama.veri.Cihaz
import com.cyvarel.uygulama.ui.KatalogDerleme.CihazKarti
import com.cyvarel.uygulama.ui.KatalogDerleme.MenuHapi
import com.cyvarel.uygulama.ui.KatalogDerleme.MobilSonrakiBolum
import com.cyvarel.uygulama.ui.KatalogDerleme.SecimSatiri

private class SatirYenidenCizim(
    private val kind: kotlin.Int,
    private val ilk: Any,
    private val acik: Boolean,
    private val modifier: Modifier,
    private val ikinci: Any?,
    private val tikla: () -> Unit,
    private val bayrak: kotlin.Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        degisim: Int,
    ) {
        // The argument order differs for each target, so ilk, ikinci and tikla land in different
        // parameter slots depending on kind.
        when (kind) {
            // For SecimSatiri, ikinci must be a String and is passed after the modifier.
            0 -> SecimSatiri(ilk as String, acik, modifier, ikinci as String, tikla, composer, updateChangedFlags(bayrak or 1))
            // For CihazKarti, ilk must be a Cihaz and ikinci a second Modifier.
            1 -> CihazKarti(ilk as Cihaz, acik, modifier, ikinci as Modifier, tikla, composer, updateChangedFlags(bayrak or 1))
            // MenuHapi takes tikla before ikinci, and ikinci must itself be a no-argument
            // callback.
            2 -> MenuHapi(ilk as String, acik, modifier, tikla, ikinci as (() -> Unit), composer, updateChangedFlags(bayrak or 1))
            else -> MobilSonrakiBolum(ilk as Bolum, acik, tikla, modifier, ikinci as (() -> Unit), composer, updateChangedFlags(bayrak or 1))
        }
    }
}
