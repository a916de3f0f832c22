/*
 * Exercises the 3D engine's module through the started React host. NativeApi's calls are answered
 * by shadows that keep the engine's objects in PolykitEngine. Objects reach JS as hex ref strings.
 * sync runs the synchronous methods on another thread, and call awaits the promise-based ones. The
 * first test loads a mesh into a scene and then disposes the scene. The second mounts the
 * SceneProvider view in a real activity to get a scene view. It then drives a camera controller
 * and checks both the observer's events and the engine's state.
 */
package ai.misato.react

import ai.misato.MainActivity
import ai.misato.MainApplication
import ai.misato.polykit.PolykitEngine
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.capture.ui.ShadowCameraView
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.fabric.FabricUIManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.ViewManagerRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The 3D engine's module, as JS uses it through the app's host: objects held as refs. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCameraView::class])
class NativePolykitModuleTest {
    @Test
    fun aMeshLoadsIntoASceneUntilTheSceneIsDisposed() {
        val context = JsSide.start(ApplicationProvider.getApplicationContext<MainApplication>().reactHost)
        val polykit = JsSide.module<NativePolykitModule>(context, "NativePolykitModule")
        val scene = JsSide.sync { polykit.PolyScene_create() }
        assertFalse(JsSide.sync { polykit.PolyScene_hasMesh(scene) })

        JsSide.call { polykit.PolyScene_loadMesh(scene, "model.glb", 0.0, it) }
        assertTrue(JsSide.sync { polykit.PolyScene_hasMesh(scene) })

        // A disposed scene's ref resolves no more: its loads fail and it has no mesh.
        JsSide.sync { polykit.PolyScene_dispose(scene) }
        assertFalse(JsSide.sync { polykit.PolyScene_hasMesh(scene) })
        val failed = runCatching { JsSide.call { polykit.PolyScene_loadMesh(scene, "model.glb", 0.0, it) } }
        // A rejection's message is the rejection map as text, so the code LOAD_MESH_FAILED is
        // found by substring.
        assertEquals(true, failed.exceptionOrNull()?.message?.contains("LOAD_MESH_FAILED"))
    }

    @Test
    fun aCameraControllerOnASceneViewTellsItsModeAndProjectionUntilDisposed() {
        val context = JsSide.start(ApplicationProvider.getApplicationContext<MainApplication>().reactHost)
        val polykit = JsSide.module<NativePolykitModule>(context, "NativePolykitModule")
        // The scene provider's view, on screen: its scene and scene view come to JS in its ready event.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen.get()
        // Robolectric's vsync moves the clock on by itself: held, the scene view's render loop (a
        // frame at each vsync) waits rather than running without end.
        ShadowChoreographer.setPaused(true)
        // The view manager registry is read by reflection with access forced, so the SceneProvider
        // view can be created directly without a JS render.
        val registry = FabricUIManager::class.java.getDeclaredField("mViewManagerRegistry")
            .apply { isAccessible = true }.get(context.fabricUIManager) as ViewManagerRegistry
        @Suppress("UNCHECKED_CAST")
        val provider = registry.get("SceneProvider") as ViewManager<View, *>
        val view = provider.createView(1, ThemedReactContext(context as ReactApplicationContext, activity, "test", 1), null, null, null)
        // Adding the view to the activity at 320 by 240 puts it on screen; the test then waits
        // until the scene view's ready event has been recorded.
        activity.addContentView(view, ViewGroup.LayoutParams(320, 240))
        JsSide.waitFor { JsSide.events.any { it.first == SceneProviderManager.TOP_SCENE_VIEW_READY } }
        val ready = JsSide.events.single { it.first == SceneProviderManager.TOP_SCENE_VIEW_READY }.second as Map<*, *>
        // The ready payload carries both refs as strings: the scene's and the scene view's.
        val (scene, sceneView) = ready["scene"] as String to ready["sceneView"] as String

        // The observer maps each stream to an id. A mode change is sent as CameraController:mode
        // with id m1, type next and the new value.
        val observer = JavaOnlyMap.of("mode", "m1", "projection", "p1", "supportsOrthographic", "o1")
        val camera = JsSide.sync { polykit.CameraController_create(sceneView, 0.0, JavaOnlyMap(), observer) }
        JsSide.sync { polykit.CameraController_setMode(camera, 1.0) }
        JsSide.sync { polykit.CameraController_setProjection(camera, 1.0) }
        fun told(event: String) = JsSide.events.filter { it.first == event }.map { it.second as Map<*, *> }
        JsSide.waitFor { told("CameraController:projection").isNotEmpty() }
        assertEquals(listOf(mapOf("id" to "m1", "type" to "next", "value" to 1.0)), told("CameraController:mode"))
        assertEquals(listOf(mapOf("id" to "p1", "type" to "next", "value" to 1.0)), told("CameraController:projection"))
        JsSide.sync { polykit.CameraController_update(camera, 0.5, 0.0, 0.0, -0.5) }
        // Refs are hex, so toLong(16) gives the engine's key. Left (0.5, 0) and right (0, -0.5)
        // are joined, giving sticks [0.5, 0, 0, -0.5].
        val controller = PolykitEngine.objects[camera.toLong(16)] as PolykitEngine.Camera
        assertEquals(listOf(0.5f, 0f, 0f, -0.5f), controller.sticks.toList())

        // Disposed, the controller is gone from the engine and its ref resolves no more.
        JsSide.sync { polykit.CameraController_dispose(camera) }
        assertFalse(PolykitEngine.objects.containsKey(camera.toLong(16)))
        JsSide.sync { polykit.CameraController_setMode(camera, 0.0) }
        // Still only one mode event, because the setMode after dispose told the observer nothing.
        assertEquals(1, told("CameraController:mode").size)

        // On what is no scene view (the scene, or a ref JS never got), the engine makes none.
        assertEquals("0", JsSide.sync { polykit.CameraController_create(scene, 0.0, JavaOnlyMap(), observer) })
        assertEquals("0", JsSide.sync { polykit.CameraController_create("7fff", 0.0, JavaOnlyMap(), observer) })
        ShadowChoreographer.setPaused(false)
        screen.pause().stop().destroy()
    }
}
