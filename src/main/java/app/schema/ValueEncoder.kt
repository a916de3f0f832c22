/*
 * Turns a serializable value into plain Kotlin values: primitives, strings, lists and string-keyed
 * maps. Each encode call stores its result in the public value field. beginStructure returns an
 * ElementCallbackEncoder whose collector fills a list or map as the elements are encoded, and it
 * passes infinityValue on to that encoder.
 */
package app.schema

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

class ValueEncoder(private val infinityValue: Double?) : Encoder {

    override val serializersModule: SerializersModule = EmptySerializersModule

    /**
     * Holds the latest result; a later encode call on the same instance replaces it.
     */
    var value: Any? = null

    override fun encodeNull() {
        value = null
    }

    override fun encodeByte(value: Byte) {
        this.value = value
    }

    override fun encodeShort(value: Short) {
        this.value = value
    }

    override fun encodeInt(value: Int) {
        this.value = value
    }

    override fun encodeLong(value: Long) {
        this.value = value
    }

    override fun encodeFloat(value: Float) {
        this.value = value
    }

    /**
     * Only positive infinity is replaced by infinityValue, which may itself be null; negative
     * infinity and NaN are stored unchanged.
     */
    override fun encodeDouble(value: Double) {
        this.value = if (value == Double.POSITIVE_INFINITY) {
            infinityValue
        } else {
            value
        }
    }

    override fun encodeBoolean(value: Boolean) {
        this.value = value
    }

    override fun encodeChar(value: Char) {
        this.value = value
    }

    override fun encodeString(value: String) {
        this.value = value
    }

    /**
     * Enums are stored by name, so index 1 of a descriptor with elements A and B gives "B".
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        this.value = enumDescriptor.getElementName(index)
    }

    /**
     * Inline values are written straight into this encoder.
     */
    override fun encodeInline(descriptor: SerialDescriptor): Encoder =
        this

    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder =
        when (descriptor.kind) {
            // The list is put into value before any element arrives, so elements added later show
            // up in the result. Mode 0 places each element at its element index.
            StructureKind.LIST -> {
                val list = mutableListOf<Any?>()
                value = list
                ElementCallbackEncoder(infinityValue, ListCollector(0, list))
            }
            StructureKind.MAP -> {
                // For example, entries collected as [a, 1, b, 2] become {a=1, b=2}, and a repeated
                // key keeps its last value.
                val list = mutableListOf<Any?>()
                // Keys and values arrive alternately and are paired up once the map is finished.
                ElementCallbackEncoder(
                    infinityValue,
                    { value = list.chunked(2).associate { (key, entryValue) -> key to entryValue } },
                    ListCollector(1, list)
                )
            }
            StructureKind.CLASS, StructureKind.OBJECT -> {
                val map = mutableMapOf<String, Any?>()
                value = map
                ElementCallbackEncoder(infinityValue, MapCollector(map, descriptor))
            }
            else -> TODO("The firebase-kotlin-sdk does not support $descriptor for serialization yet")
        }

    /**
     * The collection size is ignored, and collections go through the same handling as other
     * structures.
     */
    override fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder =
        beginStructure(descriptor)

    override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        serializer.serialize(this, value)
    }
}
