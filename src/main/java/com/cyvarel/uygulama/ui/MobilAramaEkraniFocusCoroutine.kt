/*
 * Suspend body that asks focusRequester for focus once per run. create wraps the same requester in
 * a new instance for each start, and invoke runs create and then invokeSuspend immediately and
 * returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyvarel.uygulama.ui

import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class MobilAramaEkraniFocusCoroutine(
    @JvmField val focusRequester: FocusRequester,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    public override fun invokeSuspend(
        result: Result<Any?>
    ): Any? {
        // A failed result passed in on resumption is rethrown here, before any focus request is
        // made.
        result.getOrThrow()
        // Focus may fail if the field is not attached yet; the failure is ignored
        runCatching { focusRequester.requestFocus() }
        return Unit
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> =
        MobilAramaEkraniFocusCoroutine(
            focusRequester,
            completion as Continuation<Any?>
        )

    override fun invoke(
        scope: CoroutineScope,
        completion: Continuation<Any?>
    ): Any? {
        (create(scope, completion) as MobilAramaEkraniFocusCoroutine).invokeSuspend(Result.success(Unit))
        return Unit
    }
}
