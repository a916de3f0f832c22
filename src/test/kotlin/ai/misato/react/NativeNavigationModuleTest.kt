/*
 * Runs MainActivity against a returning user's backend, starts the React host and opens the
 * Explore tab's React Native surface. That surface's $handle prop names it to the navigation
 * module. A push from that handle starts a second surface. Dismissing the pushed surface by its
 * own handle stops it, settles the push and leaves Explore showing. A replace from the Explore
 * handle then leaves a single capture surface.
 */
package ai.misato.react

import ai.misato.MainActivity
import ai.misato.MainApplication
import ai.misato.ReturningUser
import ai.misato.backToTheWorkspace
import ai.misato.exploreNavigator
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** JS navigates from the Explore tab's React Native surface; each screen it opens keeps its own navigator. */
@RunWith(RobolectricTestRunner::class)
class NativeNavigationModuleTest {
    private val backend = ReturningUser()

    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The backend rule wraps the compose rule, so it is set up before the activity launches and
     * torn down after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun aPushedScreenDismissedByItsOwnHandleLeavesTheExploreTab() {
        compose.backToTheWorkspace()
        val context = JsSide.start((compose.activity.application as MainApplication).reactHost)
        compose.exploreNavigator()
        val explore = JsSide.surfaces().single().second["\$handle"] as String
        val navigation = JsSide.module<NativeNavigationModule>(context, "NativeNavigationModule")
        navigation.setRouting(JavaOnlyArray.of("explore", "capture"))
        // The push's promise is kept without being awaited; the test awaits it only after the
        // dismiss, where it expects it to settle.
        val push = JsSide.begin { navigation.push(explore, "capture", JavaOnlyMap.of("captureId", "chair-9"), false, it) }
        // Calling compose.waitForIdle inside each poll lets the Compose UI catch up with the
        // host's surface changes before the count is read.
        JsSide.waitFor { compose.waitForIdle(); JsSide.surfaces().size == 2 }

        // Dismissed by its own handle, the pushed screen goes alone: the push settles, the Explore tab shows again.
        navigation.dismiss(JsSide.surfaces().last().second["\$handle"] as String, false)
        JsSide.waitFor { compose.waitForIdle(); JsSide.surfaces().size < 2 }
        assertEquals(listOf(explore), JsSide.surfaces().map { it.second["\$handle"] })
        push.await()
        compose.onNodeWithText("Explore").assertIsDisplayed()

        // Replace from the Explore handle settles, with the capture screen in the workspace's place.
        JsSide.begin { navigation.replace(explore, "capture", JavaOnlyMap.of("captureId", "chair-9"), false, it) }.await()
        JsSide.waitFor { compose.waitForIdle(); JsSide.surfaces().map { it.first } == listOf("capture") }
        compose.onNodeWithText("Explore").assertDoesNotExist()
    }
}
