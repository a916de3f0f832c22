package app.capture.ui

/** The feedback that a session's recording pipeline gives with each keyframe it takes. */
enum class EncoderCallback { HapticFeedback }
