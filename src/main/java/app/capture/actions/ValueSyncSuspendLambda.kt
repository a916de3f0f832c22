/*
 * Copies one field of a folder details state into a state holder from a coroutine, finishing in
 * one step because the body never suspends. kind 0 copies the name and any other kind the
 * description. The field is read from source when the body runs, not when the lambda is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.capture.actions

import app.compose.StateHolder
import folder.details.FolderDetailsUiState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that copies the folder name ([kind] 0) or description (other kinds) of
 * [source] into [output]; a missing description is written as an empty string.
 */
class ValueSyncSuspendLambda(
    @JvmField val source: FolderDetailsUiState,
    @JvmField val output: StateHolder<Any?>,
    continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {

    /**
     * The new instance keeps source, output and kind and binds to the completion. The value
     * argument is not read.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (kind) {
            0 -> {
                val output = this.output
                return ValueSyncSuspendLambda(source, output, completion, 0) as Continuation<Unit>
            }
            else -> {
                val output = this.output
                return ValueSyncSuspendLambda(source, output, completion, 1) as Continuation<Unit>
            }
        }
    }

    /**
     * Starts the body right away with a successful Unit result and returns what invokeSuspend
     * returns, which is Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        when (kind) {
            0 -> return (create(scope, continuation) as ValueSyncSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> return (create(scope, continuation) as ValueSyncSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                result.getOrThrow()
                // The name is written as it is, so output receives whatever folderName holds.
                output.value = source.folderName
                return Unit
            }
            else -> {
                result.getOrThrow()
                val description = source.folderDescription
                // A null description is replaced before writing, so for this kind output never
                // receives null.
                output.value = description ?: ""
                return Unit
            }
        }
    }
}
