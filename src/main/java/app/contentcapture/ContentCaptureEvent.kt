package app.contentcapture

import app.react.bridge.MultiRoleDelegate

/**
 * A single content capture event.
 *
 * @property id The id of the captured node.
 * @property timestamp The event timestamp.
 * @property type The type of capture.
 * @property structureCompat Optional structure data for the event; may be null.
 */
data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: ContentCaptureType,
    val structureCompat: MultiRoleDelegate?,
)
