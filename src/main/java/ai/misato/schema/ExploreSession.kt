/*
 * Serializable session record; start and randomSeed are required, while both capture times default
 * to null.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class ExploreSession(
    val start: Double,
    val lastCaptureSeenAt: Double? = null,
    val previousSessionLastCaptureSeenAt: Double? = null,
    val randomSeed: Double,
)
