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

/** The photo-draft editor that React Native shows (PhotoDraft view): its Process button uploads the draft. */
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

    @Test
    fun processingADraftFromItsEditorUploadsItsKeyframes() {
        // The free tier allows five photo captures.
        val limits = listOf(
            "totalPhotoCaptures", "totalSplats", "totalGeneratedModels", "totalScenes", "layersPerScene",
            "minImagesPerCapture", "minCaptureVideoLengthSeconds", "maxImagesPerSplat", "splatVideoLengthSeconds",
            "splatVideoSizeMB", "maxImagesPerPhotoCaptureOnDevice", "photoCaptureVideoLengthSecondsOnDevice",
            "photoCaptureVideoSizeMBOnDevice", "maxImagesPerPhotoCaptureCloud", "photoCaptureVideoLengthSecondsCloud",
            "photoCaptureVideoSizeMBCloud",
        ).associateWith { if (it == "totalPhotoCaptures") 5 else 200 }
        Statsig.overrideConfig("paywall_config", mapOf("free" to limits))
        val connectivity = compose.activity.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )

        // The application's user and a photo draft of theirs, as the capture session left it.
        val app = compose.activity.application as MainApplication
        // A signed-up account: its receipts ledger counts the processed captures.
        await { app.userContextManager.state.first { it is UserContextState.Update } }
        val signedUp = await { app.authService.signInWithEmail("ada@example.com", "secret-1", LoginMode.SignUp) }
        val userContext = await {
            app.userContextManager.state.first { it.userId == signedUp && !it.asUserContext()!!.authUser.value.isAnonymous }
        }.asUserContext()!!
        val folder = (userContext as UserContextImpl).storage.captureCache.getOrCreate("c1") as ImageSpec
        folder.file.mkdirs()
        folder.resolveArtifact(PhotoSessionFileType.PHOTO_SESSION).writeText("{}")
        val keyframes = folder.resolveArtifact(StoragePathKeyframes.instance).apply { mkdirs() }
        repeat(MIN_KEYFRAMES) { File(keyframes, "frame%02d.jpg".format(it)).writeBytes(ByteArray(100) { b -> (b + it).toByte() }) }
        val uid = userContext.authUser.value.id
        val user = mapOf("id" to uid)
        val draft = mapOf(
            "id" to "c1", "createdAt" to 1.0, "createdBy" to user, "updatedAt" to 1.0, "updatedBy" to user,
            "account" to mapOf("id" to uid, "type" to "user"), "visibility" to "private", "name" to "Chair",
            "session" to mapOf("mode" to "photo"), "privacy" to mapOf("hideLocation" to true, "savable" to true),
        )
        await { withContext(Dispatchers.IO) { Tasks.await(userContext.session.value.db.document("capture/c1").set(draft)) } }

        // JS shows the draft's editor from the Explore screen: the renderer makes the PhotoDraft view
        // with the screen's navigator handle and the capture's id.
        val context = JsSide.start(app.reactHost)
        compose.runOnUiThread { compose.activity.setContent { WithNavigationContext { ReactNativeView(ReactNativeRoute.Explore) } } }
        JsSide.waitFor(30_000) { compose.waitForIdle(); JsSide.surfaces().any { it.first == "explore" } }
        val handle = JsSide.surfaces().last { it.first == "explore" }.second["\$handle"] as String
        val registry = FabricUIManager::class.java.getDeclaredField("mViewManagerRegistry")
            .apply { isAccessible = true }.get(context.fabricUIManager) as ViewManagerRegistry
        val manager = registry.get(PhotoDraftManager.NAME) as PhotoDraftManager
        compose.runOnUiThread {
            val themed = ThemedReactContext(context as ReactApplicationContext, compose.activity, "test", 1)
            val view = manager.createView(1, themed, null, null, null) as PhotoDraftWrapper
            manager.setHandle(view, handle)
            manager.setCaptureId(view, "c1")
            compose.activity.addContentView(view as View, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }

        JsSide.waitFor(30_000) { compose.waitForIdle(); compose.onAllNodesWithText("5 photo captures left").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Process").performSemanticsAction(SemanticsActions.OnClick)

        // The draft is uploaded and the server queues its processing.
        JsSide.waitFor(30_000) {
            compose.waitForIdle()
            await { withContext(Dispatchers.IO) { Tasks.await(userContext.session.value.db.document("capture/c1").get()) } }
                .get("processing.status") == "queued"
        }
        // The processed capture used one of the account's photo captures.
        JsSide.waitFor { compose.waitForIdle(); compose.onAllNodesWithText("4 photo captures left").fetchSemanticsNodes().isNotEmpty() }
    }
}
