/*
 * Records one layer-transform action, carrying the same creation and grouping fields as the toggle
 * action plus the layer id and a list of transformation values. toMap flattens it into an ordered
 * map, and the companion exposes a named serial descriptor.
 */
package app.schema

import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.Serializable

@Serializable
public data class AttributedTransformLayer(
    public val createdAt: Double,
    public val createdBy: String,
    public val createdOnPlatform: DevicePlatform?,
    public val groupId: String?,
    public val groupName: String?,
    public val type: ActionType,
    public val layerId: String,
    public val transformation: List<Float>
) {
    public fun toMap(): LinkedHashMap<String, Any> {
        // Insertion order follows the declared fields, and a null platform, groupId or groupName
        // drops that key. The minimum is 5 entries: createdAt, createdBy, type, layerId and
        // transformation.
        return LinkedHashMap<String, Any>().apply {
            put("createdAt", this@AttributedTransformLayer.createdAt)
            put("createdBy", this@AttributedTransformLayer.createdBy)
            this@AttributedTransformLayer.createdOnPlatform?.let {
                put("createdOnPlatform", it.rawValue)
            }

            this@AttributedTransformLayer.groupId?.let {
                put("groupId", it)
            }

            this@AttributedTransformLayer.groupName?.let {
                put("groupName", it)
            }

            put("type", this@AttributedTransformLayer.type.rawValue)
            put("layerId", this@AttributedTransformLayer.layerId)
            // The transformation list object itself is stored as the value, with no per-element
            // conversion.
            put("transformation", this@AttributedTransformLayer.transformation)
        }
    }

    public companion object {
        public val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.Scene.AttributedTransformLayer") {
        }
    }
}
