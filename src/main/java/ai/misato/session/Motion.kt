/*
 * Serializable motion sample: three linear accelerations, three rotation rates, a nine-element
 * rotation matrix and a timestamp.
 */
package ai.misato.session

import kotlinx.serialization.Serializable

@Serializable
data class Motion(
    val linearAccels: FloatArray = FloatArray(3),
    val rotationRate: FloatArray = FloatArray(3),
    val rotationMatrix: FloatArray = FloatArray(9),
    val timestamp: Long = 0
)
