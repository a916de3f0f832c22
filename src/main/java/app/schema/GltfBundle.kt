/*
 * Pairs a required raw GltfVariant with an optional current variant and an optional
 * string-to-string map named textures. It converts the bundle to and from a serialized structure
 * and a plain map. The companion object is the serializer, and its descriptor numbers textures 0,
 * raw 1 and current 2, indices that both serialize and deserialize rely on. Null optional values
 * are written as absent keys and come back as null, while raw must always be present.
 */
package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable(with = GltfBundle.Companion::class)
data class GltfBundle(
    val textures: Map<String, String>?,
    val raw: GltfVariant,
    val current: GltfVariant?,
) {
    companion object : KSerializer<GltfBundle> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.GltfBundle") {
            element<Map<String, String>?>("textures", isOptional = true)
            element<GltfVariant>("raw")
            element<GltfVariant?>("current", isOptional = true)
        }

        override fun serialize(encoder: Encoder, value: GltfBundle) {
            encoder.encodeStructure(descriptor) {
                // Keys and values are both encoded as plain strings. A null map is skipped
                // entirely rather than written as null.
                value.textures?.let {
                    encodeSerializableElement(descriptor, 0, MapSerializer(String.serializer(), String.serializer()), it)
                }
                encodeSerializableElement(descriptor, 1, GltfVariant.serializer(), value.raw)
                value.current?.let { encodeSerializableElement(descriptor, 2, GltfVariant.serializer(), it) }
            }
        }

        override fun deserialize(decoder: Decoder): GltfBundle = decoder.decodeStructure(descriptor) {
            var textures: Map<String, String>? = null
            var raw: GltfVariant? = null
            var current: GltfVariant? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> textures = decodeSerializableElement(
                        descriptor, 0, MapSerializer(String.serializer(), String.serializer()).nullable
                    )
                    1 -> raw = decodeSerializableElement(descriptor, 1, GltfVariant.serializer())
                    2 -> current = decodeSerializableElement(descriptor, 2, GltfVariant.serializer().nullable)
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
            // Only raw is checked, so a payload without it fails with SerializationException,
            // whereas missing textures or current simply stay null.
            GltfBundle(
                textures,
                raw ?: throw SerializationException("Missing raw"),
                current,
            )
        }
    }
    inline fun toMap(): LinkedHashMap<String, Any?> {
        return linkedMapOf<String, Any?>().apply {
            // mapValues returns a new map with the same entries, so the result does not hold the
            // bundle's own map instance.
            this@GltfBundle.textures?.let { put("textures", this@GltfBundle.textures.mapValues {it.value}) }
            // raw always appears in the result, while current is converted the same way only when
            // set.
            put("raw", this@GltfBundle.raw.toMap())
            this@GltfBundle.current?.let { put("current", it.toMap()) }
        }
    }

}
