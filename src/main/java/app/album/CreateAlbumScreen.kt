/*
 * Draws a name field and a Create button. Pressing the button makes a random UUID, then in the
 * user's scope writes the album through the current client. Afterwards it either hands the id to
 * onCreated or replaces this screen with the album's route. Two remembered states control the
 * button: the name must hold more than spaces, and no save may be running.
 */
package app.album

import ai.misato.R
import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactNativeRoute
import ai.misato.react.replace
import ai.misato.user.UserContext
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import app.misato.form.rememberUserContext
import app.navigation.currentNavigationContext
import app.ui.stack.VStack
import app.ui3.Percent
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * The create-album screen (CreateAlbumRoute): a name, then the album is written through the signed-in
 * user's client and, as the route asks (onCreateShowAlbum), this screen is replaced by the new album.
 */
object CreateAlbumScreen {
    @Composable
    @JvmStatic
    fun render(
        navigation: NavigationContext = currentNavigationContext(),
        user: UserContext = rememberUserContext(),
        onCreated: ((String) -> Unit)? = null,
    ) {
        // The name is remembered so that typing survives recomposition; it starts empty, which
        // keeps the button disabled.
        var name by remember { mutableStateOf("") }
        // saving stops a second tap from starting a second album while the first one is written.
        var saving by remember { mutableStateOf(false) }
        VStack(
            arrangement = Arrangement.spacedBy(16.dp),
            width = Percent(100),
            height = Percent(100),
            background = color(ColorSchemeLocal.local.current.background),
            padding = PaddingValues(24.dp),
        ) {
            Text(stringResource(R.string.CreateNewAlbum), color = color(ColorSchemeLocal.local.current.contentColor))
            OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.AlbumName)) }, singleLine = true)
            Button(
                {
                    saving = true
                    // A new random id for each press; the same id goes to createAlbum and then to
                    // onCreated or the album route, so both refer to the album that was written.
                    val id = UUID.randomUUID().toString()
                    // The work runs in the user's scope, not the composition's, so leaving this
                    // screen does not cancel the write, but signing out does.
                    user.scope.launch {
                        // Without the user's client (signed out meanwhile) nothing is written.
                        val client = user.firebaseClient.value ?: return@launch run { saving = false }
                        // The name is trimmed, so " Trip " is saved as "Trip"; the blank check on
                        // enabled already rules out a name made only of spaces.
                        client.createAlbum(id, name.trim(), "")
                        // saving stays true after success, because the screen is then replaced or
                        // the caller takes over.
                        if (onCreated != null) onCreated(id) else navigation.replace(ReactNativeRoute.Album(id))
                    }
                },
                Modifier.fillMaxWidth(),
                enabled = name.isNotBlank() && !saving,
            ) { Text(stringResource(R.string.Create)) }
        }
    }
}
