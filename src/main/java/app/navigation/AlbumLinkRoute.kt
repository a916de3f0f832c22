package app.navigation

import ai.misato.navigation.NavigationRoute
import ai.misato.react.ReactNativeRoute
import ai.misato.react.ReactNativeView

/** Route to the album [albumId] that a link or a notification opened; React Native shows it. */
class AlbumLinkRoute(val albumId: String) :
    NavigationRoute("albumLink", { ReactNativeView(ReactNativeRoute.Album(albumId)) })
