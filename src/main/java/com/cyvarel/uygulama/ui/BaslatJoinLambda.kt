/*
 * Suspends the caller until the wrapped coroutine Job completes, through join.
 */
package com.cyvarel.uygulama.ui

import kotlinx.coroutines.Job

internal class BaslatJoinLambda(private val yenileme: Job) {
    public suspend operator fun invoke() {
        yenileme.join()
    }
}
