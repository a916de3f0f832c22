/*
 * Serializable position where only latitude and longitude are required; altitude, both accuracies
 * and timestamp default to null when omitted.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double? = null,
    val horizontalAccuracy: Double? = null,
    val verticalAccuracy: Double? = null,
    val timestamp: Double? = null
)
