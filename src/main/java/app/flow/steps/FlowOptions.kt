/*
 * Acts as a one-argument suspend step chosen by kind. Kind 1 treats its argument as a flow
 * collector, emits a new PhotoKeyframe to it and returns Unit. Kind 4 returns a pair's first
 * element. Any other kind throws on its first call.
 */
package app.flow.steps

import app.capture.ui.PhotoKeyframe
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * One-argument steps of a capture session's recording pipeline (SessionStateCollector kind 1),
 * picked by [kind]: 1 emits the motion keyframes' starting point (a still phone at the origin, no
 * keyframe yet) to the flow collector it is given; 4 takes a (capture state, keyframe counted)
 * pair's capture state.
 */
class FlowOptions(arity: Int, continuation: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = when (kind) {
        1 -> {
            @Suppress("UNCHECKED_CAST")
            (value as FlowCollector<Any?>).emit(
                PhotoKeyframe().apply {
                    // Both FloatArray(3) values start as three zeros, which gives the origin and
                    // no rotation.
                    positions = FloatArray(3)
                    rotations = FloatArray(3)
                },
            )
        }
        4 -> (value as Pair<*, *>).first
        else -> throw IllegalStateException("FlowOptions kind $kind")
    }
}
