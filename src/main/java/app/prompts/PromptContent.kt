package app.prompts

import ai.misato.R
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.common.DialogSpec

/** A yes-or-dismiss prompt: confirming hands true to [onResult]. */
object PromptContent {
    @Composable
    fun prompt(dialog: DialogSpec, onResult: (Any?) -> Unit, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton({ onResult(true) }) { Text(stringResource(R.string.Yes)) } },
            title = { Text(stringResource(dialog.title)) },
            text = dialog.message?.let { { Text(stringResource(it)) } },
        )
    }
}
