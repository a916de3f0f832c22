package app.schema

import app.errors.SerializeWith
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

/**
 * Only id and displayName are required; type and picture may be missing.
 */
@SerializeWith(with = OrgProfileInfo.Companion::class)
data class OrgProfileInfo(
    override val id: String,
    val type: AccountType?,
    val displayName: String,
    val picture: String?
) : Identifiable {
    fun toDictionary(): Map<String, Any> {
        val dictionary = mutableMapOf<String, Any>()
        dictionary["id"] = id
        if (type != null) {
            // The account type is sent as its rawValue string, matching the String element below.
            dictionary["type"] = type.rawValue
        }
        dictionary["displayName"] = displayName
        if (picture != null) {
            dictionary["picture"] = picture
        }
        return dictionary
    }

    companion object {
        @JvmField
        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.OrgProfileInfo") {
                element<String>("id")
                element<String>("type", isOptional = true)
                element<String>("displayName")
                element<String>("picture", isOptional = true)
            }
    }
}
