package app.ui.items

import ai.misato.await
import ai.misato.MainActivity
import ai.misato.MainApplication
import ai.misato.auth.LoginMode
import ai.misato.backend.LocalBackend
import ai.misato.react.JsSide
import ai.misato.react.ReactNativeRoute
import ai.misato.react.ReactNativeView
import androidx.activity.compose.setContent
import app.root.WithNavigationContext
import ai.misato.react.PhotoDraftManager
import ai.misato.react.PhotoDraftWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.isToggleable
import ai.misato.user.UserContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import app.capturestate.CaptureStateRegistry
import app.download2.authService
import app.misato.overlay.userSettings
import app.misato.files.ImageSpec
import app.misato.files.resolveArtifact
import app.misato.form.UserContextImpl
import app.misato.form.UserContextState
import app.misato.form.asUserContext
import app.misato.form.userContextManager
import app.schema.PhotoSessionFileType
import app.schema.StoragePathKeyframes
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.fabric.FabricUIManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManagerRegistry
import com.google.android.gms.tasks.Tasks
import com.statsig.androidsdk.Statsig
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The photo-draft editor that React Native shows (PhotoDraft view), drawn by the first commit's body
 * (SessionScreenContent): its options, and its upload & process button, which uploads the draft or says why not in a banner
 * (ComposeLambda2 kind 3).
 */
@RunWith(RobolectricTestRunner::class)
class PhotoDraftEditorTest {
    companion object {
        private lateinit var backend: LocalBackend

        // Started before the application, whose user context manager talks to it.
        @BeforeClass
        @JvmStatic
        fun start() {
            backend = LocalBackend.start()
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.stop()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun clear() = Statsig.removeOverride("paywall_config")

    private fun <T> await(block: suspend () -> T): T = await(30_000, block)

    /** The free tier's limits with [photoCaptures] photo captures, and a device that is online. */
    private fun photoCaptureQuota(photoCaptures: Int) {
        val limits = listOf(
            "totalPhotoCaptures", "totalSplats", "totalGeneratedModels", "totalScenes", "layersPerScene",
            "minImagesPerCapture", "minCaptureVideoLengthSeconds", "maxImagesPerSplat", "splatVideoLengthSeconds",
            "splatVideoSizeMB", "maxImagesPerPhotoCaptureOnDevice", "photoCaptureVideoLengthSecondsOnDevice",
            "photoCaptureVideoSizeMBOnDevice", "maxImagesPerPhotoCaptureCloud", "photoCaptureVideoLengthSecondsCloud",
            "photoCaptureVideoSizeMBCloud",
        ).associateWith { if (it == "totalPhotoCaptures") photoCaptures else 200 }
        Statsig.overrideConfig("paywall_config", mapOf("free" to limits))
        val connectivity = compose.activity.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )
    }

    /** The application's user, signed up as [email] (its receipts ledger counts the processed captures). */
    private fun signedUpUser(email: String): UserContext {
        val app = compose.activity.application as MainApplication
        await { app.userContextManager.state.first { it is UserContextState.Update } }
        val signedUp = await { app.authService.signInWithEmail(email, "secret-1", LoginMode.SignUp) }
        return await {
            app.userContextManager.state.first { it.userId == signedUp && !it.asUserContext()!!.authUser.value.isAnonymous }
        }.asUserContext()!!
    }

    /** A photo draft [id] of the user's with [frames] keyframes, as the capture session left it. */
    private fun draft(userContext: UserContext, id: String, frames: Int) {
        val folder = (userContext as UserContextImpl).storage.captureCache.getOrCreate(id) as ImageSpec
        folder.file.mkdirs()
        folder.resolveArtifact(PhotoSessionFileType.PHOTO_SESSION).writeText("{}")
        val keyframes = folder.resolveArtifact(StoragePathKeyframes.instance).apply { mkdirs() }
        repeat(frames) { File(keyframes, "frame%02d.jpg".format(it)).writeBytes(ByteArray(100) { b -> (b + it).toByte() }) }
        val uid = userContext.authUser.value.id
        val user = mapOf("id" to uid)
        val draft = mapOf(
            "id" to id, "createdAt" to 1.0, "createdBy" to user, "updatedAt" to 1.0, "updatedBy" to user,
            "account" to mapOf("id" to uid, "type" to "user"), "visibility" to "private", "name" to "Chair",
            "session" to mapOf("mode" to "photo"), "privacy" to mapOf("hideLocation" to true, "savable" to true),
        )
        await { withContext(Dispatchers.IO) { Tasks.await(userContext.session.value.db.document("capture/$id").set(draft)) } }
    }

    private var react: ReactApplicationContext? = null
    private lateinit var handle: String

    /**
     * JS shows the draft [id]'s editor from the Explore screen: the renderer makes the PhotoDraft view
     * with the screen's navigator handle and the capture's id.
     */
    private fun openEditor(id: String): View {
        val context = react ?: (JsSide.start((compose.activity.application as MainApplication).reactHost) as ReactApplicationContext).also {
            react = it
            compose.runOnUiThread { compose.activity.setContent { WithNavigationContext { ReactNativeView(ReactNativeRoute.Explore) } } }
            JsSide.waitFor(30_000) { compose.waitForIdle(); JsSide.surfaces().any { it.first == "explore" } }
            handle = JsSide.surfaces().last { it.first == "explore" }.second["\$handle"] as String
        }
        val registry = FabricUIManager::class.java.getDeclaredField("mViewManagerRegistry")
            .apply { isAccessible = true }.get(context.fabricUIManager) as ViewManagerRegistry
        val manager = registry.get(PhotoDraftManager.NAME) as PhotoDraftManager
        lateinit var view: PhotoDraftWrapper
        compose.runOnUiThread {
            val themed = ThemedReactContext(context, compose.activity, "test", 1)
            view = manager.createView(1, themed, null, null, null) as PhotoDraftWrapper
            manager.setHandle(view, handle)
            manager.setCaptureId(view, id)
            compose.activity.addContentView(view as View, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        return view
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun capture(userContext: UserContext, id: String) =
        await { withContext(Dispatchers.IO) { Tasks.await(userContext.session.value.db.document("capture/$id").get()) } }

    @Test
    fun processingADraftFromItsEditorUploadsItsKeyframes() {
        // The free tier allows five photo captures.
        photoCaptureQuota(5)
        val userContext = signedUpUser("ada@example.com")
        draft(userContext, "c1", MIN_KEYFRAMES)
        openEditor("c1")
        JsSide.waitFor(30_000) { compose.waitForIdle(); shows("5 photo captures left") }

        // The options: full detail, with object masking.
        compose.onNodeWithText("Full").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(isToggleable()).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        compose.onNodeWithText("UPLOAD & PROCESS").performSemanticsAction(SemanticsActions.OnClick)

        // The draft is uploaded and the server queues its processing, with the options chosen.
        JsSide.waitFor(30_000) { compose.waitForIdle(); capture(userContext, "c1").get("processing.status") == "queued" }
        val jobId = capture(userContext, "c1").get("processing.jobId")
        val job = await { withContext(Dispatchers.IO) { Tasks.await(userContext.session.value.db.document("batch-job/$jobId").get()) } }
        assertEquals("full", job.get("options.detail"))
        assertEquals(true, job.get("options.objectMasking"))
        // The processed capture used one of the account's photo captures.
        JsSide.waitFor { compose.waitForIdle(); shows("4 photo captures left") }
    }

    @Test
    fun theEditorRefusesToProcessTooFewKeyframesOrWithNoPhotoCapturesLeft() {
        photoCaptureQuota(0)
        val userContext = signedUpUser("bob@example.com")
        draft(userContext, "c2", MIN_KEYFRAMES - 1)
        draft(userContext, "c3", MIN_KEYFRAMES)

        // Too few keyframes: the editor says so, and nothing is uploaded.
        val first = openEditor("c2")
        JsSide.waitFor(30_000) { compose.waitForIdle(); shows("0 photo captures left") }
        compose.onNodeWithText("UPLOAD & PROCESS").performSemanticsAction(SemanticsActions.OnClick)
        JsSide.waitFor { compose.waitForIdle(); shows("More images are required for processing (at least $MIN_KEYFRAMES)") }
        // The banner closes itself after six seconds.
        compose.mainClock.advanceTimeBy(6_000)
        JsSide.waitFor { compose.waitForIdle(); !shows("More images are required for processing (at least $MIN_KEYFRAMES)") }
        compose.runOnUiThread { (first.parent as ViewGroup).removeView(first) }

        // Enough keyframes, but no photo captures left.
        openEditor("c3")
        JsSide.waitFor(30_000) { compose.waitForIdle(); shows("0 photo captures left") }
        compose.onNodeWithText("UPLOAD & PROCESS").performSemanticsAction(SemanticsActions.OnClick)
        JsSide.waitFor { compose.waitForIdle(); shows("Photo capture quota exceeded") }
        assertNull(capture(userContext, "c2").get("processing.status"))
        assertNull(capture(userContext, "c3").get("processing.status"))
    }
}
