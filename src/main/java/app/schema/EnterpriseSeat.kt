/*
 * Pairs an enterprise role with an optional seat limit and exposes a hand-built descriptor naming
 * its two elements, role first and then a nullable limit.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@Serializable
data class EnterpriseSeat(
    val role: EnterpriseRole,
    val limit: Int?
) {
    companion object {
        val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "ai.misato.schema.EnterpriseSeat"
        ) {
            element<EnterpriseRole>("role")
            element<Int?>("limit")
        }
    }
}
