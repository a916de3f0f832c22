/*
 * Runs one of several coroutine bodies chosen by kind, with first and second as the values each
 * body needs. Kind 11 refreshes a view model's completed count. Kinds 13 and 27 collect a flow
 * with a collector built from the second value, so they suspend until that flow ends. Any other
 * kind throws when invoked.
 */
package app.coroutines

import app.capture.ui.CaptureSoundSource
import app.capture.ui.SessionStateCollector
import app.misato.form.ProfileViewModel
import app.misato.form.UsernameAvailabilityCollector
import app.paywall.EarnPhotoCapturesViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Coroutine bodies compiled into one suspend-lambda class, picked by kind: 11 counts an earn-photo-captures view model's completed challenges (as
 * CoroutineStateMachine kind 11 would, which is out of the build), 13 applies a capture session's keyframe values to it, 27 reruns the
 * profile's canSave on every value of one of its flows.
 */
class SwitchingSuspendLambda(
    private val first: Any?,
    private val second: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /** A body over one captured value (EarnPhotoCapturesViewModel's kind 11). */
    constructor(first: Any?, continuation: Continuation<*>?, kind: Int) : this(first, null, continuation, kind)

    /**
     * The continuation passed to the constructor is not kept. The body runs in whichever coroutine
     * invokes this lambda.
     */
    override suspend fun invoke(receiver: CoroutineScope) {
        // The one-value constructor leaves second null, which only kind 11 tolerates. Kinds 13 and
        // 27 cast second to a non-null type and need the full constructor.
        when (kind) {
            11 -> (first as EarnPhotoCapturesViewModel).updateCompletedCount()
            // A capture session's keyframe values, each applied to the session (ready, take a frame).
            13 -> (first as Flow<*>).collect(SessionStateCollector(second as CaptureSoundSource, 3))
            27 -> (first as Flow<*>).collect(UsernameAvailabilityCollector(second as ProfileViewModel, 1))
            else -> throw IllegalStateException("SwitchingSuspendLambda kind $kind is not in the build")
        }
    }
}
