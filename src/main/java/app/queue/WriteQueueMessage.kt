package app.queue

import u5.QueuedEvent

/**
 * Message for the event write queue; [type] is 1 for an event and 2 for a flush.
 */
internal data class WriteQueueMessage(val type: Int, val event: QueuedEvent?) {
    override fun toString(): String {
        // Any type other than 1 or 2 prints as the text "null" instead of a name.
        val typeName = when (type) {
            1 -> "EVENT"
            2 -> "FLUSH"
            else -> "null"
        }
        return "WriteQueueMessage(type=" + typeName + ", event=" + event + ")"
    }
}
