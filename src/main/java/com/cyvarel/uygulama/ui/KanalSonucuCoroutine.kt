/*
 * Suspend body that asks durum to start the stream for the channel's akisId, and does nothing when
 * durum is null. create builds a fresh instance carrying the same two captured values for each
 * start, and invoke runs create and then invokeSuspend at once, so the request is made before
 * invoke returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyvarel.uygulama.ui

import com.cyvarel.uygulama.veri.Kanal
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class KanalSonucuCoroutine(
    @JvmField val durum: CanliDurum?,
    @JvmField val channel: Kanal,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    public override fun invokeSuspend(
        result: Result<Any?>
    ): Any? {
        result.getOrThrow()
        durum?.akisIste(channel.akisId)
        return Unit
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> =
        KanalSonucuCoroutine(
            durum, channel,
            completion as Continuation<Any?>
        )

    override fun invoke(
        scope: CoroutineScope,
        completion: Continuation<Any?>
    ): Any? {
        (create(scope, completion) as KanalSonucuCoroutine).invokeSuspend(Result.success(Unit))
        return Unit
    }
}
