package app.coroutines

import ai.misato.client.firebase.UserAccountToPublicProfile
import androidx.compose.runtime.Composable
import app.misato.form.rememberUserState
import app.schema.PublicProfileInfo

/** Values that the screens read from the user's flows. */
object CoroutineLauncherHelpers {
    /** The signed-in user's public profile, from their account: null until it is read. */
    @JvmStatic
    @Composable
    fun profile(): PublicProfileInfo? = rememberUserState().value?.let(UserAccountToPublicProfile)
}
