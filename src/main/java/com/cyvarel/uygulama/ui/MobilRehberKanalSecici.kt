package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Program

/**
 * Both arguments are ignored, and p2 may be null, so choosing a channel or program here causes no
 * side effect.
 */
object MobilRehberKanalSecici : Function2<Kanal, Program?, Unit> {

    override fun invoke(p1: Kanal, p2: Program?) {}

}
