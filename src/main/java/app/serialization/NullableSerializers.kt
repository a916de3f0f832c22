/*
 * Collects static entry points for getting serializers, exposed through @JvmStatic so Java callers
 * see them as static methods. The reference functions only touch a built-in serializer object.
 * nullableSerializer either reuses or wraps the serializer it is given, and the list and map
 * functions build collection serializers from element, key and value serializers. No state is
 * held, so each call stands alone.
 */
package app.serialization

import kotlinx.serialization.KSerializer

import serializers.BooleanSerializer
import serializers.CollectionSerializer
import serializers.IntSerializer
import serializers.KeyValueSerializer
import serializers.LongSerializer
import serializers.NullableSerializer
import serializers.StringSerializer

/**
 * Entry points to the built-in serializers.
 */
public object NullableSerializers {
    /**
     * Returns Unit: the body only evaluates the BooleanSerializer object, which initializes it,
     * and the receiver argument is never read; the three functions below work the same way.
     */
    @JvmStatic
    public fun referenceBoolean(x: Boolean.Companion) { BooleanSerializer }

    @JvmStatic
    public fun referenceInt(x: Int.Companion) { IntSerializer }

    @JvmStatic
    public fun referenceLong(x: Long.Companion) { LongSerializer }

    @JvmStatic
    public fun referenceString(x: String.Companion) { StringSerializer }

    /**
     * Returns [serializer] itself when its descriptor already accepts null,
     * otherwise wraps it in a [NullableSerializer].
     */
    @JvmStatic
    public fun <T> nullableSerializer(serializer: KSerializer<T>): KSerializer<T?> {
        @Suppress("UNCHECKED_CAST")
        if (serializer.descriptor.c()) return serializer as KSerializer<T?>
        return NullableSerializer(serializer)
    }

    /**
     * Builds a new CollectionSerializer on every call around the given element serializer.
     */
    @JvmStatic
    public fun <T> listSerializer(elementSerializer: KSerializer<T>): CollectionSerializer<T> =
        CollectionSerializer(elementSerializer, 0)

    @JvmStatic
    public fun <K, V> mapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KeyValueSerializer<K, V> =
        KeyValueSerializer(keySerializer, valueSerializer, 1)
}
