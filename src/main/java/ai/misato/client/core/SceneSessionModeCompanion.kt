/*
 * Maps SceneSessionMode to and from a single string: encoding writes the value field, and decoding
 * turns each of five known strings into its case and keeps any other string in Unknown. Matching
 * is exact, so "roomlidar" gives RoomLidar while "RoomLidar" gives Unknown.
 */
package ai.misato.client.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class SceneSessionModeCompanion : KSerializer<SceneSessionMode> {
    /**
     * The STRING primitive descriptor lets formats store the mode as a bare string.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ai.misato.client.core.SceneSessionMode", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        value: SceneSessionMode,
    ) {
        encoder.encodeString(value.value)
    }

    // Unrecognised values are kept as Unknown instead of failing
    override fun deserialize(decoder: Decoder): SceneSessionMode = when (val s = decoder.decodeString()) {
        "roomlidar" -> SceneSessionMode.RoomLidar
        "imported" -> SceneSessionMode.Imported
        "drone" -> SceneSessionMode.Drone
        "lidar" -> SceneSessionMode.Lidar
        "photo" -> SceneSessionMode.Photo
        else -> SceneSessionMode.Unknown(s)
    }

    fun serializer(): KSerializer<SceneSessionMode> = SceneSessionMode.Companion
}
