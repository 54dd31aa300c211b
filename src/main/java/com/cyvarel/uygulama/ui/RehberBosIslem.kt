package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Kanal
import com.cyvarel.uygulama.veri.Program

/**
 * Both arguments are ignored, and program may be null, so focusing a channel or program here
 * causes no side effect.
 */
object RehberBosIslem : Function2<Kanal, Program?, Unit> {

    override fun invoke(kanal: Kanal, program: Program?) {}

}
