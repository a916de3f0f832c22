/*
 * Describes an action that renames a layer. It holds the action type, the target layer's id and
 * the new name, and all three are required.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@Serializable
data class SetLayerName(
    val type: ActionType,
    val layerId: String,
    val name: String
) {
    /**
     * Always emits all three keys in this order. type is written as its rawValue string, so every
     * value in the map is a string; for example, {type=<rawValue>, layerId=L1, name=Floor}.
     */
    fun toDictionary(): LinkedHashMap<String, Any> {
        val dictionary = LinkedHashMap<String, Any>()
        dictionary["type"] = type.rawValue
        dictionary["layerId"] = layerId
        dictionary["name"] = name
        return dictionary
    }

    companion object {
        @JvmField
        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.Scene.SetLayerName") {
                element<String>("type")
                element<String>("layerId")
                element<String>("name")
            }
    }
}
