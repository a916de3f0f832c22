/*
 * Serializes values of an open class hierarchy whose subclasses are not listed here, described by
 * a descriptor named after the base class. The descriptor is built lazily on first read and copies
 * whatever class annotations were stored, so the annotations must be in place before anything
 * reads `descriptor`.
 */
package app.errors

import app.serialization.AbstractPolymorphicSerializer
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public class PolymorphicSerializer<T : Any>(
    public final override val baseClass: KClass<T>,
) : AbstractPolymorphicSerializer<T>() {

    /**
     * The body runs after the property initializers, so the `emptyList()` default of
     * `_annotations` does not overwrite the list assigned here.
     */
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    public constructor(baseClass: KClass<T>, classAnnotations: Array<Annotation>) : this(baseClass) {
        _annotations = classAnnotations.asList()
    }

    private var _annotations: List<Annotation> = emptyList()

    /**
     * PUBLICATION mode lets concurrent first reads each run the initializer, but only one result
     * is kept. Every run reads the same annotations, so the results match.
     */
    @ExperimentalSerializationApi
    public override val descriptor: SerialDescriptor by lazy(
        mode = LazyThreadSafetyMode.PUBLICATION,
        initializer = { buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", PolymorphicKind.OPEN) {
            // Open polymorphism exposes a string "type" element and a contextual "value" element,
            // since subclasses are not known here.
            element("type", serialDescriptor<String>())
            element(
                "value",
                buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL)
            )
            // Read at first access, so the descriptor sees the annotations stored by the secondary
            // constructor.
            val contextClassAnnotations = _annotations
            annotations = contextClassAnnotations
        } },
    )

    public override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
