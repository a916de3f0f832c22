package app.album

import ai.misato.navigation.NavigationRoute
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.currentComposer
import app.util.AlbumScreen

/** Route to [album]'s own screen, as an album card opens it. */
class AlbumRoute(val album: AlbumViewModel) :
    NavigationRoute("album", composableLambdaInstance(1135136058, true, @Composable { AlbumScreen(album, null, null, currentComposer, 0) }))
