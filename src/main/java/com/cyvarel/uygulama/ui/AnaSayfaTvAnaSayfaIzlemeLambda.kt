/*
 * A no-argument function whose invoke passes the stored Izleme to appState.izlemeAc, with false as
 * the second argument.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Izleme
import kotlin.jvm.functions.Function0

/** Seçilen izlemeyi kaldığı yerden açar. */
internal class AnaSayfaTvAnaSayfaIzlemeLambda(
    private val appState: UygulamaDurumu,
    private val izlemeAc: Izleme,
) : Function0<Unit> {
    override fun invoke() {
        appState.izlemeAc(izlemeAc, false)
    }
}
