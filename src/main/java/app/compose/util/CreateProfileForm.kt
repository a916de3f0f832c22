/*
 * Shows one username field and a save button, which stays disabled while the field is blank.
 * Saving trims the text and sends it as the first argument of updateProfile on the user's Firebase
 * client. It then either calls onDone or marks the navigation dismissible. The text lives in
 * remembered state, so it survives recomposition, and the save runs in a scope tied to this
 * composable. When the client value is null, no update is sent, but the completion step still
 * runs.
 */
package app.compose.util

import ai.misato.R
import ai.misato.navigation.NavigationContext
import ai.misato.user.CreateProfileReason
import ai.misato.user.UserContext
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * The public profile the user needs before [reason] (sharing, social; none from the subscription
 * flow): a username, saved to the account through the user's backend; then [onDone], else the
 * screen closes.
 */
@Composable
fun CreateProfileForm(
    reason: CreateProfileReason?,
    navigation: NavigationContext,
    user: UserContext,
    onDone: (() -> Unit)?,
    modifier: Modifier,
) {
    // The field starts empty, so the button is off until something other than whitespace is typed.
    var username by remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(username, { username = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.Username)) })
        Button({
            // The scope belongs to the composition, so the coroutine is cancelled if the form
            // leaves the screen before the update returns.
            scope.launch {
                // Spaces at the ends are dropped, so "  ann " goes out as "ann". The other five
                // arguments are all null.
                user.firebaseClient.value?.updateProfile(username.trim(), null, null, null, null, null)
                if (onDone != null) onDone() else navigation.setDismissible(true)
            }
        }, enabled = username.isNotBlank()) { Text(stringResource(R.string.Save)) }
    }
}
