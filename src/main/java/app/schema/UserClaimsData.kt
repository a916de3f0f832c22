/*
 * Holds a user's claims: a required access value plus employee and admin flags that may each be
 * null. It also has a readable toString and a named class descriptor.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class UserClaimsData(
    val access: Access,
    val employee: Boolean?,
    val admin: Boolean?
) {
    override fun toString(): String =
        "UserClaims(access=$access, employee=$employee, admin=$admin)"

    companion object {
        @JvmField
        val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.UserClaims") {}
    }
}
