/*
 * Suspend body that has appState's content holder call filmleriYukle and then dizileriYukle, both
 * with false, in that order on each run. create copies appState into a new instance, and invoke
 * calls create and then invokeSuspend directly, so both calls are made before invoke returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyvarel.uygulama.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class MobilAramaEkraniCoroutine(
    @JvmField val appState: UygulamaDurumu,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    public override fun invokeSuspend(
        result: Result<Any?>
    ): Any? {
        result.getOrThrow()
        appState.icerik.filmleriYukle(false)
        appState.icerik.dizileriYukle(false)
        return Unit
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> = MobilAramaEkraniCoroutine(
        appState,
        completion as Continuation<Any?>
    )

    override fun invoke(
        scope: CoroutineScope,
        completion: Continuation<Any?>
    ): Any? {
        (create(scope, completion) as MobilAramaEkraniCoroutine).invokeSuspend(Result.success(Unit))
        return Unit
    }
}
