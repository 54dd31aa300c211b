/*
 * Adapts a composable call to a two-argument lambda taking the composer and an Int. A classId of 0
 * renders TvDetayKabugu and any other value renders SatirBaslikli, both with the same text,
 * content and flags.
 */
package com.cyvarel.uygulama.ui

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags


internal class BaslikliIcerikYenidenCizim(
    private val metin: String,
    private val icerik: ComposableLambdaImpl,
    private val degisenler: Int,
    private val classId: Int
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as ComposerImpl
        p2 as Int
        val bayraklar = updateChangedFlags(degisenler or 1)
        return when (classId) {
            0 -> TvDetayKabugu(metin, icerik, composer, bayraklar)
            else -> SatirBaslikli(metin, icerik, composer, bayraklar)
        }
    }
}
