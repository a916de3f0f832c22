/*
 * Reads values already held in memory as maps, lists and scalars into serializable Kotlin types.
 * Each instance wraps one raw value. Scalar decode calls cast or convert that value, and the
 * numeric and char ones hand it to JsonCodec. beginStructure picks an element decoder by
 * descriptor kind: classes, objects and sealed types look up map entries by element name, lists
 * index by position, and maps are flattened into their entries. The serializers module is empty,
 * so nothing is registered for contextual lookup.
 */
package app.schema

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

class FirebaseDecoder(val value: Any?) : Decoder {
    override val serializersModule: SerializersModule = EmptySerializersModule()

    /**
     * A value class reads its underlying property straight from the same wrapped value.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder {
        return FirebaseDecoder(value)
    }

    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T {
        return deserializer.deserialize(this)
    }

    override fun decodeByte(): Byte {
        return JsonCodec.decodeByte(value)
    }

    override fun decodeShort(): Short {
        return JsonCodec.decodeShort(value)
    }

    override fun decodeFloat(): Float {
        return JsonCodec.decodeFloat(value)
    }

    override fun decodeDouble(): Double {
        return JsonCodec.decodeDouble(value)
    }

    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder {
        val kind = descriptor.kind
        if (kind == StructureKind.CLASS || kind == StructureKind.OBJECT || kind == PolymorphicKind.SEALED) {
            // A value that is not a map fails here with ClassCastException; the first lambda
            // reports whether a key is present and the second fetches the value stored under the
            // descriptor's element name.
            val map = value as Map<*, *>
            return FilteredElementDecoder(
                map.size,
                { map.containsKey(it) },
                { desc, index -> map[desc.getElementName(index)] }
            )
        } else if (kind == StructureKind.LIST) {
            val list = value as List<*>
            return ElementDecoder(
                list.size,
                LookupFunction(0, list)
            )
        } else if (kind == StructureKind.MAP) {
            // Entries follow the map's iteration order, and LookupFunction kind 1 maps element
            // index 2k to entry k's key and 2k+1 to entry k's value.
            val list = (value as Map<*, *>).entries.toList()
            return ElementDecoder(
                list.size,
                LookupFunction(1, list)
            )
        } else {
            TODO("The firebase-kotlin-sdk does not support $descriptor for serialization yet")
        }
    }

    override fun decodeBoolean(): Boolean {
        return value as Boolean
    }

    override fun decodeChar(): Char {
        return JsonCodec.decodeChar(value)
    }

    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int {
        // A number is taken directly as the ordinal, while a string is matched against the enum's
        // element names.
        if (value is Number) {
            return value.toInt()
        }

        if (value !is String) {
            throw SerializationException("Expected $value to be enum")
        }

        val name = value
        val index = enumDescriptor.getElementIndex(name)
        if (index == CompositeDecoder.UNKNOWN_NAME) {
            throw SerializationException("${enumDescriptor.serialName} does not contain element with name '$name'")
        }

        return index
    }

    override fun decodeInt(): Int {
        return JsonCodec.decodeInt(value)
    }

    override fun decodeNull(): Nothing? {
        // The cast succeeds only for null, so a non-null value throws ClassCastException.
        return value as Nothing?
    }

    override fun decodeString(): String {
        // Any value is stringified, so the number 5 decodes as "5" and null decodes as "null".
        return value.toString()
    }

    override fun decodeLong(): Long {
        return JsonCodec.decodeLong(value)
    }

    override fun decodeNotNullMark(): Boolean {
        // Nullable serializers, such as the one CaptureMetadata uses for its map values, call this
        // first and take the null path when it returns false.
        return value != null
    }
}
