/*
 * Lets serializers read any schema value's raw payload through one property.
 */
package app.schema

/**
 * Common access to the raw value that the serializers write out.
 */
interface ValueHolder {
    val value: Any?
}
