/*
 * Kind 0 stores the latest gravity. Kind 2 appends a captured file to the file list. Kind 3
 * updates readiness and forwards save requests. Any other kind updates the speed, but only in
 * automatic mode. Kind 1 restarts keyframe capture: it cancels the running job and resets
 * readiness. Then, while fewer items than the maximum exist, it combines ready state, the capped
 * source flow and motion events into one pipeline and launches it in the session scope.
 */
package app.capture.ui;

import ai.misato.core.Gravity;

import ai.misato.session.KeyframingMode;
import app.coroutines.SwitchingSuspendLambda;
import app.flow.FlowBuilders;
import app.flow.FlowCombiner;
import app.flow.FlowMapTransform;
import app.flow.internal.CombinedFlow;
import app.flow.FlowSubscription;
import app.flow.ops.MapStep;
import app.flow.steps.FlowOptions;
import app.jobs.CoroutineStateMachine;
import folder.details.FlowTransform;
import app.schema.Sequential;
import app.schema.Unordered;
import app.scope.SessionScope;
import app.ui.DeviceFlowSource;

import java.io.File;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Applies values from the capture session flows to the session state; the kind selects which flow is handled.
 */
public final class SessionStateCollector
implements FlowCollector {
    public final int kind;
    /**
     * This is the shared session object that every branch reads or writes; emit applies no locking
     * around those writes.
     */
    public final CaptureSoundSource state;

    public SessionStateCollector(CaptureSoundSource captureSoundSource, int n) {
        this.kind = n;
        this.state = captureSoundSource;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        int kind = this.kind;
        boolean ready = false;
        CaptureSoundSource state = this.state;
        switch (kind) {
            case 0:
                state.gravity = (Gravity) object;
                return Unit.INSTANCE;
            case 1: {
                Pair pair = (Pair) object;
                SessionScope scope = state.scope;
                CaptureSessionViewModel viewModel = state.state;
                Job collectJob = state.collectJob;
                // Cancels the previous collection first so an older pipeline does not keep running
                // next to the new one. The field is cleared even when no job existed.
                if (collectJob != null) {
                    collectJob.cancel(null);
                }
                state.collectJob = null;
                // Readiness is reset to false before any new pipeline starts.
                state.readyState.setValue(Boolean.FALSE);
                // The ordering is chosen by presence: a non-null ordering becomes Unordered, and a
                // null one becomes Sequential. So every restart after the first yields Unordered.
                state.ordering = state.ordering != null ? Unordered.INSTANCE : Sequential.SEQUENTIAL;
                int maxKeyframes = state.limits.maxKeyframes;
                // New capture is set up only while the item count is below maxKeyframes. For
                // example, with a limit of 5 and 5 items, nothing is launched and collectJob stays
                // null.
                if (state.getItems().size() < maxKeyframes) {
                    MutableStateFlow captureState = viewModel.getReadyStateFlow();
                    DeviceFlowSource deviceFlowSource = new DeviceFlowSource(captureState, 11);
                    FlowMapTransform captureTransform = new FlowMapTransform(deviceFlowSource, 8);
                    Flow sourceFlow = state.sourceFlow;
                    // take caps each collection of the source at maxKeyframes values, so a limit
                    // of 5 lets at most 5 values through.
                    Flow limitedFlow = FlowKt.take(sourceFlow, maxKeyframes);
                    CombinedFlow combinedFlow = FlowBuilders.combine(captureTransform, new FlowMapTransform(limitedFlow, 9));
                    FlowOptions combineOptions = new FlowOptions(2, null, 4);
                    FlowCombiner keyframeFlow = new FlowCombiner(combineOptions, combinedFlow);
                    KeyframeCompanion companion = PhotoKeyframe.Companion;
                    Flow motionUpdates = viewModel.getMotionSensor().events;
                    companion.getClass();
                    FlowOptions wrapperOptions = new FlowOptions(2, null, 1);
                    // The FlowOptions object is cast and used as the flow builder block, so it
                    // must implement Function2.
                    Flow flowWrapper = FlowKt.flow((Function2) wrapperOptions);
                    FlowTransform mergeStep = new FlowTransform(2, null);
                    Flow motionMerge = FlowKt.combine(flowWrapper, motionUpdates, mergeStep);
                    KeyframeMergeStep keyframeMergeStep = new KeyframeMergeStep(3, null, 1);
                    // Combining the motion stream with the keyframe stream means a new value on
                    // either side recomputes the merged value from the latest of both.
                    Flow keyframeMerge = FlowKt.combine(motionMerge, keyframeFlow, keyframeMergeStep);
                    MapStep mapStep = new MapStep(2, null, 7);
                    FlowCombiner mappedFlow = new FlowCombiner(keyframeMerge, mapStep, 3);
                    FlowSubscription subscription = new FlowSubscription(mappedFlow, 1);
                    state.encoderMode = EncoderCallback.HapticFeedback;
                    // Only this job is kept in collectJob, so the next restart cancels it. The
                    // second launch below is not tracked and is not cancelled here.
                    state.collectJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SwitchingSuspendLambda(subscription, state, null, 13));
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineStateMachine(state, null, 15));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                File file = (File) object;
                // plus returns a new list, so the state flow receives a new value that its
                // collectors can see. For example, two items plus one file gives three.
                List list = CollectionsKt.plus(state.getItems(), file);
                state.files.setValue(list);
                return Unit.INSTANCE;
            }
            case 3: {
                RecordingValue value = (RecordingValue) object;
                // Any value other than NOT_READY counts as ready. ready is always false here, so
                // NOT_READY sets readiness to false.
                boolean isReady = value != RecordingValue.NOT_READY ? true : ready;
                state.readyState.setValue(isReady);
                Object result;
                if (value == RecordingValue.SAVE) {
                    MutableSharedFlow saveEvents = state.saveEvents;
                    result = Unit.INSTANCE;
                    // The shared flow's emit may suspend. In that case the suspension marker is
                    // returned so the caller resumes later; otherwise the result is Unit.
                    Object emitted = saveEvents.emit(result, continuation);
                    if (emitted == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result = emitted;
                    }
                } else {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            default: {
                MotionSpeed speed = (MotionSpeed) object;
                // Speed values are ignored unless the view model is in automatic keyframing mode.
                if (state.state.getLaunchMode() == KeyframingMode.Automatic) {
                    state.speed.setValue(speed);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
