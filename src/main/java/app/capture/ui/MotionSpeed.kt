package app.capture.ui

/** How fast the phone moves, over the last motion samples (folder.details.FlowTransform kind 3). */
enum class MotionSpeed { Stationary, Normal, TooFast }
