/*
 * Turns one tap into one step on the NavigationContext it holds, and the step is chosen by kind on
 * every call. Kinds 14 and 16 register a listener that builds an Intent. Kind 14 builds it from
 * the package name of the value that the listener receives. The other kinds push a route, navigate
 * to one, or clear hosts directly.
 */
package app.capture.actions

import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactNativeRoute
import ai.misato.react.push
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.album.AlbumsScreen
import app.misato.form.rememberUserContext
import androidx.compose.runtime.currentComposer
import ai.misato.session.SessionLaunchFrom
import app.navigation.CreateAlbumRoute
import app.navigation.SessionDestination
import app.navigation.navigateRoute

/**
 * Navigation callbacks picked by [kind]: 3 closes the screen once a folder's deletion is confirmed,
 * 4 starts a capture session from the library (its empty state's button),
 * 7 closes the onboarding screen once it is submitted, 14 the app's system settings (to grant location
 * access), 15 opens the styleguide, 16 the web app,
 * 19 and 22 album creation from the empty albums card, and 21 the albums screen. Other kinds have
 * no destination.
 */
class NavigateAction(@JvmField val navigation: NavigationContext, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            3 -> navigation.setDismissible(true)
            4 -> navigation.navigateRoute(SessionDestination(SessionLaunchFrom.MyCaptures))
            // The root presented the onboarding screen: clearing takes away every host above the root.
            7 -> navigation.clear()
            // Uri.fromParts gives the URI "package:" followed by the app's package name, with no
            // fragment, which is the form the app-details settings screen expects.
            14 -> navigation.setListener { Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", it.packageName, null)) }
            15 -> navigation.push(ReactNativeRoute.Styleguide)
            16 -> navigation.setListener { Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example")) }
            // Both kinds land on the same screen, and each tap builds its own new
            // CreateAlbumRoute.
            19, 22 -> navigation.navigateRoute(CreateAlbumRoute())
            // The albums screen opens on tab argument 1, and its user context is remembered inside
            // the pushed content rather than taken from here.
            21 -> navigation.pushWithCallbacks(true, null) { AlbumsScreen.showAlbumTabs(1, navigation, rememberUserContext(), currentComposer) }
        }
    }
}
