package controls

/** The height of the kit's controls (buttons): 32 dp small, 40 dp medium. */
enum class ControlSize { Small, Medium }
