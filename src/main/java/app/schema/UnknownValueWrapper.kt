/*
 * Wraps a raw map as a CaptureBatchJob; toMap returns the wrapped map as it is.
 */
package app.schema

import ai.misato.schema.CaptureBatchJob

data class UnknownValueWrapper(val value: Map<String, Any?>) : CaptureBatchJob() {
    override fun toMap(): Map<String, Any?> {
        return value;
    }

    override fun toString(): String = "Unknown(value=$value)"
}
