/*
 * Links an email domain to an organisation identifier, and both fields are required. fromMap
 * decodes an instance from a map through FirebaseDecoder and the generated serializer. The
 * descriptor lists the same two elements, with neither marked optional.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@Serializable
data class OrgSingleSignOn(
    val domain: String,
    val organizationId: String
) {
    companion object {
        fun fromMap(map: Map<String, Any?>): OrgSingleSignOn = FirebaseDecoder(map).decodeSerializableValue(serializer())

        @JvmField
        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.OrgSingleSignOn") {
                element<String>("domain")
                element<String>("organizationId")
            }
    }
}
