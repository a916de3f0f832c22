package app.album

import ai.misato.navigation.NavigationRoute
import androidx.compose.runtime.currentComposer
import app.util.AlbumScreen

/** Route to [album]'s own screen, as an album card opens it. */
class AlbumRoute(val album: AlbumViewModel) :
    NavigationRoute("album", { AlbumScreen(album, null, null, currentComposer, 0) })
