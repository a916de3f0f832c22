package ai.misato.core

import kotlinx.serialization.Serializable

/**
 * Gravity represents gravitational acceleration
 *
 * @property x gravity vector x-axis
 * @property y gravity vector y-axis
 * @property z gravity vector z-axis
 */
@Serializable
data class Gravity(
    val x: Float = 0.0f,
    val y: Float = 0.0f,
    val z: Float = 0.0f
)
