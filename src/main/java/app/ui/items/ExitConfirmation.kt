package app.ui.items

/** The choice an editor's exit alert offers: leave without saving, or save and leave. */
interface ExitConfirmation {
    fun cancel()

    fun save()
}
