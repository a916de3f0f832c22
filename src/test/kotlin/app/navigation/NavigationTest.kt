/*
 * Tests the navigation stack that WithNavigationContext provides, on a plain ComponentActivity
 * with an empty compose rule. start composes a Home screen and captures the root context. Each
 * screen lambda records its own navigation context under its name, so later steps can act on one
 * particular screen. Every navigation call goes through onMain, which runs it once the composition
 * is idle and then waits for the changes to recompose. Only after that do the assertions read the
 * node tree or the contexts' isShowing and current values.
 */
package app.navigation

import ai.misato.navigation.NavigationContext
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.root.WithNavigationContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The navigation stack under [WithNavigationContext]: screens pushed, presented, replaced and dismissed. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Built and resumed by Robolectric; the empty compose rule finds whatever content the tests
     * set on it later.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private lateinit var root: NavigationContext
    /**
     * Keyed by name, so composing another screen with the same name overwrites the earlier entry.
     */
    private val screens = mutableMapOf<String, NavigationContext>()

    private fun start() {
        activity.setContent {
            WithNavigationContext {
                // Reassigned on every composition of the home content; it holds the context of the
                // stack's first screen.
                root = currentNavigationContext()
                Text("Home")
            }
        }
        compose.waitForIdle()
    }

    private fun screen(name: String): @Composable () -> Unit = {
        screens[name] = currentNavigationContext()
        Text(name)
    }

    private fun onMain(block: () -> Unit) {
        // runOnIdle waits for pending compositions before running the block on the UI thread, and
        // the second wait lets the block's changes recompose.
        compose.runOnIdle(block)
        compose.waitForIdle()
    }

    @Test
    fun pushThenBackPopsTheScreen() {
        start()
        var dismissed = 0
        onMain { root.pushWithCallbacks(true, { dismissed++ }, screen("Second")) }
        compose.onNodeWithText("Second").assertExists()
        assertFalse(screens.getValue("Second").isShowing)

        onMain { activity.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("Second").assertDoesNotExist()
        compose.onNodeWithText("Home").assertExists()
        // The push's callback ran exactly once when back removed the screen.
        assertEquals(1, dismissed)
        // Back with the home screen alone is left to the activity.
        assertTrue(root.isShowing)
    }

    @Test
    fun dismissingAScreenClosesItAndTheOnesAbove() {
        start()
        onMain { root.pushWithCallbacks(false, null, screen("Second")) }
        onMain { screens.getValue("Second").pushWithCallbacks(false, null, screen("Third")) }
        compose.onNodeWithText("Third").assertExists()

        // Acting on the middle screen removes it together with Third, pushed from it, leaving
        // Home.
        onMain { screens.getValue("Second").setDismissible(true) }
        compose.onNodeWithText("Second").assertDoesNotExist()
        compose.onNodeWithText("Third").assertDoesNotExist()
        compose.onNodeWithText("Home").assertExists()
    }

    @Test
    fun presentedHostsCloseWholeAndKeepTheirMode() {
        start()
        var closed = 0
        onMain { root.present(NavigationMode.Sheet, true, { closed++ }, screen("Sheet")) }
        compose.onNodeWithText("Sheet").assertExists()
        // A presented screen's current value is the mode it was presented with, and a screen
        // pushed inside it gets the same mode.
        assertEquals(NavigationMode.Sheet, screens.getValue("Sheet").current)
        onMain { screens.getValue("Sheet").pushWithCallbacks(true, { closed++ }, screen("Inside")) }
        assertEquals(NavigationMode.Sheet, screens.getValue("Inside").current)

        // Dismissing the whole host runs every screen's callback and removes the sheet.
        onMain { screens.getValue("Inside").setVisible(true) }
        compose.onNodeWithText("Sheet").assertDoesNotExist()
        compose.onNodeWithText("Inside").assertDoesNotExist()
        // Two callbacks ran: the one given to present and the one given to the push inside the
        // sheet.
        assertEquals(2, closed)
        assertTrue(root.isShowing)

        onMain { root.present(NavigationMode.Overlay, false, null, screen("Overlay")) }
        compose.onNodeWithText("Overlay").assertExists()
        // An overlay leaves Home composed beneath it.
        compose.onNodeWithText("Home").assertExists()
        onMain { screens.getValue("Overlay").setDismissible(false) }
        compose.onNodeWithText("Overlay").assertDoesNotExist()

        // Back on a sheet's first screen closes the sheet.
        onMain { root.present(NavigationMode.Sheet, true, { closed++ }, screen("Another")) }
        onMain { activity.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("Another").assertDoesNotExist()
        // The third callback is the one this second sheet was presented with.
        assertEquals(3, closed)
        assertTrue(root.isShowing)
    }

    @Test
    fun dismissReplacesTheScreenAndClearLeavesTheFirst() {
        start()
        onMain { root.pushWithCallbacks(false, null, screen("Second")) }
        var replaced = false
        // Passing a screen to dismiss puts it in Second's place and runs the given callback.
        onMain { screens.getValue("Second").dismiss(true, { replaced = true }, screen("Replacement")) }
        assertTrue(replaced)
        compose.onNodeWithText("Replacement").assertExists()
        compose.onNodeWithText("Second").assertDoesNotExist()
        // The replaced screen has left the stack: Home and the replacement are all there is.
        onMain { screens.getValue("Replacement").pushWithCallbacks(false, null, screen("Top")) }
        onMain { screens.getValue("Top").setDismissible(false) }
        // Replacement still sits above Home, so the root isn't showing; once Replacement goes, it
        // is, which proves Second left the stack.
        assertFalse(root.isShowing)
        onMain { screens.getValue("Replacement").setDismissible(false) }
        assertTrue(root.isShowing)
        // Reuses the name, so screens now maps Replacement to this newly pushed screen.
        onMain { root.pushWithCallbacks(false, null, screen("Replacement")) }

        onMain { screens.getValue("Replacement").present(NavigationMode.FullScreen, false, null, screen("Full")) }
        compose.onNodeWithText("Full").assertExists()
        // clear on the full-screen host removes it and the screen it was presented from, leaving
        // only Home.
        onMain { screens.getValue("Full").clear() }
        compose.onNodeWithText("Full").assertDoesNotExist()
        compose.onNodeWithText("Replacement").assertDoesNotExist()
        compose.onNodeWithText("Home").assertExists()
    }

    @Test
    fun aPendingTargetIsHandedOnOnce() {
        val handled = mutableListOf<Pair<AnalyticsEvent, Route>>()
        val target = AlbumRoute("album-1")
        // The target is set before any content exists, so useNavigationTarget meets it on its
        // first composition.
        targetState.value = NavigationTarget(target, AnalyticsEvent.WEB_LINK)
        activity.setContent {
            useNavigationTarget { source, destination -> handled += source to destination }
        }
        compose.waitForIdle()
        assertEquals(listOf(AnalyticsEvent.WEB_LINK to target), handled)
        // The target was cleared after handling, and handled holds a single pair, so it was
        // delivered once.
        assertNull(targetState.value)
    }
}
