/*
 * A no-argument callable that opens a channel by passing the whole channel list and the chosen
 * Kanal to identity.kanalAc.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Kanal
import kotlin.jvm.functions.Function0

internal class AnaSayfaTvAnaSayfaKanalLambda(
    private val identity: UygulamaDurumu,
    private val TV_KANAL_AL: List<Kanal>,
    private val TV_KANAL_ITEM_COUNT: Kanal,
) : Function0<Unit> {
    override fun invoke() {
        identity.kanalAc(TV_KANAL_AL, TV_KANAL_ITEM_COUNT)
    }
}
