/*
 * Opens the earn-photo-captures route full screen on the workspace's navigator for a returning
 * user. It checks that the screen's title and an offered task row are drawn. The offered list is
 * static state on EarnPhotoCapturesInitializer, so the test fills it before navigating and empties
 * it in finally.
 */
package app.paywall

import ai.misato.MainActivity
import ai.misato.R
import ai.misato.ReturningUser
import ai.misato.exploreNavigator
import ai.misato.backToTheWorkspace
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.navigation.EarnPhotoCapturesRoute
import app.navigation.navigateFullScreen
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The earn-photo-captures screen, pushed full screen as the paywall's "Earn more" action does. */
@RunWith(RobolectricTestRunner::class)
class EarnPhotoCapturesRouteTest {
    private val backend = ReturningUser()

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun theRouteOpensTheEarnPhotoCapturesScreen() {
        compose.backToTheWorkspace()
        // The explore navigator is fetched after the workspace is reached.
        val navigation = compose.exploreNavigator()
        // The app's catalogue of challenges is in no file of the project: the test offers one.
        EarnPhotoCapturesInitializer.offered.add(AuthException(R.string.RateApp, 3))
        try {
            // The navigation call changes composed state, so it runs on the UI thread.
            compose.runOnUiThread { navigation.navigateFullScreen(EarnPhotoCapturesRoute.INSTANCE) }

            compose.onNodeWithText("Earn photo captures").assertExists()
            // Its task row, drawn by TaskRow.ChallengeScreen.
            compose.onNodeWithText("Rate the app").assertExists()
        } finally {
            // Cleared even when an assertion fails, so later tests start with nothing offered.
            EarnPhotoCapturesInitializer.offered.clear()
        }
    }
}
