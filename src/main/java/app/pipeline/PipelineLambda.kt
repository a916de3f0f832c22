/*
 * Runs one of two fixed actions as a two-argument suspend function, chosen by index. With 0 it
 * writes or clears one analytics entry on the logger it receives and then calls
 * StreamProcessor.afterEdit. With any other value it launches two coroutines in the scope it
 * receives. invoke makes a fresh copy through create, which stores the first argument as scope,
 * and runs the body at once; neither branch suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pipeline

import app.analytics.AnalyticsKey
import app.analytics.AnalyticsLogger
import app.album.AlbumItemType
import app.background.tasks.CoroutineLauncher
import app.background.tasks.ScenesSharedWithMeContinuation
import app.flow.FlowStep
import app.telemetry.LoginProvider
import app.ui.modifier.ModifierInput
import app.ui.modifier.MyScenesContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class PipelineLambda(
    private val index: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Only create sets this, so invokeSuspend must run on an instance made by create.
     */
    private lateinit var scope: Any

    /**
     * Copies the captured values into a new instance; any index other than 0 becomes 1 in the
     * copy.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (index) {
            0 -> PipelineLambda(
                index = 0,
                first = first,
                second = second,
                third = third,
                completion = completion as Continuation<Any?>,
            ).apply { scope = value as Any }
            else -> PipelineLambda(
                index = 1,
                first = first,
                second = second,
                third = third,
                completion = completion as Continuation<Any?>,
            ).apply { scope = value as Any }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            0 -> (create(p1, p2 as Continuation<*>) as PipelineLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2 as Continuation<*>) as PipelineLambda).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * The result argument is ignored, and the casts below throw ClassCastException if the captured
     * values or the scope have other types.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (index) {
            0 -> {
                val record = second as AnalyticsKey
                val logger = scope as AnalyticsLogger
                // A null first removes the key instead of storing a value.
                if (first != null) logger.set(record, first) else logger.remove(record)
                // Comes after the set or remove, so afterEdit gets the logger already updated.
                StreamProcessor.afterEdit(third as StreamProcessor, logger)
                Unit
            }
            else -> {
                val launcherScope = scope as CoroutineScope
                val wantRestore = first as LoginProvider
                CoroutineLauncher.launch(
                    launcherScope,
                    null,
                    ScenesSharedWithMeContinuation.UNDISPATCHED,
                    MyScenesContinuation(wantRestore, second as ModifierInput, null, 0),
                    1,
                )
                // Uses the same scope and launch arguments as the call above; only the block
                // differs, built from third instead of second.
                CoroutineLauncher.launch(
                    launcherScope,
                    null,
                    ScenesSharedWithMeContinuation.UNDISPATCHED,
                    FlowStep(wantRestore, third as AlbumItemType, null, 14),
                    1,
                )
                Unit
            }
        }
    }
}
