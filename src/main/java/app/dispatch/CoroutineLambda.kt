/*
 * Implements several two-argument suspend lambdas in one SuspendLambda subclass, with kind picking
 * the body. Each call to invoke builds a fresh instance of the same kind through create and runs
 * its invokeSuspend with a successful Unit result, so every call starts from a new state machine.
 * No body suspends: kind 0 returns the calling thread's Choreographer, kinds 1 to 3 return Unit,
 * and kinds 4 to 6 throw a Throwable whose message names the failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import android.view.Choreographer
import context.WorkScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Shared body of several small suspend lambdas; kind selects the body.
class CoroutineLambda(arity: Int, completion: Continuation<Any?>?, val kind: Int) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    /**
     * Every branch builds a new instance with arity 2 and the same kind, chaining the given
     * continuation as its completion. The receiver o is not stored. Any kind above 5 maps to 6,
     * which runs the same else bodies below.
     */
    override fun create(o: Any?, continuation: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> CoroutineLambda(2, continuation as Continuation<Any?>, 0)
        1 -> CoroutineLambda(2, continuation as Continuation<Any?>, 1)
        2 -> CoroutineLambda(2, continuation as Continuation<Any?>, 2)
        3 -> CoroutineLambda(2, continuation as Continuation<Any?>, 3)
        4 -> CoroutineLambda(2, continuation as Continuation<Any?>, 4)
        5 -> CoroutineLambda(2, continuation as Continuation<Any?>, 5)
        else -> CoroutineLambda(2, continuation as Continuation<Any?>, 6)
    }
    /**
     * The casts fix the receiver type each kind expects: a CoroutineScope for 0, a WorkScope for 1
     * and 3, and a FlowCollector for 2 and from 4 on. A receiver of the wrong type fails with
     * ClassCastException before any body runs.
     */
    override fun invoke(o: Any?, o1: Any?): Any? = when (kind) {
        0 -> (create(o as CoroutineScope, o1 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
        1 -> (create(o as WorkScope, o1 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
        2 -> (create(o as FlowCollector<*>, o1 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
        3 -> (create(o as WorkScope, o1 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
        // Kinds 4 to 6 never return normally, because invokeSuspend throws for them.
        4 -> { (create(o as FlowCollector<*>, o1 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit)); throw NullPointerException() }
        5 -> { (create(o as FlowCollector<*>, o1 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit)); throw NullPointerException() }
        else -> { (create(o as FlowCollector<*>, o1 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit)); throw NullPointerException() }
    }

    /**
     * Each branch first rethrows a failed result, so an exception passed in on resumption surfaces
     * before the body's own value or throw.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? = when (kind) {
        0 -> {
            result.throwOnFailure()
            // Choreographer.getInstance is per thread and needs a Looper on the calling thread, so
            // this kind must run on a looper thread.
            Choreographer.getInstance()
        }
        1 -> {
            result.throwOnFailure()
            Unit
        }
        2 -> {
            result.throwOnFailure()
            Unit
        }
        3 -> {
            result.throwOnFailure()
            Unit
        }
        4 -> {
            result.throwOnFailure()
            // This is a plain Throwable, not an Exception, so handlers that catch only Exception
            // will not see it.
            throw Throwable("Transfer already in progress")
        }
        5 -> {
            result.throwOnFailure()
            throw Throwable("Transfer already in progress")
        }
        else -> {
            result.throwOnFailure()
            throw Throwable("Local file doesn't exist or not a file")
        }
    }
}
