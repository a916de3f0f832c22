package app.navigation

import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationRoute
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.album.AlbumViewModel
import app.sharing.ui.ShareSheet

/** Route to the share sheet of [album]. */
class ShareAlbumRoute(val album: AlbumViewModel) :
    NavigationRoute("shareAlbum", composableLambdaInstance(-1300512263, true, @Composable { ShareSheet(album) }))

/** Route to the share sheet of [capture]. */
class ShareCaptureRoute(val capture: CaptureEditor) :
    NavigationRoute("shareCapture", composableLambdaInstance(-1300512264, true, @Composable { ShareSheet(capture) }))
