/*
 * Suspends the caller while the shared UygulamaDurumu runs its ayarYenile step.
 */
package com.cyvarel.uygulama.ui

internal class BaslatYenilemeLambda(private val durumu: UygulamaDurumu) {
    public suspend operator fun invoke() {
        durumu.ayarYenile()
    }
}
