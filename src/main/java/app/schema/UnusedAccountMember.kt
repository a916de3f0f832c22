/*
 * Pairs an email address with a role for an account member, and both are required. Role is
 * imported under the alias AccountRole, and the descriptor declares it as a String element.
 * fromMap decodes an instance through FirebaseDecoder and the generated serializer; this class has
 * no toMap or toDictionary.
 */
package app.schema

import app.schema.Role as AccountRole
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@Serializable
data class UnusedAccountMember(
    val email: String,
    val role: AccountRole
) {
    companion object {
        fun fromMap(map: Map<String, Any?>): UnusedAccountMember = FirebaseDecoder(map).decodeSerializableValue(serializer())

        @JvmField
        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.UnusedAccountMember") {
                element<String>("email")
                element<String>("role")
            }
    }
}
