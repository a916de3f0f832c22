package app.capture

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.root.WithNavigationContext
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Menu tab's screen under the app's navigation root: its entries show, and the web app entry opens the browser. */
@RunWith(RobolectricTestRunner::class)
class MenuScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun menuShowsItsEntriesAndOpensTheWebApp() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { WithNavigationContext { MapCapacity.render() } }
        compose.onNodeWithText("Texture Generator").assertExists()
        compose.onNodeWithText("Acme Web").performClick()
        compose.waitForIdle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://app.example", started.dataString)
    }
}
