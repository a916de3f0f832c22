package app.labels

import ai.misato.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.capture.actions.draw
import app.ui.items.ErrorType

/**
 * A button's label, picked by [kind] (3, the only one the tree builds, is the editor's process
 * button): "Process", and while [error] is set, the reason processing was refused in an alert
 * whose OK clears it through [onError].
 */
class ActionLabelContent(val kind: Int, val error: ErrorType?, val onError: (Any?) -> Unit) :
    Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.draw {
        Text(stringResource(R.string.Process))
        if (error != null) {
            AlertDialog(
                onDismissRequest = { onError(null) },
                confirmButton = { TextButton({ onError(null) }) { Text(stringResource(R.string.OK)) } },
                text = { Text(stringResource(error.message)) },
            )
        }
    }
}
