package app.buttons

/** The kit's button styles; Action is the theme's accent. */
enum class ButtonKind { Action }
