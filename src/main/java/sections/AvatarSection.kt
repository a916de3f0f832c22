/*
 * Draws the head of the profile form: the avatar, the username field and an error line beneath it.
 * Typing goes through ProfileFieldSetter into the view model, whose usernameStatus flow sets both
 * the field's error state and the fallback message. An explicit usernameError string takes
 * precedence over that message, and the field is disabled while isBusy is true.
 */
package sections

import ai.misato.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.capture.actions.draw
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import app.misato.form.NameStatus
import app.misato.form.ProfileFieldSetter
import app.misato.form.ProfileViewModel
import com.facebook.imagepipeline.nativecode.KitAvatar
import kotlinx.coroutines.Dispatchers

/**
 * A section of a form, picked by [kind]. 6: the top of the profile's form (ProfileFieldsContent):
 * the account's picture and the username, typed into the view model, which checks it; below it
 * what the check found when it refuses the name. No other kind is built.
 */
class AvatarSection(
    val viewModel: ProfileViewModel,
    val isBusy: State<Boolean>,
    val username: State<*>,
    val usernameError: State<*>,
    val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.draw {
        KitAvatar(viewModel.account.picture, 96, null)
        // Set by the name check on Dispatchers.Default: collected on the main thread, as the profile collects Save.
        val status = viewModel.usernameStatus.collectAsState(context = Dispatchers.Main).value
        // The username's value must be a String, or the cast throws. The field turns red only for
        // a refused name: Ready and Checking never do, nor does any status that allows saving.
        OutlinedTextField(
            value = username.value as String,
            onValueChange = ProfileFieldSetter(viewModel, 0),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            enabled = !isBusy.value,
            label = { Text(stringResource(R.string.Username)) },
            singleLine = true,
            isError = !status.allowsSave && status != NameStatus.Ready && status != NameStatus.Checking,
        )
        // An explicit error string wins. Otherwise the status picks a message: for example,
        // usernameError null with status Taken gives UsernameTaken, and any status not listed
        // gives none.
        val message = (usernameError.value as String?) ?: when (status) {
            NameStatus.Taken -> stringResource(R.string.UsernameTaken)
            NameStatus.Invalid -> stringResource(R.string.UsernameInvalid)
            NameStatus.TooLong -> stringResource(R.string.UsernameTooLong)
            else -> null
        }
        // When neither source has a message, no Text is emitted, so no empty line is left under
        // the field.
        if (message != null) {
            Text(
                message,
                color = color(ColorSchemeLocal.local.current.destructive),
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
    }
}
