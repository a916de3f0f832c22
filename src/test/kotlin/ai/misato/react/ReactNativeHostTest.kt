/*
 * Checks the application's single React host. Every native module JS names must resolve under that
 * exact name, and every view manager must sit in the Fabric registry under its own name and be
 * able to create a view. Views are made in a themed context over a Robolectric-built MainActivity,
 * the main looper is drained so work they posted runs, and the activity is then taken down.
 */
package ai.misato.react

import ai.misato.MainActivity
import ai.misato.MainApplication
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.fabric.FabricUIManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.ViewManagerRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's one host registers every module and view manager by the name JS uses; their views show. */
@RunWith(RobolectricTestRunner::class)
class ReactNativeHostTest {
    @Test
    fun everyModuleAndViewIsRegisteredByName() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val context = JsSide.start(app.reactHost)
        val modules = listOf(
            "NativePlatformModule", "NativeAuthModule", "NativeAnalyticsModule", "NativeDatabaseModule",
            "NativeFirestoreModule", "NativeNavigationModule", "NativePaymentsModule", "NativeAppcuesModule",
            "NativeVisionModule", "NativePolykitModule",
        )
        // Comparing whole lists shows every wrong name in one failure; a missing module maps to
        // null through ?.name.
        assertEquals(modules, modules.map { context.getNativeModule(it)?.name })

        // The private registry field read through reflection, the one the renderer resolves view
        // names in.
        val registry = FabricUIManager::class.java.getDeclaredField("mViewManagerRegistry")
            .apply { isAccessible = true }.get(context.fabricUIManager) as ViewManagerRegistry
        // setup() takes the activity through create, start and resume, so views can be added to
        // its content.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val themed = ThemedReactContext(context as ReactApplicationContext, activity, "test", 1)
        val views = listOf("VideoPlayer", "SceneCanvas", "MapView", "PhotoDraft", "SceneProvider", "WebView")
        for (name in views) {
            @Suppress("UNCHECKED_CAST")
            val manager = registry.get(name) as ViewManager<View, *>
            // The manager's own name must equal the key it was looked up by.
            assertEquals(name, manager.name)
            val view = manager.createView(1, themed, null, null, null)
            // The map, on screen, starts Google Maps' view (Play services' version is in the manifest).
            if (name == "MapView") activity.addContentView(view, ViewGroup.LayoutParams(320, 240))
        }
        // Runs every task queued on the main looper, including any the new views posted, before
        // the activity closes.
        shadowOf(Looper.getMainLooper()).idle()
        // Closed, the activity leaves no app on screen for the tests after it.
        controller.pause().stop().destroy()
    }
}
