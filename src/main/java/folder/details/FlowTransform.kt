/*
 * Turns flow values into UI state, sensor-derived recording decisions and paired results, and
 * caseId picks which body runs. invoke casts its untyped arguments to the types that body needs,
 * so a wrong caseId or argument order fails with ClassCastException. Two of the error bodies
 * update the owner's state flow in compare-and-set retry loops, and the third writes into a
 * MutableState. The motion bodies read and mutate the PhotoKeyframe or SessionConfig passed in, so
 * those objects carry the running windows and the last keyframe from one call to the next.
 */
package folder.details

import app.capture.ui.MotionSpeed
import app.capture.ui.PhotoKeyframe
import app.capture.ui.RecordingValue
import app.capture.ui.SessionConfig
import app.config.ConfigEvent
import app.location.AppHelpers
import app.paywall.TierUtils
import client.FlowSink
import app.upload.folder.UploadFolderSelectorUiState
import app.upload.folder.UploadFolderSelectorViewModel
import androidx.compose.runtime.MutableState
import app.schema.AccountSubscription
import ai.misato.session.Motion
import ai.misato.session.MotionKeyframe
import java.util.concurrent.TimeUnit

/**
 * Flow callbacks for several owners in one class: [caseId] selects the body that runs and
 * [owner] is the object that body works on, if it needs one.
 */
internal class FlowTransform
    (
    private val caseId: Int,
    private val owner: Any? = null,
) : (Any?, Any?, Any?) -> Any? {
    // No body reads the third argument. value and element swap roles between cases, so each branch
    // casts them in its own order.
    override fun invoke(value: Any?, element: Any?, continuation: Any?): Any {
        return when (caseId) {
            0 ->
                setLoadError(
                    element as Throwable,
                )
            1 ->
                pairWithEvent(
                    value as List<*>,
                    element as ConfigEvent,
                )
            2 ->
                processMotionKeyframe(
                    element as Motion,
                    value as PhotoKeyframe,
                )
            3 ->
                classifyMotion(
                    element as Motion,
                    value as SessionConfig,
                )
            4 ->
                setUploadError(
                    element as Throwable,
                )
            // 6 waits in FlowTransformPending.kt.
            5 ->
                pairWithSources(
                    value as FlowSink,
                    element as List<*>,
                )
            else ->
                setBooleanError(
                    element as Throwable,
                )
        }
    }

    private fun setLoadError(error: Throwable) {
        val owner = owner as folder.details.FolderDetailsViewModel
        var state = owner._uiState
        // Retries until no other writer has replaced the state between the read and compareAndSet.
        // A null message falls back to the fixed text.
        while (true) {
            val current = state.value
            if (state.compareAndSet(current, (current as FolderDetailsUiState).copy(
                        errorMessage = error.message ?: "Unable to load folder",
                        isLoading = false,
                    )
                )
            ) return
        }
    }

    // Puts the event first, so callers receive (event, list).
    private fun pairWithEvent(
        value: List<*>,
        element: ConfigEvent,
    ): Pair<ConfigEvent, List<*>> = Pair(element, value)

    private fun processMotionKeyframe(
        value: Motion,
        element: PhotoKeyframe,
    ): RecordingValue {

        // Rotation Inverse RRotB
        val rRb = AppHelpers.transposeMatrix(value.rotationMatrix)

        // Linear acceleration in the reference frame
        val worldAccels = AppHelpers.multiplyMatrixVector(rRb, value.linearAccels)

        // Samples that are not newer than the last processed one are dropped before any state
        // changes.
        if (value.timestamp <= element.timestamp) return RecordingValue.SKIP

        val angularInput = AppHelpers.vectorLength(value.linearAccels)
        val rotationInput = AppHelpers.vectorLength(value.rotationRate)
        val existingKeyframe = element.keyframe
        if (existingKeyframe == null) {
            // With no keyframe yet, the first one is taken only while both magnitudes are under
            // their limits. For example, a linear magnitude of 0.3 returns NOT_READY.
            if (angularInput > 0.22f || rotationInput > 0.12) return RecordingValue.NOT_READY

            // Seeds the timestamp and the first keyframe, and starts the position window with the
            // current positions array.
            element.timestamp = value.timestamp
            element.keyframe = MotionKeyframe(element.rotations, rRb, value.timestamp)
            element.keyframes = arrayListOf(element.positions)
            return RecordingValue.SAVE
        }

        var newLabel: RecordingValue = RecordingValue.SKIP
        // A non-positive stored timestamp means there is no usable previous sample, so nothing is
        // integrated.
        if (element.timestamp <= 0L) return RecordingValue.NOT_READY

        // The nanosecond gap is truncated to whole milliseconds and then scaled to seconds:
        // 16,700,000 ns gives 16 ms, which is 0.016. A gap under 1 ms gives 0 and returns SKIP
        // without updating state.
        val simdDelta = (TimeUnit.MILLISECONDS.convert(
            value.timestamp - element.timestamp,
            TimeUnit.NANOSECONDS,
        ) * 0.001f)
        if (simdDelta == 0f) return newLabel

        val projectedPosition = AppHelpers.addVectors(
            element.positions,
            AppHelpers.scaleVector(simdDelta, worldAccels),
        )

        element.keyframes?.add(projectedPosition)
        val sum = FloatArray(3)
        element.keyframes?.let { keyframes ->
            if (keyframes.size == 201) {
                keyframes.removeAt(0)
            }

            val count = keyframes.size
            // The mean is formed only once 200 positions are held. Before that, sum stays zero, so
            // vel below equals projectedPosition.
            if (count >= 200 && count != 0) {
                val invCount = 1f / count
                for (frame in keyframes) {
                    for (i in 0..2) {
                        sum[i] += frame[i] * invCount
                    }
                }
            }
        }

        val positionAverage = sum
        var vel = AppHelpers.addVectors(
            projectedPosition,
            AppHelpers.scaleVector(-1f, positionAverage),
        )

        val velocity = AppHelpers.vectorLength(vel)
        // A magnitude above 2 zeroes the velocity term, so x then moves only by the acceleration
        // term.
        if (velocity > 2f) {
            vel = AppHelpers.scaleVector(0f, vel)
        }

        // x = rotations + vel·dt + ½·a·dt², all in the reference frame.
        val x = AppHelpers.addVectors(
            AppHelpers.addVectors(
                element.rotations,
                AppHelpers.scaleVector(simdDelta, vel),
            ),
            AppHelpers.scaleVector(simdDelta * 0.5f * simdDelta, worldAccels),
        )

        // This is the offset from the last keyframe's position to x, rotated by the current
        // rotation matrix. Its length m44 is the displacement test below.
        val profilingInfo = AppHelpers.multiplyMatrixVector(
            value.rotationMatrix,
            AppHelpers.addVectors(
                existingKeyframe.position,
                AppHelpers.scaleVector(-1f, x),
            ),
        )

        val destElements = AppHelpers.transposeMatrix(existingKeyframe.worldRphone)
        val outerMatrix = FloatArray(9)
        // outerMatrix = transpose(keyframe worldRphone) × rRb, the rotation between the keyframe
        // and now, with both matrices stored row-major as 3×3.
        for (i in 0..2) {
            for (j in 0..2) {
                var sum2 = 0f
                for (k in 0..2) {
                    sum2 += destElements[i * 3 + k] * rRb[k * 3 + j]
                }
                outerMatrix[i * 3 + j] = sum2
            }
        }

        // The angle comes from the trace: the identity gives trace 3 and acos(1) = 0, and a trace
        // of 1 gives acos(0) ≈ 1.571 rad. An argument past ±1 yields NaN, and every comparison
        // with NaN below is false.
        val axisAngleLength = Math.acos(((outerMatrix[0] + outerMatrix[4] + outerMatrix[8] - 1f) * 0.5f).toDouble()).toFloat()
        // Seconds since the last keyframe, truncated to whole milliseconds in the same way as
        // simdDelta.
        val symbol = TimeUnit.MILLISECONDS.convert(
            value.timestamp - existingKeyframe.timestamp,
            TimeUnit.NANOSECONDS,
        ) * 0.001f
        val m44 = AppHelpers.vectorLength(profilingInfo)

        val angularMagnitude = axisAngleLength * 180f / 3.141592653589793
        // Any one test marks a new keyframe: more than 10 degrees of rotation, more than 0.3
        // displacement, more than 4 s with both magnitudes above their limits, or 1.5 times the
        // angle above 0.8 rad.
        if (angularMagnitude > 10f) {
            newLabel = RecordingValue.SAVE
        } else if (m44 > 0.3f) {
            newLabel = RecordingValue.SAVE
        } else if (symbol > 4f && angularInput > 0.22f && rotationInput > 0.12) {
            newLabel = RecordingValue.SAVE
        } else if (axisAngleLength * 1.5f > 0.8f) {
            newLabel = RecordingValue.SAVE
        }

        // Every sample that reaches this point advances the timestamp, positions and rotations,
        // while the keyframe moves only on SAVE.
        element.timestamp = value.timestamp
        element.positions = projectedPosition
        element.rotations = x
        if (newLabel == RecordingValue.SAVE) {
            element.keyframe = MotionKeyframe(x, rRb, value.timestamp)
        }

        return newLabel
    }

    private fun classifyMotion(
        value: Motion,
        element: SessionConfig,
    ): MotionSpeed {

        val linearAccels = value.linearAccels
        val accels = Math.sqrt(
            (linearAccels[2] * linearAccels[2] + (linearAccels[1] * linearAccels[1] + linearAccels[0] * linearAccels[0])).toDouble()
        ).toFloat()
        val rotationRate = value.rotationRate
        // The rotation-rate magnitude is scaled by 180/π, so 1.0 becomes about 57.3.
        val rotation = Math.sqrt(
            (rotationRate[2] * rotationRate[2] + (rotationRate[1] * rotationRate[1] + rotationRate[0] * rotationRate[0])).toDouble()
        ).toFloat() * 180.0f / 3.1415927f

        val keyframes = element.keyframes
        keyframes.add(accels)
        val pendingKeyframes = element.pendingKeyframes
        pendingKeyframes.add(rotation)
        // Each call adds one entry to each list, so trimming at 51 caps both windows at 50.
        // Neither list is empty when averaged.
        if (keyframes.size == 51) {
            keyframes.removeAt(0)
        }

        if (pendingKeyframes.size == 51) {
            pendingKeyframes.removeAt(0)
        }

        var keyframeAverage = keyframes.average().toFloat()
        val pendingAverage = pendingKeyframes.average().toFloat()
        // Stationary needs both averages under the lower limits. Otherwise, Normal needs both
        // under the upper limits, and any other mix is TooFast.
        if (keyframeAverage < element.threshold && pendingAverage < element.sensitivity) {
            return MotionSpeed.Stationary
        }

        return if (keyframeAverage < element.scale && pendingAverage < element.angleLimit) {
            MotionSpeed.Normal
        } else {
            MotionSpeed.TooFast
        }
    }

    private fun setUploadError(
        element: Throwable,
    ) {
        val owner = owner as UploadFolderSelectorViewModel
        var state = owner.uiStateFlow
        while (true) {
            val current = state.value
            // Uses the same retry loop as setLoadError, clearing isUpdating and storing the
            // throwable itself.
            if (state.compareAndSet(current, (current as UploadFolderSelectorUiState).copy(
                        isUpdating = false,
                        updateError = element,
                    )
                )
            ) return
        }
    }

    // Pairs the sink with the highest tier among the subscriptions in the list.
    private fun pairWithSources(
        value: FlowSink,
        element: List<*>,
    ): Pair<FlowSink, Any?> = Pair(value, TierUtils.getHighestTier(element as List<AccountSubscription>))

    // The owner must be a MutableState; the throwable replaces its value.
    private fun setBooleanError(
        element: Throwable,
    ) {
        (owner as MutableState<Any?>).value = element
    }
}
