package app.components

import ai.misato.R
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.alert.AlertScope
import app.capture.actions.draw

/** An alert's buttons, for callers that pass their Composer; each closes the alert. */
object Button {
    /** Discard (the exit dialog's first button): runs [onCancel], which ends the session without its capture. */
    @JvmStatic
    fun cancelButton(alert: AlertScope, onCancel: () -> Unit, composer: Composer, changed: Int) =
        actionButton(alert, "Discard", onCancel, composer, changed)

    /** A button labelled [label]: runs [onClick]. */
    @JvmStatic
    fun actionButton(alert: AlertScope, label: String, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.draw { TextButton({ alert.dismiss(); onClick() }) { Text(label) } }

    /** The alert's close button, in the packed [color] (0: the theme's). */
    @JvmStatic
    fun closeButton(alert: AlertScope, color: Long, composer: Composer, changed: Int) =
        ItemComponents.CancelAction(alert, color, composer, changed)
}
