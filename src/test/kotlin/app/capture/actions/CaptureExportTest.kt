/*
 * Follows a capture from the library into its React Native editor and on to export. The test
 * writes the capture's GLB file on disk and opens the capture's screen. It then finds the app's
 * PhotoDraftManager in Fabric's view manager registry, builds its view with the screen's handle
 * and the capture id, and lays it over the activity. From there it waits for the capture detail
 * surface, clicks the bar's second icon button, and checks that the export surface received
 * exactly this capture. Surfaces are read through JsSide as pairs of a name and a map of values.
 */
package app.capture.actions

import ai.misato.MainActivity
import ai.misato.MainApplication
import ai.misato.ReturningUser
import ai.misato.react.JsSide
import ai.misato.react.PhotoDraftManager
import ai.misato.react.PhotoDraftWrapper
import ai.misato.waitForText
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.misato.files.resolveArtifact
import app.schema.GlbArtifact
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.fabric.FabricUIManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManagerRegistry
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A capture opened from the library shows its detail in the editor's bar, whose download button opens its export. */
@RunWith(RobolectricTestRunner::class)
class CaptureExportTest {
    /**
     * The outer rule, so the backend is in place before MainActivity is launched.
     */
    private val backend = ReturningUser()

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun theEditorShowsTheCaptureDetailAndOpensItsExport() {
        val activity = compose.activity
        // Builds a capture editor from the client; its folder and captureId are used below.
        val editor = backend.newCaptureEditor(compose, backend.client(activity))
        // The capture's model is on the device: it is ready to export.
        editor.folder.resolveArtifact(GlbArtifact.glb).apply { parentFile!!.mkdirs() }.writeText("glTF")

        // The library's tap opens the capture's React Native screen.
        compose.waitForText("Chair")
        compose.onNodeWithText("Chair").performClick()
        // Polls until a capture surface is up, letting Compose settle between checks.
        JsSide.waitFor { compose.waitForIdle(); JsSide.surfaces().any { it.first == "capture" } }
        // The last capture surface is the newest one; its map holds the screen's handle.
        val screen = JsSide.surfaces().last { it.first == "capture" }.second

        // JS shows the capture's editor there: the PhotoDraft view, with the screen's navigator and the capture's id.
        val context = (activity.application as MainApplication).reactHost.currentReactContext as ReactApplicationContext
        // Reads FabricUIManager's private registry by reflection, so the test reaches the manager
        // instance that the app registered.
        val registry = FabricUIManager::class.java.getDeclaredField("mViewManagerRegistry")
            .apply { isAccessible = true }.get(context.fabricUIManager) as ViewManagerRegistry
        val manager = registry.get(PhotoDraftManager.NAME) as PhotoDraftManager
        compose.runOnUiThread {
            // The view is created on the UI thread, with view tag 1 and a themed context wrapping
            // the React context and the activity.
            val view = manager.createView(1, ThemedReactContext(context, activity, "test", 1), null, null, null) as PhotoDraftWrapper
            // The screen's handle ties the view to the navigator of the capture's screen.
            manager.setHandle(view, screen["\$handle"] as String)
            manager.setCaptureId(view, editor.captureId)
            // Added full screen on top of the activity's existing content.
            activity.addContentView(view as View, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }

        // The editor's bar shows the capture's detail (React Native's view).
        JsSide.waitFor { compose.waitForIdle(); JsSide.surfaces().any { it.first == "captureDetail" && it.second["captureId"] == "c1" } }

        // The bar's icon buttons are close, download and add photos, in that order: download opens the capture's export.
        val iconButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and isEnabled() and !hasText("", substring = true)
        // Index 1 is the download button, in the order given above.
        compose.onAllNodes(iconButton)[1].performSemanticsAction(SemanticsActions.OnClick)
        JsSide.waitFor { compose.waitForIdle(); JsSide.surfaces().any { it.first == "export" } }
        // The export surface's captures value is a list of maps.
        val exported = JsSide.surfaces().last { it.first == "export" }.second["captures"] as List<*>
        // The list of ids must be exactly c1: one capture, and no others.
        assertEquals(listOf("c1"), exported.map { (it as Map<*, *>)["id"] })

        // Empties the activity's content so the composition is disposed before the rules close the
        // activity.
        compose.runOnUiThread { activity.setContent {} }
        compose.waitForIdle()
    }
}
