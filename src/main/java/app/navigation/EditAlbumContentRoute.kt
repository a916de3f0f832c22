package app.navigation

import ai.misato.navigation.NavigationRoute
import ai.misato.react.ReactNativeRoute
import ai.misato.react.ReactNativeView
import app.album.AlbumViewModel

/** Route to the editing of [album]'s content, which React Native shows. */
class EditAlbumContentRoute(val album: AlbumViewModel) :
    NavigationRoute("editAlbumContent", { ReactNativeView(ReactNativeRoute.EditAlbumContent(album.albumId)) })
