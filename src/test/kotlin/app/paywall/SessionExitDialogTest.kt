/*
 * Checks the capture session's exit dialog in two ways. The first test calls
 * SubscriptionFlowAction directly with a recording state and a callback that collects the choice.
 * The second records a real frame through the shadowed camera and the fake sensors, then closes
 * the session and discards it. The rule chain sets up the returning-user backend first, then the
 * device, then the activity, so MainActivity starts against both. The first test replaces the
 * activity's content with a bare screen to obtain a navigation context, while the second uses the
 * app's own session screen.
 */
package app.paywall

import ai.misato.MainActivity
import ai.misato.ReturningUser
import ai.misato.navigation.NavigationContext
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.capture.ui.CameraAndSensors
import app.capture.ui.ReadyState
import app.capture.ui.ShadowCameraFrame
import app.capture.ui.ShadowCameraSession
import app.capture.ui.ShadowCameraView
import app.misato.files.storage
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import com.google.firebase.firestore.FirebaseFirestore
import org.robolectric.annotation.Config
import app.navigation.currentNavigationContext
import app.root.WithNavigationContext
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The capture session's close (SubscriptionFlowAction kind 4, which the session's close button runs):
 * while recording it asks "Exit session?", and its Save and exit hands the choice on; its Discard
 * ends the session without the recorded capture (BridgeLambda kind 23, the hard delete).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCameraSession::class, ShadowCameraFrame::class, ShadowCameraView::class])
class SessionExitDialogTest {
    private val backend = ReturningUser()
    private val device = CameraAndSensors()

    /**
     * This is not a rule on its own. It runs inside the chain below, so the activity launches
     * after the backend and the device are ready.
     */
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(device).around(compose)

    @Test
    fun closingARecordingSessionAsksWhetherToSave() {
        lateinit var navigation: NavigationContext
        // setContent has to run on the UI thread. navigation is assigned during composition, so it
        // is read only after waitForIdle.
        compose.runOnUiThread {
            compose.activity.setContent { WithNavigationContext { navigation = currentNavigationContext(); Text("session") } }
        }
        compose.waitForIdle()
        // Collects every value the callback receives, so the assertion checks both the choice and
        // that it was made exactly once.
        val choices = mutableListOf<Any?>()
        compose.runOnUiThread { SubscriptionFlowAction(navigation, compose.activity, ReadyState.Recording, { save: Any? -> choices += save }).invoke() }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Exit session?").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("You can choose to save session data or discard it.").assertExists()
        // Three buttons, three labels: Discard, Save and exit, and the close.
        compose.onNodeWithText("Discard").assertExists()
        compose.onNodeWithText("Cancel").assertExists()
        compose.onNodeWithText("Save and exit").performClick()
        compose.waitForIdle()
        // Save and exit passes true, exactly once.
        assertEquals(listOf<Any?>(true), choices)
        // The dialog is dismissed once a choice is made.
        compose.onNodeWithText("Exit session?").assertDoesNotExist()
    }

    @Test
    fun discardingARecordedSessionRemovesItsCaptureFromTheDeviceAndTheBackend() {
        // From the start: the session records one frame as the phone turns.
        val record = hasClickAction() and isEnabled() and hasAnyAncestor(hasTestTag("session:record"))
        // The unmerged tree is searched so that the tag on an ancestor and the click action on its
        // descendant are matched separately.
        compose.waitUntil(20_000) { compose.onAllNodes(record, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(record, useUnmergedTree = true).performClick()
        // No move is sent until all three motion readers are registered.
        compose.waitUntil(20_000) { device.listening(compose.activity, readers = 3) }
        device.move(compose.activity, 1_000_000_000L)
        compose.waitUntil(20_000) {
            compose.onAllNodes(hasText("1") and hasAnyAncestor(hasTestTag("session:frames")), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        // single() fails unless exactly one capture is cached. Its file is what Discard has to
        // delete.
        val capture = compose.activity.storage.captureCache.values.values.single() as app.misato.files.ImageSpec
        assertEquals(true, capture.file.exists())

        compose.onNode(hasClickAction() and hasAnyAncestor(hasTestTag("session:close")), useUnmergedTree = true).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Exit session?").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Discard").performClick()
        // The session made the capture on the backend, then discarded it: its document and its frames are gone.
        val document = FirebaseFirestore.getInstance().document("capture/${capture.file.name}")
        // The test first waits for the local file to be deleted, and only then reads the backend
        // document once.
        compose.waitUntil(20_000) { !capture.file.exists() }
        assertEquals(false, document.get().result.exists())
    }
}
