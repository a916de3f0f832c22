/*
 * A click action for album screens, chosen by kind: 0 pushes AlbumRoute, 2 opens
 * EditAlbumContentRoute full screen, and 1 and every other kind show the React Native album
 * details full screen. The album state is read when the action runs, not when it is built.
 */
package app.album

import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactNativeRoute
import ai.misato.react.fullScreen
import app.navigation.EditAlbumContentRoute
import app.navigation.navigateFullScreen
import app.navigation.navigateRoute

class AlbumNavigationAction(
    @JvmField val navigationContext: NavigationContext,
    @JvmField val album: AlbumViewModel,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                val route = AlbumRoute(album)
                navigationContext.navigateRoute(route)
            }
            1 -> {
                val details = ReactNativeRoute.AlbumDetails(album.getState())
                navigationContext.fullScreen(details)
            }
            2 -> {
                val route = EditAlbumContentRoute(album)
                navigationContext.navigateFullScreen(route)
            }
            else -> {
                val details = ReactNativeRoute.AlbumDetails(album.getState())
                navigationContext.fullScreen(details)
            }
        }
    }
}
