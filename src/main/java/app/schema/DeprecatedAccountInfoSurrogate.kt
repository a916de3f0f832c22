/*
 * Holds a legacy account profile with an id and four optional text fields. toMap turns it into a
 * string map, and fromMap decodes it back through FirebaseDecoder and the generated serializer.
 * The hand-built descriptor lists the same five elements.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class DeprecatedAccountInfoSurrogate (
    override val id: String,
    val name: String?,
    val picture: String?,
    val bio: String?,
    val link: String?,
) : Identifiable {

    /**
     * Every field is a String, so the map can be typed Map<String, String>. Null fields are
     * skipped, so an account with only id and bio set yields a two-entry map.
     */
    fun toMap(): Map<String, String> = mutableMapOf<String, String>().apply {
        this["id"] = id
        name?.let { this["name"] = it }
        picture?.let { this["picture"] = it }
        bio?.let { this["bio"] = it }
        link?.let { this["link"] = it }
    }

    override fun toString(): String =
        "DeprecatedAccountInfo(id=$id, name=$name, picture=$picture, bio=$bio, link=$link)"

    companion object {

        fun fromMap(map: Map<String, Any?>): DeprecatedAccountInfoSurrogate = FirebaseDecoder(map).decodeSerializableValue(serializer())


        /**
         * The four optional fields use nullable String descriptors, which match their nullable
         * properties.
         */
        val descriptor = buildClassSerialDescriptor(
            serialName = "ai.misato.schema.DeprecatedAccountInfo",
            builderAction = {
                element(
                    "id",
                    String.serializer().descriptor
                )
                element(
                    "name",
                    String.serializer().nullable.descriptor
                )
                element(
                    "picture",
                    String.serializer().nullable.descriptor
                )
                element(
                    "bio",
                    String.serializer().nullable.descriptor
                )
                element(
                    "link",
                    String.serializer().nullable.descriptor
                )
            }
        )
    }
}
