/*
 * Tests the Menu tab of the running app. The first test checks which entries show and that the web
 * entry fires a view intent; Robolectric records that intent instead of opening a browser. The
 * second test picks the dark scheme and centimeters, then recreates the activity. It checks that
 * both choices survive in the tab, in the activity's settings, in a fresh UserSettings read from
 * the default shared preferences, and in the colour of the rendered text. Because the scheme's
 * store outlives the test, the test puts it back to automatic at the end.
 */
package app.capture

import ai.misato.MainActivity
import ai.misato.ReturningUser
import ai.misato.await
import ai.misato.backToTheWorkspace
import android.preference.PreferenceManager
import app.appearance.ColorSchemeOption
import app.misato.overlay.UserSettings
import app.misato.overlay.userSettings
import app.schema.LengthCentimeters
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import kotlinx.coroutines.flow.first
import settings.toggle.userSettingsRepository
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Menu tab of the running app: its entries show, and the web app entry opens the browser; its settings. */
@RunWith(RobolectricTestRunner::class)
class MenuScreenTest {
    /**
     * The outer rule, so the user exists before MainActivity is launched.
     */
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
        // Robolectric does not start the intent; nextStartedActivity returns the one the activity
        // asked for.
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://app.example", started.dataString)
    }

    @Test
    fun menuTabsSettingsChangeTheThemeAndUnitsAndOutliveARecreate() {
        compose.backToTheWorkspace()
        compose.onNodeWithText("Menu").performClick()
        // The entry is scrolled into view first, then clicked through its semantics action.
        compose.onNodeWithText("Dark").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // The units row opens the units' sheet: the system, then its units; centimeters is picked.
        compose.onNodeWithText("Measurement units").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Metric").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Centimeters").performSemanticsAction(SemanticsActions.OnClick)
        // Checked straight after the clicks, with no wait.
        assertEquals(LengthCentimeters.centimeters, compose.activity.userSettings.displayUnits.value)
        val settings = compose.activity.userSettingsRepository
        // The scheme is written to its store asynchronously, so the test waits for the flow to
        // emit DARK rather than reading it once.
        await { settings.colorScheme.first { it == ColorSchemeOption.DARK } }

        // Recreate destroys the activity and builds a new one, as on a configuration change, so
        // both settings must come back from storage.
        compose.activityRule.scenario.recreate()
        compose.waitForIdle()
        // The new activity starts at the workspace's first tab.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("My captures").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Menu").performSemanticsAction(SemanticsActions.OnClick)
        // The Dark option must still be the selected one after the recreate.
        compose.onNodeWithText("Dark").performScrollTo().assertIsSelected()
        // The units row shows the system.
        compose.onNodeWithText("Metric").performScrollTo().assertExists()
        assertEquals(LengthCentimeters.centimeters, compose.activity.userSettings.displayUnits.value)
        // Kept in the settings' preferences, which a new start of the app reads.
        assertEquals(LengthCentimeters.centimeters, UserSettings(PreferenceManager.getDefaultSharedPreferences(compose.activity)).displayUnits.value)
        // The app's theme follows the stored scheme: the new activity writes light text on dark.
        val layouts = mutableListOf<TextLayoutResult>()
        // The GetTextLayoutResult action fills the list with the node's text layout, and single
        // requires exactly one layout.
        compose.onNodeWithText("Texture Generator").performScrollTo()
            .performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        // A luminance above one half counts as light text; white is 1.0 and black is 0.
        assertTrue(layouts.single().layoutInput.style.color.luminance() > 0.5f)
        // The settings' store outlives the test: the next one starts from the automatic scheme.
        await { settings.setColorScheme(ColorSchemeOption.AUTO) }
    }
}
