/*
 * Tests the React Native photo-draft editor end to end. Each test sets the free tier's limits
 * through a Statsig override and marks the device online, records frames in the Compose capture
 * session by feeding sensor motion, then builds the PhotoDraft view by hand from Fabric's
 * view-manager registry and lays it over the activity. Checks poll the rendered text through
 * JsSide.waitFor, which idles Compose on every try, and also read the backend: the capture
 * document's batch-job fields, the uploaded session zip and the batch-job document. The chain sets
 * up the user, then the camera and sensors, then the activity, and the override is removed after
 * each test.
 */
package app.ui.items

import ai.misato.MainActivity
import ai.misato.MainApplication
import ai.misato.ReturningUser
import ai.misato.await
import ai.misato.react.JsSide
import ai.misato.react.PhotoDraftManager
import ai.misato.react.PhotoDraftWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.capture.ui.CameraAndSensors
import app.capture.ui.ShadowCameraFrame
import app.capture.ui.ShadowCameraSession
import app.capture.ui.ShadowCameraView
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.fabric.FabricUIManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManagerRegistry
import com.google.firebase.firestore.FirebaseFirestore
import com.google.android.gms.tasks.Tasks
import com.statsig.androidsdk.Statsig
import java.net.URL
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The photo-draft editor that React Native shows (PhotoDraft view) for a capture just recorded in the
 * session that a returning user's start opens, drawn by SessionScreenContent:
 * its frame count, its options, and its upload & process button, which uploads the frames or says why
 * not in a banner (ComposeLambda2 kind 3).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCameraSession::class, ShadowCameraFrame::class, ShadowCameraView::class])
class PhotoDraftEditorTest {
    private val user = ReturningUser()
    private val device = CameraAndSensors()

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(user).around(device).around(compose)

    /**
     * Drops the quota override so the next test starts without it.
     */
    @After
    fun clear() = Statsig.removeOverride("paywall_config")

    /**
     * Shadows the imported await with a 30-second limit for every call in this class.
     */
    private fun <T> await(block: suspend () -> T): T = await(30_000, block)

    /** The free tier's limits with [photoCaptures] photo captures, and a device that is online. */
    private fun photoCaptureQuota(photoCaptures: Int) {
        // Every free-tier limit is 200 except totalPhotoCaptures, so only the photo-capture count
        // can refuse. For example, photoCaptureQuota(0) stores 0 there, and the editor reads "0
        // photo captures left".
        val limits = listOf(
            "totalPhotoCaptures", "totalSplats", "totalGeneratedModels", "totalScenes", "layersPerScene",
            "minImagesPerCapture", "minCaptureVideoLengthSeconds", "maxImagesPerSplat", "splatVideoLengthSeconds",
            "splatVideoSizeMB", "maxImagesPerPhotoCaptureOnDevice", "photoCaptureVideoLengthSecondsOnDevice",
            "photoCaptureVideoSizeMBOnDevice", "maxImagesPerPhotoCaptureCloud", "photoCaptureVideoLengthSecondsCloud",
            "photoCaptureVideoSizeMBCloud",
        ).associateWith { if (it == "totalPhotoCaptures") photoCaptures else 200 }
        Statsig.overrideConfig("paywall_config", mapOf("free" to limits))
        val connectivity = compose.activity.getSystemService(ConnectivityManager::class.java)!!
        // The active network is given the internet capability, so the editor treats the device as
        // online. A failure then comes from the backend, as in the failed-upload test.
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )
    }

    /**
     * Records [frames] frames in the capture session that the start opens, a turn of the phone each,
     * and closes it with "Save and exit": the capture screen that opens, with its props.
     */
    private fun record(frames: Int): Map<String, Any?> {
        // The record control is the enabled, clickable node under the session:record tag. The tag
        // sits on an ancestor, so the search uses the unmerged tree.
        val record = hasClickAction() and isEnabled() and hasAnyAncestor(hasTestTag("session:record"))
        compose.waitUntil(20_000) { compose.onAllNodes(record, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(record, useUnmergedTree = true).performClick()
        // No motion is fed until CameraAndSensors reports the activity listening with readers = 3.
        compose.waitUntil(20_000) { device.listening(compose.activity, readers = 3) }
        for (frame in 1..frames) {
            // Each frame's timestamp is one billion after the last: frame 3 moves at
            // 3_000_000_000.
            device.move(compose.activity, frame * 1_000_000_000L)
            // Before sending the next move, the test waits for the frame counter under
            // session:frames to show this frame's number, so every move is counted.
            compose.waitUntil(20_000) {
                compose.onAllNodes(hasText("$frame") and hasAnyAncestor(hasTestTag("session:frames")), useUnmergedTree = true)
                    .fetchSemanticsNodes().isNotEmpty()
            }
        }
        compose.onNode(hasClickAction() and hasAnyAncestor(hasTestTag("session:close")), useUnmergedTree = true).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Exit session?").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Save and exit").performClick()
        JsSide.waitFor(20_000) { compose.waitForIdle(); JsSide.surfaces().any { it.first == "capture" } }
        // The newest surface named "capture" is the screen that just opened, and its second part
        // holds the props.
        return JsSide.surfaces().last { it.first == "capture" }.second
    }

    /** JS shows the capture [screen]'s editor: the renderer makes the PhotoDraft view with the screen's navigator handle and the capture's id. */
    private fun openEditor(screen: Map<String, Any?>): View {
        val context = (compose.activity.application as MainApplication).reactHost.currentReactContext as ReactApplicationContext
        // Fabric's registry is read from the private mViewManagerRegistry field through
        // reflection.
        val registry = FabricUIManager::class.java.getDeclaredField("mViewManagerRegistry")
            .apply { isAccessible = true }.get(context.fabricUIManager) as ViewManagerRegistry
        val manager = registry.get(PhotoDraftManager.NAME) as PhotoDraftManager
        // It is assigned inside runOnUiThread, which returns only after the block has run, so the
        // view is set by the time it is returned.
        lateinit var view: PhotoDraftWrapper
        compose.runOnUiThread {
            val themed = ThemedReactContext(context, compose.activity, "test", 1)
            view = manager.createView(1, themed, null, null, null) as PhotoDraftWrapper
            // The "$handle" prop ties the editor to the capture screen's navigator, and captureId
            // selects the draft it edits.
            manager.setHandle(view, screen["\$handle"] as String)
            manager.setCaptureId(view, screen["captureId"] as String)
            // Added full-screen over the existing content, so the editor's composed nodes join the
            // tree that the rule searches.
            compose.activity.addContentView(view as View, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        return view
    }

    /**
     * True when any node's text matches exactly.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * The Firestore read runs on the IO dispatcher and blocks there through Tasks.await, within
     * the 30-second limit.
     */
    private fun capture(id: String) =
        await { withContext(Dispatchers.IO) { Tasks.await(FirebaseFirestore.getInstance().document("capture/$id").get()) } }

    /** The names in the session zip that the backend holds for capture [id]. */
    private fun uploaded(id: String): List<String> = await {
        withContext(Dispatchers.IO) {
            // Streams the zip from the test server and lists its entry names until nextEntry
            // returns null.
            ZipInputStream(URL("${user.server.url}/files/captures/$id/session.zip").openStream()).use { zip ->
                generateSequence { zip.nextEntry?.name }.toList()
            }
        }
    }

    @Test
    fun processingARecordedCaptureFromItsEditorUploadsItsKeyframes() {
        // No photo captures left: the editor refuses.
        photoCaptureQuota(0)
        // Exactly the minimum number of frames, so the quota is the only reason to refuse.
        val screen = record(MIN_KEYFRAMES)
        val id = screen["captureId"] as String
        val first = openEditor(screen)
        // The first render waits on the JS side, hence the longer limit.
        JsSide.waitFor(30_000) { compose.waitForIdle(); shows("0 photo captures left") }
        compose.onNodeWithText("$MIN_KEYFRAMES Images").assertExists()
        compose.onNodeWithText("UPLOAD & PROCESS").performSemanticsAction(SemanticsActions.OnClick)
        JsSide.waitFor { compose.waitForIdle(); shows("Photo capture quota exceeded") }
        // The refusal left the capture without any batch job.
        assertNull(capture(id).get("session.batchJob"))
        // The refused editor is detached, so the second editor's texts are not matched twice.
        compose.runOnUiThread { (first.parent as ViewGroup).removeView(first) }

        // The free tier allows five photo captures; the options: full detail, with object masking.
        photoCaptureQuota(5)
        // A fresh editor, so it reads the new quota of five.
        openEditor(screen)
        JsSide.waitFor(30_000) { compose.waitForIdle(); shows("5 photo captures left") }
        compose.onNodeWithText("Full").performSemanticsAction(SemanticsActions.OnClick)
        // The only toggleable node on screen is the object-masking switch.
        compose.onNode(isToggleable()).performSemanticsAction(SemanticsActions.OnClick)
        // Lets the chosen options settle before the upload starts.
        compose.waitForIdle()
        compose.onNodeWithText("UPLOAD & PROCESS").performSemanticsAction(SemanticsActions.OnClick)

        // The recorded frames are uploaded and the server queues their processing, with the options chosen.
        JsSide.waitFor(30_000) { compose.waitForIdle(); capture(id).get("session.batchJob.status") == "pending" }
        // Counts only the JPEGs under keyframes/images/. There must be one for each recorded
        // frame.
        assertEquals(MIN_KEYFRAMES, uploaded(id).count { it.startsWith("keyframes/images/") && it.endsWith(".jpg") })
        // The capture document holds the job's id, which is how the test finds the batch-job
        // document.
        val jobId = capture(id).get("session.batchJob.id")
        val job = await { withContext(Dispatchers.IO) { Tasks.await(FirebaseFirestore.getInstance().document("batch-job/$jobId").get()) } }
        assertEquals("full", job.get("detail"))
        assertEquals(true, job.get("objectMasking"))
        // Firestore returns whole numbers as Long, so the frame count is converted before
        // comparing.
        assertEquals(MIN_KEYFRAMES.toLong(), job.get("numKeyframes"))
        // The processed capture used one of the account's photo captures.
        JsSide.waitFor { compose.waitForIdle(); shows("4 photo captures left") }
        // The editor stays drawn until it shows the capture's queued job: from its progress row to Processing.
        JsSide.waitFor(30_000) { compose.waitForIdle(); shows("Processing") && !shows("Please keep this screen open") }
    }

    @Test
    fun aFailedUploadIsToldInTheBannerAndProcessIsOfferedAgain() {
        photoCaptureQuota(5)
        openEditor(record(MIN_KEYFRAMES))
        JsSide.waitFor(30_000) { compose.waitForIdle(); shows("5 photo captures left") }
        // The backend is gone, the device still online: the upload fails.
        user.server.stop()
        // The server was stopped on the line above, so this click's upload cannot reach it.
        compose.onNodeWithText("UPLOAD & PROCESS").performSemanticsAction(SemanticsActions.OnClick)
        JsSide.waitFor(30_000) { compose.waitForIdle(); shows("Upload failed. Try again.") }
        // The editor leaves the upload: its progress row goes and Upload & process is offered again.
        JsSide.waitFor { compose.waitForIdle(); shows("UPLOAD & PROCESS") && !shows("Please keep this screen open") }
        // The banner is still there after Upload & process comes back.
        compose.onNodeWithText("Upload failed. Try again.").assertExists()
    }

    @Test
    fun theEditorRefusesToProcessTooFewKeyframes() {
        photoCaptureQuota(5)
        // One frame short of the minimum.
        val screen = record(MIN_KEYFRAMES - 1)
        openEditor(screen)
        JsSide.waitFor(30_000) { compose.waitForIdle(); shows("5 photo captures left") }
        compose.onNodeWithText("${MIN_KEYFRAMES - 1} Images").assertExists()
        compose.onNodeWithText("UPLOAD & PROCESS").performSemanticsAction(SemanticsActions.OnClick)
        // The banner names the minimum that was missed.
        JsSide.waitFor { compose.waitForIdle(); shows("More images are required for processing (at least $MIN_KEYFRAMES)") }
        // The banner closes itself after six seconds.
        compose.mainClock.advanceTimeBy(6_000)
        // The six seconds pass on the main clock, which the test advances itself, so the banner's
        // timer fires without any real waiting.
        JsSide.waitFor { compose.waitForIdle(); !shows("More images are required for processing (at least $MIN_KEYFRAMES)") }
        // Being refused queued no job on the capture.
        assertNull(capture(screen["captureId"] as String).get("session.batchJob"))
    }
}
