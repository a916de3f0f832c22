package app.schema

import kotlinx.serialization.descriptors.SerialDescriptor

// Mode 0 inserts each value at its element index, any other mode appends it.
class ListCollector(private val mode: Int, private val list: MutableList<Any?>) : Function3<SerialDescriptor, Int, Any?, Unit> {

    /**
     * Mode 0 relies on indices arriving in order 0, 1, 2…; an index past the current size throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(parentDescriptor: SerialDescriptor, index: Int, value: Any?) {
        when (mode) {
            // Inserting at the index keeps list elements in descriptor order.
            0 -> list.add(index, value)
            else -> list.add(value)
        }
    }
}
