package app.schema

import app.errors.SerializeWith
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

/**
 * Both fields are required strings.
 */
@SerializeWith(with = OrgSingleSignOn.Companion::class)
data class OrgSingleSignOn(
    val domain: String,
    val organizationId: String
) {
    companion object {
        @JvmField
        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.OrgSingleSignOn") {
                // domain and organizationId are kept as separate required elements.
                element<String>("domain")
                element<String>("organizationId")
            }
    }
}
