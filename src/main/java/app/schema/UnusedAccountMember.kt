package app.schema

import app.errors.SerializeWith
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

/**
 * Both fields are required; role is carried as a String element.
 */
@SerializeWith(with = UnusedAccountMember.Companion::class)
data class UnusedAccountMember(
    val email: String,
    val role: AccountRole
) {
    companion object {
        @JvmField
        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.UnusedAccountMember") {
                // email goes out as given; no format is checked here.
                element<String>("email")
                element<String>("role")
            }
    }
}
