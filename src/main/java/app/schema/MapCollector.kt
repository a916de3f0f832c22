/*
 * Records each encoded element in a map, keyed by the element name that the stored descriptor
 * gives for its index; the parent descriptor passed in is not consulted.
 */
package app.schema

import kotlinx.serialization.descriptors.SerialDescriptor

class MapCollector(
    private val map: MutableMap<String, Any?>,
    private val descriptor: SerialDescriptor
) : Function3<SerialDescriptor, Int, Any?, Unit> {

    override fun invoke(parentDescriptor: SerialDescriptor, index: Int, value: Any?) {
        val elementName = descriptor.getElementName(index)
        map[elementName] = value
    }
}
