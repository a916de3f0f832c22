package app.components

import ai.misato.R
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.alert.AlertScope
import app.capture.actions.draw

/** An alert's buttons, for callers that pass their Composer; each closes the alert. */
object Button {
    /** Cancel: runs [onCancel]. */
    @JvmStatic
    fun cancelButton(alert: AlertScope, onCancel: () -> Unit, composer: Composer, changed: Int) =
        ItemComponents.ActionItem(alert, R.string.Cancel, 0L, onCancel, composer, changed, 0)

    /** A button labelled [label]: runs [onClick]. */
    @JvmStatic
    fun actionButton(alert: AlertScope, label: String, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.draw { TextButton({ alert.dismiss(); onClick() }) { Text(label) } }

    /** The alert's close button, in the packed [color] (0: the theme's). */
    @JvmStatic
    fun closeButton(alert: AlertScope, color: Long, composer: Composer, changed: Int) =
        ItemComponents.CancelAction(alert, color, composer, changed)
}
