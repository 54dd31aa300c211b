/*
 * A start time is compared with the clock at each call, so a program whose bas equals or precedes
 * now counts as started and opens the channel. A null program also opens it.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Program

// Başlamamış programda hatırlatıcıyı değiştirir, aksi halde kanalı açar.
internal class ProgramSecimDinleyici(
    private val durumu: UygulamaDurumu,
    private val kanal: Kanal,
    private val gorunenler: List<Kanal>
) : (Program?) -> Unit {
    override fun invoke(program: Program?) {
        if (program != null) {
            if (program.bas > System.currentTimeMillis()) {
                durumu.hatirlaticiDegistir(kanal, program)
            } else {
                durumu.kanalAc(gorunenler, kanal)
            }
        } else {
            durumu.kanalAc(gorunenler, kanal)
        }
    }
}
