/*
 * Records an explore session's start time, the latest capture-seen times for this session and for
 * the previous one, and a random seed, all as doubles. The companion descriptor lists these four
 * elements in constructor order, with the two capture times nullable.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@Serializable
data class ExploreSession(
    val start: Double,
    val lastCaptureSeenAt: Double?,
    val previousSessionLastCaptureSeenAt: Double?,
    val randomSeed: Double
) {
    companion object {
        val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "ai.misato.schema.ExploreSession"
        ) {
            element<Double>("start")
            element<Double?>("lastCaptureSeenAt")
            element<Double?>("previousSessionLastCaptureSeenAt")
            element<Double>("randomSeed")
        }
    }
}
