package app.navigation

import ai.misato.navigation.NavigationRoute
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ai.misato.react.ReactNativeRoute
import ai.misato.react.ReactNativeView
import app.album.AlbumViewModel

/** Route to the editing of [album]'s content, which React Native shows. */
class EditAlbumContentRoute(val album: AlbumViewModel) :
    NavigationRoute("editAlbumContent", composableLambdaInstance(1525009493, true, @Composable { ReactNativeView(ReactNativeRoute.EditAlbumContent(album.albumId)) }))
