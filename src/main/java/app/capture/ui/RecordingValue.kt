package app.capture.ui

/**
 * What one motion sample means for an automatic recording (folder.details.FlowTransform kind 2):
 * the phone not yet still enough to start, a sample that takes no frame, or one that takes a
 * keyframe.
 */
enum class RecordingValue { NOT_READY, SKIP, SAVE }
