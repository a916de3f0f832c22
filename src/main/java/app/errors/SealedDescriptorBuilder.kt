/*
 * Builds the descriptor of a sealed serializer in two stages. The outer stage adds a string "type"
 * element, a contextual "value" element and the serializer's annotations. The contextual
 * descriptor is filled by a second instance of this builder, which adds one element for each
 * (name, serializer) entry of `subclassSerializers`.
 */
package app.errors

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

// 0 builds the sealed descriptor itself, any other value fills the "value" element with one element per subclass.
class SealedDescriptorBuilder(private val serializer: SealedClassSerializer<*>, private val invoke: Int) : (ClassSerialDescriptorBuilder) -> Unit {

    @OptIn(InternalSerializationApi::class)
    public override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (invoke) {
            0 -> {
                builder.element("type", String.serializer().descriptor)
                // Building the nested descriptor here runs the mode-1 builder at once, so the
                // subclass descriptors are read while this element is added.
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Sealed<${serializer.baseClass.simpleName}>",
                        SerialKind.CONTEXTUAL,
                        *arrayOf<SerialDescriptor>(),
                        builder = SealedDescriptorBuilder(serializer, 1)
                    )
                )
                builder.annotations = serializer.annotations
            }
            else -> {
                // Elements follow the iteration order of `subclassSerializers`, and each takes its
                // entry's name as the element name.
                for ((name, subclassSerializer) in serializer.subclassSerializers) {
                    builder.element(name, subclassSerializer.descriptor)
                }
            }
        }
    }
}
