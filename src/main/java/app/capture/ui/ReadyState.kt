package app.capture.ui

/** Where a capture session stands, from camera start to saving. */
enum class ReadyState { Initializing, Ready, Recording, Snapping, Saving }
