package app.schema

import ai.misato.schema.SubscriptionSerializer

/**
 * Fallback that keeps the raw field map of an unrecognised value.
 */
data class UnknownEvent(val value: Map<*, *>) : SubscriptionSerializer() {
    /**
     * The stored map is returned as-is, so the raw fields of an unrecognised event survive.
     */
    override fun getFieldMap(): Map<*, *> = value

    override fun toString(): String = "Unknown(value=$value)"
}
