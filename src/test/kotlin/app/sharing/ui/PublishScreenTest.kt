/*
 * Walks the publish flow through the running app's UI. A navigator from the Explore tab opens the
 * share sheet for a new capture, and its publish row opens the publish screen. Publishing and
 * unpublishing are each confirmed on the client's capture flow. Labels are read from the app's
 * string resources, so the test follows their text. Finally the content is cleared, so the screens
 * leave the composition before the activity closes.
 */
package app.sharing.ui

import ai.misato.MainActivity
import ai.misato.R
import ai.misato.ReturningUser
import ai.misato.exploreNavigator
import ai.misato.waitForText
import ai.misato.await
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import app.navigation.NavigationMode
import app.navigation.ShareCaptureRoute
import app.navigation.navigateRouteTo
import app.schema.VisibilityPrivate
import app.schema.VisibilityPublic
import kotlinx.coroutines.flow.first
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A capture's share sheet opens its publish screen, which publishes the capture and unpublishes it. */
@RunWith(RobolectricTestRunner::class)
class PublishScreenTest {
    private val backend = ReturningUser()

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun theScreenPublishesAndUnpublishesACapture() {
        val activity = compose.activity
        val client = backend.client(activity)
        val editor = backend.newCaptureEditor(compose, client)
        // A navigator of the running app (the Explore tab's surface's) presents the capture's share sheet, as its share button does.
        val navigation = compose.exploreNavigator()
        // Navigation has to run on the UI thread, and NavigationMode.Sheet presents the route as a
        // sheet.
        compose.runOnUiThread { navigation.navigateRouteTo(ShareCaptureRoute(editor), NavigationMode.Sheet) }

        // The sheet's publish row opens the publish screen, whose button publishes the capture.
        val publishToExplore = activity.getString(R.string.PublishToExplore)
        // Waits for the sheet's publish row.
        compose.waitForText(publishToExplore)
        compose.onNodeWithText(publishToExplore).performClick()
        // The ShowLocation text appears only on the publish screen, so it marks that screen as
        // open.
        compose.waitForText(activity.getString(R.string.ShowLocation))
        // The sheet row and the screen's button carry the same text, and onLast picks the screen's
        // button.
        compose.onAllNodesWithText(publishToExplore).onLast().performClick()
        // Waits for the single capture to turn public.
        await { client.captureFlow.first { it.singleOrNull()?.visibility is VisibilityPublic } }

        // Publishing closes the screen; the sheet's row shows the capture published and opens the screen again, which offers to
        // unpublish and asks first.
        val published = activity.getString(R.string.Published)
        // The row's label changes to Published once the capture is public.
        compose.waitForText(published)
        compose.onNodeWithText(published).performClick()
        val unpublish = activity.getString(R.string.Unpublish)
        compose.waitForText(unpublish)
        // The button sits below the preview: the screen's column is scrolled up to it.
        val column = compose.onAllNodes(hasScrollAction(), useUnmergedTree = true).onLast()
        // Two swipes, each followed by an idle wait, scroll the last scrollable column far enough
        // to reach the button.
        repeat(2) { column.performTouchInput { swipeUp() }; compose.waitForIdle() }
        compose.onNodeWithText(unpublish).performClick()
        compose.waitForText("Yes")
        // Confirms the unpublish.
        compose.onNodeWithText("Yes").performClick()
        // Waits for the single capture to turn private again.
        await { client.captureFlow.first { it.singleOrNull()?.visibility is VisibilityPrivate } }

        // Emptying the content disposes the screens before the rule closes the activity.
        compose.runOnUiThread { activity.setContent {} }
        compose.waitForIdle()
    }
}
