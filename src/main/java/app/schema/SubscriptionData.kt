package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * The ledger map (source_tier -> receipt key -> value) is nullable and has no element in the descriptor.
 */
@Serializable
data class SubscriptionData(val ledger: Map<String, Map<String, Double>>?) {
    companion object {
        /**
         * No elements are declared, so the descriptor itself gives no index for the ledger map.
         */
        val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "ai.misato.schema.SubscriptionData"
        )
    }
}
