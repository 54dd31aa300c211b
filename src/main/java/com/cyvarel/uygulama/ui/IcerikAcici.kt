/*
 * Produces a deferred callback that opens content x through u.
 */
package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Icerik

fun icerikAcici(u: UygulamaDurumu, x: Icerik): () -> Unit = {
    u.icerikAc(x)
}
