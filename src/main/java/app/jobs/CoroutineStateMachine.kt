package app.jobs

import ai.misato.library.CaptureEditor
import app.capture.ui.CameraFeedbackController
import app.capture.ui.CaptureSoundSource
import app.capture.ui.SessionConfig
import app.capture.ui.SessionStateCollector
import folder.details.FlowTransform
import kotlinx.coroutines.flow.map
import app.capturestate.CaptureStateRegistry
import analytics.AnalyticsLogger
import android.os.Bundle
import android.util.Log
import app.misato.collect.DispatchCollector
import app.misato.form.ProfileViewModel
import app.misato.form.UsernameAvailabilityCollector
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import app.renrevel.FeatureFlagKey
import folder.details.CreateFolderViewModel
import app.requests.CreateFolderRequest
import kotlinx.coroutines.flow.update
import library.CaptureEditorViewModel

/**
 * Coroutine bodies that were compiled into one state-machine class,
 * each written out as a suspend function and selected by kind.
 */
class CoroutineStateMachine(
    @Suppress("UNCHECKED_CAST") private val captured: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    var label: Int = 0

    /**
     * Dispatches on kind, casting captured to the type that branch expects. A kind paired with a
     * captured value of another type throws ClassCastException. The receiver argument is never read.
     */
    override suspend fun invoke(receiver: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            4 -> collectFlowUntilDone(captured as Flow<Any?>)
            5 -> createFolderFromState(captured as CreateFolderViewModel)
            7 -> collectStateFlowForCapture(captured as CaptureEditor)
            8 -> observeRbacFolders(captured as CaptureEditorViewModel)
            14 -> dismissFeedbackFlows(captured as CameraFeedbackController)
            15 -> observeCaptureSound(captured as CaptureSoundSource)
            17 -> profileStatusPipe(captured as ProfileViewModel)
            21 -> waitThenInvoke(captured as () -> Unit)
            // The other kinds wait in CoroutineStateMachinePending.kt until their classes are in the build.
            else -> throw IllegalStateException("CoroutineStateMachine kind $kind is not in the build")
        }
    }

    private suspend fun collectFlowUntilDone(flow: Flow<*>) {
        flow.collect { }
    }

    private suspend fun createFolderFromState(c: CreateFolderViewModel) {
        // Loading is shown and any earlier error is cleared before the checks run, so a failed
        // precondition ends in the catch block with isLoading reset to false.
        c.uiState.update { it.copy(isLoading = true, errorMessage = null) }
        try {
            if (c.workspaceSource == null) {
                throw IllegalStateException("Workspace must be initialized via handleIntent")
            }
            if (c.folder == null) {
                throw IllegalStateException("Parent folder must be initialized via handleIntent")
            }
            // A name that is blank after trimming becomes "Untitled Folder". A blank description
            // is sent as null rather than as an empty string.
            val request = CreateFolderRequest(
                name = c.uiState.value.name.trim().ifBlank { "Untitled Folder" },
                description = c.uiState.value.description.ifBlank { null },
                folder = c.folder!!,
                workspace = c.workspaceSource!!,
            )
            c.repository.createFolder(request).collect { c.onFolderCreated(it) }
        } catch (e: Exception) {
            // Every exception, including the two precondition failures, becomes an error message.
            // An exception without a message falls back to "Failed to create folder".
            c.uiState.update { it.copy(isLoading = false, errorMessage = e.message ?: "Failed to create folder") }
        }
    }

    private suspend fun collectStateFlowForCapture(c: CaptureEditor): Nothing {
        // The state flow for a capture id is created on first use with an initial null. Later
        // callers with the same id share that one flow, so collecting here never completes.
        CaptureStateRegistry.states.getOrPut(c.captureId) { MutableStateFlow(null) }
            .collect { c.onCaptureState(it) }
    }

    private suspend fun observeRbacFolders(c: CaptureEditorViewModel) {
        // The gate's flow is a StateFlow, so it repeats no equal value.
        c.features.flowForTier(FeatureFlagKey.RBAC_FOLDERS)
            .collect { c.onRbacFoldersChanged(it) }
    }

    private suspend fun dismissFeedbackFlows(c: CameraFeedbackController) {
        // combine emits only after both the camera state and the hint channel have produced at least
        // one value. From then on each new value from either side is paired with the latest value
        // of the other.
        combine(c.shareState, channelFlow { c.produceHints(this) }) { state, hint -> state to hint }
            .collect { c.onFeedback(it) }
    }

    private suspend fun observeCaptureSound(c: CaptureSoundSource) {
        // The phone's speed over its latest motion samples (folder.details.FlowTransform kind 3),
        // which the session shows in automatic keyframing.
        val config = SessionConfig()
        c.state.motionSensor.events.map { FlowTransform(3)(config, it, null) }
            .collect(SessionStateCollector(c, 4))
    }

    private suspend fun profileStatusPipe(c: ProfileViewModel) {
        // A failure in the username pipe is logged, sent to analytics and recorded, but it is not
        // rethrown. Collection then ends quietly and status checks stop.
        try {
            c.usernameState.collect(DispatchCollector(15, UsernameAvailabilityCollector(c, 0), c))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.e("ProfileEditor", "check status pipe broken!", e)
            AnalyticsLogger.getInstance().log(
                Bundle().apply { putString("tag", "ProfileEditor"); putString("message", "check status pipe broken!") },
                "ERROR",
            )
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private suspend fun waitThenInvoke(action: () -> Unit) {
        // Waits 3000 ms before calling the action. If the coroutine is cancelled during the delay,
        // the action is never called.
        delay(3000L)
        action()
    }
}
