/*
 * Shows a React Native route inside Compose under a test NavigationContext and follows its surface
 * through JsSide. ReactNativeView mounts a surface named after the route, whose props are the
 * route's own fields plus $style and $handle, and registers the navigator under that handle.
 * Clearing the navigator's screens removes the view from composition, which must end the surface
 * and release the handle. Navigator keeps its screens in a snapshot list, so the composition
 * redraws whenever that list changes.
 */
package ai.misato.react

import ai.misato.MainActivity
import ai.misato.MainApplication
import ai.misato.navigation.NavigationContext
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateListOf
import androidx.activity.compose.setContent
import androidx.test.core.app.ApplicationProvider
import app.navigation.NavigationMode
import app.navigation.navigationContextLocal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A route shown in the navigation opens a React Native surface that JS finds its navigator by. */
@RunWith(RobolectricTestRunner::class)
class ReactNativeViewTest {
    /** A navigator that shows each pushed screen below the first. */
    private class Navigator : NavigationContext {
        /**
         * A snapshot state list: adding to or clearing it recomposes the content that iterates it.
         */
        val screens = mutableStateListOf<@Composable () -> Unit>()
        override fun setDismissible(animated: Boolean) {}
        override fun setVisible(animated: Boolean) {}
        override fun setListener(intent: (context: Context) -> Intent) {}
        /**
         * present, dismiss and pushWithCallbacks all append the content and run completion at
         * once, so every screen shown stays listed until clear.
         */
        override fun present(mode: NavigationMode, animated: Boolean, completion: (() -> Unit)?, content: @Composable () -> Unit) =
            pushWithCallbacks(animated, completion, content)
        /**
         * Sheet is the mode the view reports in its $style prop, checked below as sheet.
         */
        override val current = NavigationMode.Sheet
        override fun clear() = screens.clear()
        override fun pushWithCallbacks(animated: Boolean, completion: (() -> Unit)?, content: @Composable () -> Unit) {
            screens += content
            completion?.invoke()
        }
        override val isShowing = true
        override fun dismiss(animated: Boolean, completion: (() -> Unit)?, content: @Composable () -> Unit) =
            pushWithCallbacks(animated, completion, content)
    }

    @Test
    fun routeOpensASurfaceWithItsPropsUntilItLeaves() {
        JsSide.start(ApplicationProvider.getApplicationContext<MainApplication>().reactHost)
        // The navigator starts with the Profile route as its only screen.
        val navigator = Navigator().apply { screens += { ReactNativeView(ReactNativeRoute.Profile(username = "ada")) } }
        Robolectric.buildActivity(MainActivity::class.java).setup().get().setContent {
            // Provided through navigationContextLocal, the local the view reads its navigator
            // from.
            CompositionLocalProvider(navigationContextLocal provides navigator) {
                navigator.screens.forEach { it() }
            }
        }
        JsSide.waitFor { JsSide.surfaces().isNotEmpty() }
        // single() fails if the route opened more than one surface.
        val (name, props) = JsSide.surfaces().single()
        assertEquals("profile", name)
        assertEquals("ada", props["username"])
        assertEquals("sheet", props["\$style"])
        val handle = props["\$handle"] as String
        // The handle resolves to this exact navigator instance, the one JS pushes through from
        // this surface.
        assertSame(navigator, getNavigator(handle))

        // Emptying the list drops the view from composition; the surface must end and its handle
        // be released.
        navigator.screens.clear()
        JsSide.waitFor { JsSide.surfaces().isEmpty() }
        assertEquals(emptyList<Any>(), JsSide.surfaces())
        assertNull(getNavigator(handle))
    }
}
