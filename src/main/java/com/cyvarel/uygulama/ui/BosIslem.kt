package com.cyvarel.uygulama.ui

// Hiçbir şey yapmayan işlem
internal object BosIslem : Function0<Unit> {
    /**
     * Singleton callback; calling it any number of times has no effect.
     */
    override fun invoke() {
    }
}
