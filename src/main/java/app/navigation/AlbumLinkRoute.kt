package app.navigation

import ai.misato.navigation.NavigationRoute
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ai.misato.react.ReactNativeRoute
import ai.misato.react.ReactNativeView

/** Route to the album [albumId] that a link or a notification opened; React Native shows it. */
class AlbumLinkRoute(val albumId: String) :
    NavigationRoute("albumLink", composableLambdaInstance(273365216, true, @Composable { ReactNativeView(ReactNativeRoute.Album(albumId)) }))
