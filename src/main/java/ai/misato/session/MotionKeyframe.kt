/*
 * Serializable keyframe holding a three-element position, a nine-element worldRphone array and a
 * timestamp.
 */
package ai.misato.session

import kotlinx.serialization.Serializable

@Serializable
data class MotionKeyframe(
    val position: FloatArray = FloatArray(3),
    val worldRphone: FloatArray = FloatArray(9),
    val timestamp: Long = 0
)
