/*
 * Flattens a structure into callbacks: each encode*Element call hands the descriptor, index and
 * value to onElement, and endStructure runs onEnd. Nested and inline values are first written into
 * their own ValueEncoder, and the value it holds afterwards is what gets reported. A
 * positive-infinity double in a direct double element is replaced by defaultValue.
 * shouldEncodeElementDefault returning false asks serializers to skip elements still at their
 * default.
 */
package app.schema

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * CompositeEncoder that passes every element value to onElement and calls onEnd when the structure ends.
 * */
class ElementCallbackEncoder(
    val defaultValue: Double?,
    val onEnd: () -> Unit,
    val onElement: (descriptor: SerialDescriptor, id: Int, value: Any?) -> Unit
) : CompositeEncoder {
    /**
     * With an empty module, any serializer that looks up contextual or polymorphic serializers
     * through this encoder finds none registered.
     */
    override val serializersModule: SerializersModule = EmptySerializersModule()

    // convenience constructor that supplies the end callback
    constructor(
        defaultValue: Double?,
        onElement: (descriptor: SerialDescriptor, id: Int, value: Any?) -> Unit
    ) : this(defaultValue, {}, onElement)

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) =
        onElement(descriptor, index, value)

    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) =
        onElement(descriptor, index, value)

    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) =
        onElement(descriptor, index, value)

    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) =
        onElement(descriptor, index, value)

    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) =
        onElement(descriptor, index, value)

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) =
        onElement(descriptor, index, value)

    /**
     * Inline elements are written into a fresh ValueEncoder whose result is passed to onElement.
     */
    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        // Each inline element gets its own ValueEncoder, so values from different elements never
        // share state.
        val enc = ValueEncoder(defaultValue)
        // Calls not overridden here, such as beginStructure, go straight to enc without a report.
        // Each overridden call reports once, with enc.value as it stands after that call.
        return object : Encoder by enc {
            private fun report() = onElement(descriptor, index, enc.value)
            override fun encodeBoolean(value: Boolean) { enc.encodeBoolean(value); report() }
            override fun encodeByte(value: Byte) { enc.encodeByte(value); report() }
            override fun encodeChar(value: Char) { enc.encodeChar(value); report() }
            override fun encodeShort(value: Short) { enc.encodeShort(value); report() }
            override fun encodeInt(value: Int) { enc.encodeInt(value); report() }
            override fun encodeLong(value: Long) { enc.encodeLong(value); report() }
            override fun encodeFloat(value: Float) { enc.encodeFloat(value); report() }
            override fun encodeDouble(value: Double) { enc.encodeDouble(value); report() }
            override fun encodeString(value: String) { enc.encodeString(value); report() }
            override fun encodeNull() { enc.encodeNull(); report() }
            override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
                enc.encodeEnum(enumDescriptor, index); report()
            }
            override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
                enc.encodeSerializableValue(serializer, value); report()
            }
        }
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) =
        onElement(descriptor, index, value)

    /**
     * With defaultValue 0.0, POSITIVE_INFINITY is reported as 0.0, and with defaultValue null it
     * is reported as null; negative infinity and NaN pass through unchanged.
     */
    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        return onElement(
            descriptor,
            index,
            if (value == Double.POSITIVE_INFINITY) defaultValue else value
        )
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) =
        onElement(descriptor, index, value)

    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        // The nested value is serialized into a fresh ValueEncoder, and onElement receives
        // whatever value it holds once serialize returns.
        val enc = ValueEncoder(defaultValue)
        serializer.serialize(enc, value)
        onElement(descriptor, index, enc.value)
    }

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        // A null value skips serialization entirely and onElement receives null; otherwise the
        // value is encoded as in encodeSerializableElement.
        val enc = value?.let {
            ValueEncoder(defaultValue).also { enc ->
                serializer.serialize(
                    enc,
                    it
                )
            }
        }
        onElement(descriptor, index, enc?.value)
    }

    // Default values are never encoded.
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int) = false

    /**
     * The descriptor is ignored; onEnd runs for whichever structure ends through this encoder.
     */
    override fun endStructure(descriptor: SerialDescriptor) {
        return onEnd()
    }
}
