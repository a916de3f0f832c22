package app.schema

import ai.misato.schema.Subscription

/**
 * Fallback that keeps the raw field map of an unrecognised value.
 */
data class UnknownEvent(val value: Map<String, Any?>) : Subscription() {
    /**
     * The stored map is returned as-is, so the raw fields of an unrecognised event survive.
     */
    override val fieldMap: Map<String, Any?> get() = value

    override fun toString(): String = "Unknown(value=$value)"
}
