/*
 * Wraps a layer's lock number as an inline, serializable value; from builds one without any range
 * check.
 */
package app.schema

import kotlinx.serialization.Serializable

/**
 * One locked transform component of a scene layer, stored as its raw number.
 */
@Serializable
@JvmInline
value class TransformLock(val value: Int) {
    companion object {
        fun from(value: Int): TransformLock = TransformLock(value)
    }
}
