package app.capture

import ai.misato.MainActivity
import ai.misato.ReturningUser
import ai.misato.backToTheWorkspace
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Menu tab of the running app: its entries show, and the web app entry opens the browser. */
@RunWith(RobolectricTestRunner::class)
class MenuScreenTest {
    private val backend = ReturningUser()

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun menuTabShowsItsEntriesAndOpensTheWebApp() {
        compose.backToTheWorkspace()
        compose.onNodeWithText("Menu").performClick()
        compose.onNodeWithText("Texture Generator").assertExists()
        // The Styleguide is for employees only; the app starts with an anonymous account.
        compose.onNodeWithText("Styleguide").assertDoesNotExist()
        compose.onNodeWithText("Acme Web").performClick()
        compose.waitForIdle()
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://app.example", started.dataString)
    }
}
