/*
 * Every element read calls get(descriptor, index) for the raw value and either converts it here
 * (numbers and chars through JsonCodec, strings through toString) or wraps it in a new
 * FirebaseDecoder for booleans, inline and serializable values. Since decodeSequentially returns
 * true, collection serializers read indices 0 to size-1 in order; decodeElementIndex serves
 * callers that loop instead.
 */
package app.schema

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * Reads the elements of a list, map or class that a [FirebaseDecoder] opened: [get] returns the
 * plain value at an element index, which a new [FirebaseDecoder] then decodes.
 */
open class ElementDecoder(
    private val size: Int,
    private val get: (descriptor: SerialDescriptor, index: Int) -> Any?,
) : CompositeDecoder {
    /**
     * An empty module, so contextual and polymorphic lookups find nothing registered here.
     */
    override val serializersModule: SerializersModule = EmptySerializersModule()

    // Lists and maps are read in order, element by element.
    private var next = 0

    override fun decodeSequentially(): Boolean = true

    override fun decodeCollectionSize(descriptor: SerialDescriptor): Int = size

    /**
     * Hands out 0, 1 and so on in turn, then DECODE_DONE on every later call; size 2 gives 0, 1,
     * DECODE_DONE.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int =
        if (next < size) next++ else CompositeDecoder.DECODE_DONE

    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?,
    ): T = deserializer.deserialize(FirebaseDecoder(get(descriptor, index)))

    /**
     * A null raw value returns null without reaching the deserializer; any other value decodes as
     * in decodeSerializableElement.
     */
    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?,
    ): T? = get(descriptor, index)?.let { deserializer.deserialize(FirebaseDecoder(it)) }

    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        FirebaseDecoder(get(descriptor, index))

    /**
     * Booleans go through FirebaseDecoder, since JsonCodec has no boolean reader.
     */
    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean =
        FirebaseDecoder(get(descriptor, index)).decodeBoolean()

    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte =
        JsonCodec.decodeByte(get(descriptor, index))

    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char =
        JsonCodec.decodeChar(get(descriptor, index))

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double =
        JsonCodec.decodeDouble(get(descriptor, index))

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float =
        JsonCodec.decodeFloat(get(descriptor, index))

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int =
        JsonCodec.decodeInt(get(descriptor, index))

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long =
        JsonCodec.decodeLong(get(descriptor, index))

    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short =
        JsonCodec.decodeShort(get(descriptor, index))

    /**
     * toString accepts any raw value, so a number stored where text is expected decodes as its
     * digits, e.g. 42L gives "42".
     */
    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String =
        get(descriptor, index).toString()

    /**
     * Nothing is checked at the end, so elements left unread raise no error.
     */
    override fun endStructure(descriptor: SerialDescriptor) {}
}
