/*
 * Drives PublishManager directly, without its screen. The test sets the manager's published and
 * location flags, calls update, and reads the result from the client's capture flow. The capture
 * comes from a fresh editor made by the returning-user backend. Unpublishing is then checked
 * against both the flow and the manager's own flag.
 */
package app.sharing.ui

import ai.misato.MainActivity
import ai.misato.ReturningUser
import ai.misato.await
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.analytics.CompositeAnalytics
import app.location.LocationTrackerHolder
import app.schema.VisibilityPrivate
import app.schema.VisibilityPublic
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The publish screen's manager publishes a capture and unpublishes it through the user's client. */
@RunWith(RobolectricTestRunner::class)
class PublishManagerTest {
    private val backend = ReturningUser()

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun aCaptureIsPublishedThenUnpublished() {
        val activity = compose.activity
        val client = backend.client(activity)
        val editor = backend.newCaptureEditor(compose, client)
        // The analytics list is empty, so no event is sent anywhere. The location tracker is the
        // app's shared one.
        val manager = PublishManager(editor, CompositeAnalytics(emptyList()), LocationTrackerHolder.getLocationTracker(activity))

        // Published with the location shown: the capture turns public, its privacy no longer hides the location.
        manager.isPublished.value = true
        manager.showLocation.value = true
        // update returns a job, and joining it ensures the write has been issued before the flow
        // is awaited.
        await { manager.update().join() }
        // singleOrNull matches only while the flow holds exactly one capture.
        val published = await { client.captureFlow.first { it.singleOrNull()?.visibility is VisibilityPublic } }.single()
        assertEquals(false, published.privacy.hideLocation)

        manager.unpublish()
        await { client.captureFlow.first { it.singleOrNull()?.visibility is VisibilityPrivate } }
        // Unpublishing also resets the manager's flag.
        assertEquals(false, manager.isPublished.value)
        // Closed at the end, after its last call.
        manager.close()
    }
}
