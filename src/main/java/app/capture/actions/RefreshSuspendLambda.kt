/*
 * Runs a single focus request on target as a coroutine body. The body never suspends, so it
 * completes within its first resume. kind only picks between two branches that do the same thing,
 * and create carries it into each fresh instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.capture.actions

import app.ui.focus.FocusRequest
import app.ui.focus.FocusTarget
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that issues a focus request on [target]; both kinds run the same request.
 */
class RefreshSuspendLambda(
    @JvmField val target: FocusTarget,
    continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {

    /**
     * Each start gets a new instance bound to the given completion, sharing the same target. The
     * value argument is not read.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (kind) {
            0 -> return RefreshSuspendLambda(target, completion, 0) as Continuation<Unit>
            else -> return RefreshSuspendLambda(target, completion, 1) as Continuation<Unit>
        }
    }

    /**
     * Builds that instance and resumes it at once with a successful Unit. The focus request is
     * made synchronously and Unit is returned.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        when (kind) {
            0 -> return (create(scope, continuation) as RefreshSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> return (create(scope, continuation) as RefreshSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                // A failed result is rethrown here, before any focus request is made.
                result.getOrThrow()
                target.request(FocusRequest(1, 3))
                return Unit
            }
            else -> {
                result.getOrThrow()
                target.request(FocusRequest(1, 3))
                return Unit
            }
        }
    }
}
