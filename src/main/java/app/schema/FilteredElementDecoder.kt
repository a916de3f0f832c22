/*
 * Decodes a structure while leaving out optional elements whose names fail the predicate; required
 * elements are returned whatever their name. index holds the next element position to inspect, and
 * it only moves forward.
 */
package app.schema

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder

/**
 * ElementDecoder that skips optional elements failing predicate.
 */
class FilteredElementDecoder(
    rootValue: Int,
    val predicate: (String) -> Boolean,
    dispatch: (SerialDescriptor, Int) -> Any?
) : ElementDecoder(rootValue, dispatch) {
    var index: Int = 0

    /**
     * Returning false makes the caller ask decodeElementIndex for each element, so the filtering
     * below takes effect.
     */
    override fun decodeSequentially(): Boolean = false

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        // For elements a (required), b (optional, rejected) and c (optional, accepted), starting
        // at index 0, the calls return 0, then 2, then DECODE_DONE.
        val next = (index until descriptor.elementsCount).firstOrNull {
            !descriptor.isElementOptional(it) || predicate(descriptor.getElementName(it))
        }
        return if (next != null) {
            index = next + 1
            index - 1
        } else {
            CompositeDecoder.DECODE_DONE
        }
    }
}
