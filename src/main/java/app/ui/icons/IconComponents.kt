package app.ui.icons

import app.capture.actions.draw
import ai.misato.R
import ai.misato.navigation.NavigationContext
import ai.misato.schema.Album
import ai.misato.schema.Capture
import ai.misato.schema.Scene
import ai.misato.user.UserContext
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.album.AlbumViewModel
import app.firebase.FirebaseClient
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import app.misato.form.rememberUserContext
import app.navigation.currentNavigationContext
import kotlinx.coroutines.launch

/** Screens of the app's icon grids, for callers that pass their Composer. */
object IconComponents {
    /**
     * The add-to-album screen (AddToAlbumRoute's content): the user's albums; picking one puts
     * [captures] and [scenes] into it and closes the screen. [navigation] and [user] default to the
     * current ones.
     */
    @JvmStatic
    fun IconGrid(
        captures: ArrayList<*>?,
        scenes: ArrayList<*>?,
        navigation: NavigationContext?,
        user: UserContext?,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            AlbumPicker(captures.orEmpty(), scenes.orEmpty(), navigation ?: currentNavigationContext(), user ?: rememberUserContext())
        }
        composer.draw(content)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun AlbumPicker(captures: List<*>, scenes: List<*>, navigation: NavigationContext, user: UserContext) {
    val albums by user.albumCache().items.collectAsState()
    val scope = rememberCoroutineScope()
    val textColor = color(ColorSchemeLocal.local.current.contentColor)
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.AddToAlbum), style = MaterialTheme.typography.titleLarge, color = textColor)
        for (album in albums) {
            val state: Album = (album as AlbumViewModel).getState()
            Text(
                state.name,
                Modifier.fillMaxWidth().clickable {
                    scope.launch {
                        val client = user.firebaseClient.value as FirebaseClient
                        if (captures.isNotEmpty()) client.putAlbumCaptures(listOf(album.id), ArrayList(captures as List<Capture>))
                        if (scenes.isNotEmpty()) client.putAlbumScenes(listOf(album.id), scenes as List<Scene>)
                        navigation.setDismissible(true)
                    }
                }.padding(vertical = 12.dp),
                style = MaterialTheme.typography.bodyLarge,
                color = textColor,
            )
        }
    }
}
