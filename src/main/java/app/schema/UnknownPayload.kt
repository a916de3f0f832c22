package app.schema

import ai.misato.schema.SceneActionSerializer

/**
 * Fallback that keeps the raw field map of an unrecognised value.
 */
data class UnknownPayload(val value: Map<*, *>) : SceneActionSerializer() {
    /**
     * The stored map is returned as-is, so the raw fields of an unrecognised payload survive.
     */
    override fun getFieldMap(): Map<*, *> = value

    override fun toString(): String = "Unknown(value=$value)"
}
