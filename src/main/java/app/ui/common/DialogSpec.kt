package app.ui.common

/** A prompt's text, as string resource ids; the message is optional. */
class DialogSpec(val title: Int, val message: Int? = null)
