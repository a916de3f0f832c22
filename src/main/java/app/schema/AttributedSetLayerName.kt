/*
 * Pairs a new layer name and a layer id with creation metadata: time, creator, and an optional
 * platform and group. toMap flattens it into an ordered plain map with enums as raw values. The
 * companion object is its kotlinx.serialization serializer, with a hand-built descriptor. Because
 * toMap keys and descriptor element names are typed out separately, any property change has to be
 * made in the constructor, toMap and the descriptor together.
 */
package app.schema

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable(with = AttributedSetLayerName.Companion::class)
data class AttributedSetLayerName constructor(
    val createdAt: Double,
    val createdBy: String,
    val createdOnPlatform: DevicePlatform? = null,
    val groupId: String? = null,
    val groupName: String? = null,
    val type: ActionType,
    val layerId: String,
    val name: String
) {

    /**
     * Null optional fields are left out instead of mapped to null. For example, groupId and
     * groupName null but createdOnPlatform set gives 6 keys. An empty name string is still put,
     * since only null is skipped.
     */
    fun toMap() : LinkedHashMap<String, Any> = LinkedHashMap<String, Any>().apply {
        put("createdAt", createdAt)
        put("createdBy", createdBy)
        if (this@AttributedSetLayerName.createdOnPlatform != null) put("createdOnPlatform", this@AttributedSetLayerName.createdOnPlatform.rawValue)
        if (this@AttributedSetLayerName.groupId != null) put("groupId", this@AttributedSetLayerName.groupId)
        if (this@AttributedSetLayerName.groupName != null) put("groupName", this@AttributedSetLayerName.groupName)
        put("type", type.rawValue)
        put("layerId", layerId)
        put("name", name)
    }

    @OptIn(ExperimentalSerializationApi::class)
    @Serializer(forClass = AttributedSetLayerName::class)
    companion object : KSerializer<AttributedSetLayerName> {
        /**
         * Element order matches the constructor, and isOptional is set exactly on the properties
         * whose default is null.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.Scene.AttributedSetLayerName") {
            element("createdAt", Double.serializer().descriptor)
            element("createdBy", String.serializer().descriptor)
            element("createdOnPlatform", DevicePlatform.serializer().descriptor, isOptional = true)
            element("groupId", String.serializer().descriptor, isOptional = true)
            element("groupName", String.serializer().descriptor, isOptional = true)
            element("type", ActionType.serializer().descriptor)
            element("layerId", String.serializer().descriptor)
            element("name", String.serializer().descriptor)
        }
    }
}
