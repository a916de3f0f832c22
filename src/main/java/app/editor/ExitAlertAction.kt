package app.editor

import app.ui.items.ExitConfirmation

/** The exit alert's buttons: [kind] 0 leaves without saving, 1 saves and leaves. */
class ExitAlertAction(private val confirmation: ExitConfirmation, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) confirmation.cancel() else confirmation.save()
    }
}
