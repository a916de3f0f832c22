/*
 * Runs the capture session of the running app on shadowed camera classes and the fake
 * CameraAndSensors device, recording with both automatic and manual keyframing. The rule chain
 * starts the backend, then the device, then MainActivity. device.move drives the frames, and the
 * frames counter text checks them. The session's internals (its manager, view model, current
 * capture and feedback controller) are reached through camera(), which reads them by reflection
 * from the camera texture view's listener. After saving, the first test follows the capture into
 * the React capture surface and the backend document.
 */
package app.session

import ai.misato.MainActivity
import ai.misato.ReturningUser
import ai.misato.react.JsSide
import android.view.HapticFeedbackConstants
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.capture.ui.CameraAndSensors
import app.capture.ui.CameraFeedbackController
import app.capture.ui.ShadowCameraFrame
import app.capture.ui.ShadowCameraSession
import app.capture.ui.ShadowCameraView
import app.misato.files.resolveArtifact
import app.schema.GravityArtifact
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import sound.CaptureSoundPlayer
import org.robolectric.annotation.Config

/**
 * The capture session that a returning user's start opens, on the device's back camera and motion
 * sensors: it records the camera's frames as the phone moves, each with the shutter's click and a
 * haptic tick, and, closed with "Save and exit", its saved capture opens with the device's position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCameraSession::class, ShadowCameraFrame::class, ShadowCameraView::class])
class CaptureSessionRecordingTest {
    private val backend = ReturningUser()
    private val device = CameraAndSensors()

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(device).around(compose)

    /**
     * Text on the session screen. Its absence after saving shows the session has been left.
     */
    private val prompt = "Pick an object and walk slowly all the way around it."

    @Test
    fun theSessionRecordsAFrameForEachMoveAndItsSavedCaptureOpens() {
        // The record button is enabled once the camera is bound.
        val record = hasClickAction() and isEnabled() and hasAnyAncestor(hasTestTag("session:record"))
        // The unmerged tree is searched so that the tag on the ancestor and the click action on
        // its child are matched separately.
        compose.waitUntil(20_000) { compose.onAllNodes(record, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(record, useUnmergedTree = true).performClick()
        compose.waitForIdle()

        // Each turn of the phone takes one frame: the frames row counts them. The session reads the
        // motion three times: the keyframes, the gravity and the speed.
        compose.waitUntil(20_000) { device.listening(compose.activity, readers = 3) }
        // Until the phone is held still, the session asks for it.
        val calibrate = hasText("Hold your device still to calibrate", substring = true) and hasAnyAncestor(hasTestTag("session:hints"))
        // Checked before any move is sent.
        compose.onNode(calibrate, useUnmergedTree = true).assertExists()
        for (frame in 1..3) {
            // The value passed grows with each frame (1,000,000,000, then 2,000,000,000, then
            // 3,000,000,000), so every move comes after the previous one.
            device.move(compose.activity, frame * 1_000_000_000L)
            // The counter must read the current frame number before the next move is sent, so each
            // move is matched to exactly one frame.
            compose.waitUntil(20_000) {
                compose.onAllNodes(hasText("$frame") and hasAnyAncestor(hasTestTag("session:frames")), useUnmergedTree = true)
                    .fetchSemanticsNodes().isNotEmpty()
            }
        }
        // After three moves, the calibration hint is gone.
        compose.onNode(calibrate, useUnmergedTree = true).assertDoesNotExist()
        val session = camera().manager
        // The artifact being recorded. The assertion fails if the session holds no capture.
        val capture = session.viewModel.currentArtifact!!
        // Each frame is saved with the gravity that its move gave.
        assertEquals(3, capture.resolveArtifact(GravityArtifact.gravity).listFiles()!!.size)
        assertEquals(3, session.keyframes(capture).size)
        // Each frame was taken with the shutter's click and a haptic tick.
        val shutter = camera().feedback as CaptureSoundPlayer
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(shutter.view).lastHapticFeedbackPerformed())
        // Either state is accepted, since the click may already have finished playing.
        assertTrue(shadowOf(shutter.player!!).state in setOf(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED))

        // Closing a recording session asks; its "Save and exit" stops the session, and the saved capture opens.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasTestTag("session:close")), useUnmergedTree = true).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Exit session?").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Save and exit").performClick()
        // Waits up to 20,000 ms for a React surface named capture whose captureId is the capture's
        // file name.
        JsSide.waitFor(20_000) { compose.waitForIdle(); JsSide.surfaces().any { it.first == "capture" && it.second["captureId"] == capture.file.name } }
        compose.onNodeWithText(prompt).assertDoesNotExist()
        // The capture carries the device's position, as the session's location tracker took it.
        val position = listOf(device.position.latitude, device.position.longitude)
        // The location tracker's snapshot must give the same latitude and longitude as the
        // device's position.
        val location = session.viewModel.locationTracker.getSnapshot()!!.location!!
        assertEquals(position, listOf(location.latitude, location.longitude))
        // The capture document is named after the capture file, and its nested fields are read
        // with dotted paths.
        val saved = FirebaseFirestore.getInstance().document("capture/${capture.file.name}").get().result
        assertEquals(position, listOf(saved.get("session.geoData.location.latitude"), saved.get("session.geoData.location.longitude")))
    }

    @Test
    fun inManualKeyframingEachTapOfTheShutterTakesAFrame() {
        val button = hasClickAction() and isEnabled() and hasAnyAncestor(hasTestTag("session:record"))
        compose.waitUntil(20_000) { compose.onAllNodes(button, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        // Tapping the mode label switches from Automatic to Manual. The wait confirms the switch
        // before recording starts.
        compose.onNodeWithText("Automatic", useUnmergedTree = true).performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Manual", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        // The shutter's first tap starts the recording; the phone is held still.
        compose.onNode(button, useUnmergedTree = true).performClick()
        compose.waitUntil(20_000) { device.listening(compose.activity, readers = 3) }
        // Only one move is sent, so the second frame has to come from the second tap.
        device.move(compose.activity, 1_000_000_000L)
        for (frame in 1..2) {
            // The first frame comes from the tap that started recording, so only later frames need
            // an extra tap.
            if (frame > 1) compose.onNode(button, useUnmergedTree = true).performClick()
            compose.waitUntil(20_000) {
                compose.onAllNodes(hasText("$frame") and hasAnyAncestor(hasTestTag("session:frames")), useUnmergedTree = true)
                    .fetchSemanticsNodes().isNotEmpty()
            }
        }
    }

    /** The session's camera, from its view on screen. */
    private fun camera(): CameraFeedbackController {
        // Searches the view tree depth-first for the first TextureView, and returns null when
        // there is none.
        fun find(view: View): TextureView? = view as? TextureView ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        val listener = find(compose.activity.window.decorView)!!.surfaceTextureListener!!
        // The listener holds the controller in a field named $camera, which is read by reflection
        // after being made accessible. Renaming that field breaks this lookup.
        return listener.javaClass.getDeclaredField("\$camera").apply { isAccessible = true }.get(listener) as CameraFeedbackController
    }
}
