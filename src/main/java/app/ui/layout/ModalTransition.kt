package app.ui.layout

/** How a full-screen layer comes in and goes: sliding from the bottom, or fading. */
enum class ModalTransition { Bottom, Opacity }
