package ai.misato.session

/** How a photo capture session takes its keyframes: on its own from the motion, or by hand. */
enum class KeyframingMode { Automatic, Manual }
