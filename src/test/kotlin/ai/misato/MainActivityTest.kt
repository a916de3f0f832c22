/*
 * Robolectric tests of MainActivity as a returning user. They cover tab switching on the
 * workspace, a React Native route pushed from the Explore tab and popped with back, and the
 * transparent system bars. The first two tests call backToTheWorkspace first, which dismisses the
 * capture session that the start opens. The RuleChain starts the backend and the user before the
 * compose rule launches the activity. Tab content is found by its tab: test tags in the unmerged
 * tree.
 */
package ai.misato

import ai.misato.react.JsSide
import ai.misato.react.NativeNavigationModule
import android.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.WindowInsetsControllerCompat
import com.facebook.react.bridge.JavaOnlyMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val backend = ReturningUser()

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun startsOnTheWorkspaceAndSwitchesTabs() {
        compose.backToTheWorkspace()
        // The workspace opens on its first tab, Library, above the tab bar.
        compose.onNodeWithTag("tab:Library", useUnmergedTree = true).assertExists()
        // Explore is matched by its visible text, which the next test also clicks to open that
        // tab.
        compose.onNodeWithText("Explore").assertIsDisplayed()
        compose.onNodeWithText("Menu").performClick()
        compose.onNodeWithTag("tab:Menu", useUnmergedTree = true).assertExists()
        // Selecting Menu replaces the Library content rather than stacking above it, so its tag is
        // gone.
        compose.onNodeWithTag("tab:Library", useUnmergedTree = true).assertDoesNotExist()
    }

    @Test
    fun aRoutePushedFromTheExploreTabGoesBackToTheWorkspace() {
        compose.backToTheWorkspace()
        // Returns the React context whose native modules are looked up below.
        val context = JsSide.start((compose.activity.application as MainApplication).reactHost)
        // The Explore tab is a React Native screen: its surface starts inside the workspace.
        compose.onNodeWithText("Explore").performClick()
        compose.onNodeWithTag("tab:Explore", useUnmergedTree = true).assertExists()
        // Each surface is a name paired with its props; the $handle prop identifies this surface
        // to the navigation module.
        JsSide.waitFor { JsSide.surfaces().isNotEmpty() }
        assertEquals("explore", JsSide.surfaces().single().first)
        val handle = JsSide.surfaces().single().second["\$handle"] as String

        // JS pushes the capture route from it; the route's screen is pushed on the workspace.
        val navigation = JsSide.module<NativeNavigationModule>(context, "NativeNavigationModule")
        // JsSide.begin hands in the callback it and returns a pending result, which is awaited
        // only after back has popped the route.
        val push = JsSide.begin { navigation.push(handle, "capture", JavaOnlyMap.of("captureId", "c1"), false, it) }
        // waitForIdle inside the poll lets Compose handle the push before each surface count is
        // checked.
        JsSide.waitFor { compose.waitForIdle(); JsSide.surfaces().size == 2 }
        assertEquals("capture", JsSide.surfaces().last().first)

        // Back pops it: its surface stops, the push settles, and the Explore tab shows again.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        // The count drops back to 1, which leaves only the Explore surface running.
        JsSide.waitFor { compose.waitForIdle(); JsSide.surfaces().size == 1 }
        push.await()
        compose.onNodeWithTag("tab:Explore", useUnmergedTree = true).assertExists()
    }

    @Test
    fun drawsEdgeToEdgeUnderClearBars() {
        val window = compose.activity.window
        assertEquals(Color.TRANSPARENT, window.statusBarColor)
        // Both system bars must be fully transparent, so the content draws beneath them.
        assertEquals(Color.TRANSPARENT, window.navigationBarColor)
        // The light theme asks for dark status bar icons.
        assertTrue(WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars)
    }
}
