/*
 * Wraps a raw field map as an AccountSerializerHolder and returns that same map from getFieldMap.
 */
package app.schema

import ai.misato.schema.AccountSerializerHolder

data class UnknownMapWrapper(val value: Map<String, Any?>) : AccountSerializerHolder() {
    override fun getFieldMap(): Map<String, Any?> = this.value
    override fun toString(): String = "Unknown(value=$value)"
}
