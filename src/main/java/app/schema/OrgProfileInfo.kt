/*
 * Carries an organisation's profile: the id required by Identifiable, an optional account type, a
 * display name and an optional picture. toDictionary writes it out by hand. toMap and fromMap
 * convert through ValueEncoder and FirebaseDecoder using the generated serializer.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@Serializable
data class OrgProfileInfo(
    override val id: String,
    val type: AccountType?,
    val displayName: String,
    val picture: String?
) : Identifiable {
    /**
     * Always writes id and displayName, and writes type and picture only when they are non-null.
     * type is stored as its value rather than as the enum itself, so the map holds only strings.
     */
    fun toDictionary(): Map<String, Any> {
        val dictionary = mutableMapOf<String, Any>()
        dictionary["id"] = id
        if (type != null) {
            dictionary["type"] = type.value
        }
        dictionary["displayName"] = displayName
        if (picture != null) {
            dictionary["picture"] = picture
        }
        return dictionary
    }

    companion object {

        fun fromMap(map: Map<String, Any?>): OrgProfileInfo = FirebaseDecoder(map).decodeSerializableValue(serializer())

        @JvmField
        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.OrgProfileInfo") {
                // id and displayName are the only required elements, matching the two non-nullable
                // properties.
                element<String>("id")
                element<String>("type", isOptional = true)
                element<String>("displayName")
                element<String>("picture", isOptional = true)
            }
    }

    @Suppress("UNCHECKED_CAST")
    fun toMap(): Map<String, Any?> = ValueEncoder(null).also { it.encodeSerializableValue(serializer(), this) }.value as Map<String, Any?>
}
