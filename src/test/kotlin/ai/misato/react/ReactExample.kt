package ai.misato.react

import ai.misato.MainActivity
import ai.misato.MainApplication
import ai.misato.backToTheWorkspace
import androidx.test.core.app.ApplicationProvider
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import android.view.View
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.fabric.FabricUIManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManagerRegistry
import com.facebook.react.uimanager.ViewManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The JS side's part, as the README runs it: the program starts, and this takes its own React
 * Native host, gets each registered module by name and calls its methods as the JS bundle would,
 * printing what comes back; each registered view manager makes its view.
 *
 *     mvn -q -B test -Dtest=ReactExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class ReactExample {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun show(what: String, value: Any?) = println("$what -> ${plain(value)}")

    private fun plain(value: Any?): Any? = when (value) {
        is ReadableMap -> value.toHashMap()
        is ReadableArray -> value.toArrayList()
        else -> value
    }

    @Test
    fun run() {
        val activity = compose.activity
        val host = ApplicationProvider.getApplicationContext<MainApplication>().reactHost
        val context = JsSide.start(host)

        val platform = JsSide.module<NativePlatformModule>(context, "NativePlatformModule")
        show("NativePlatformModule.getConstants()", platform.constants)
        show("NativePlatformModule.getColorScheme()", platform.colorScheme)
        show("NativePlatformModule.getLocales()", platform.locales)
        show("NativePlatformModule.formatDate(0, true, true)", platform.formatDate(0.0, true, true))
        show("NativePlatformModule.beginBackgroundTask()", platform.beginBackgroundTask())

        val auth = JsSide.module<NativeAuthModule>(context, "NativeAuthModule")
        auth.observeCurrentUser()
        val userId = JsSide.call { auth.signInWithEmail("ada@example.com", "correct horse", false, it) }
        show("NativeAuthModule.signInWithEmail(ada@example.com, signUp)", userId)
        show("NativeAuthModule.getIdToken", JsSide.call { auth.getIdToken(userId as String, false, it) })

        val analytics = JsSide.module<NativeAnalyticsModule>(context, "NativeAnalyticsModule")
        analytics.identify(userId as String, JavaOnlyMap.of("plan", "free"))
        analytics.track("example_run", JavaOnlyMap.of("step", 1.0))
        show("NativeAnalyticsModule.track(example_run)", "sent")

        val firestore = JsSide.module<NativeFirestoreModule>(context, "NativeFirestoreModule")
        // The onboarding's write: the user's account, which lets the workspace show.
        val by = JavaOnlyMap.of("id", userId)
        JsSide.call { firestore.setDoc("account/$userId", JavaOnlyMap.of("id", userId, "type", "user", "createdAt", System.currentTimeMillis().toDouble(), "createdBy", by,
            "updatedAt", 0.0, "updatedBy", by, "rootFolderId", userId, "usageType", "personal", "useCases", JavaOnlyArray.of("other")), it) }
        JsSide.call { firestore.setDoc("notes/first", JavaOnlyMap.of("text", "hello", "likes", 1.0), it) }
        JsSide.call { firestore.updateDoc("notes/first", JavaOnlyMap.of("likes", JavaOnlyArray.of("\$\$increment\$\$", 1.0)), it) }
        JsSide.waitFor { (JsSide.call { firestore.getDoc("notes/first", it) } as ReadableMap?)?.toHashMap()?.get("likes") == 2.0 }
        show("NativeFirestoreModule.getDoc(notes/first)", JsSide.call { firestore.getDoc("notes/first", it) })

        val database = JsSide.module<NativeDatabaseModule>(context, "NativeDatabaseModule")
        JsSide.call { database.update(JavaOnlyMap.of("status/$userId", "online"), it) }
        show("NativeDatabaseModule.once(status/$userId)", JsSide.call { database.once("status/$userId", it) })

        val payments = JsSide.module<NativePaymentsModule>(context, "NativePaymentsModule")
        show("NativePaymentsModule.getProducts()", JsSide.call { payments.getProducts(it) })
        show("NativePaymentsModule.restorePurchases()", JsSide.call { payments.restorePurchases(it) })

        val appcues = JsSide.module<NativeAppcuesModule>(context, "NativeAppcuesModule")
        appcues.screen("example")
        show("NativeAppcuesModule.screen(example)", "accepted")

        val vision = JsSide.module<NativeVisionModule>(context, "NativeVisionModule")
        show("NativeVisionModule.getReconstructEstimate", vision.getReconstructEstimate("c1", JavaOnlyMap()))

        // The 3D engine's module: JS holds its objects as refs; the engine is the stand-in.
        val polykit = JsSide.module<NativePolykitModule>(context, "NativePolykitModule")
        val scene = JsSide.sync { polykit.PolyScene_create() }
        JsSide.call { polykit.PolyScene_loadMesh(scene, "model.glb", 0.0, it) }
        show("NativePolykitModule.PolyScene_loadMesh($scene, model.glb) -> hasMesh", JsSide.sync { polykit.PolyScene_hasMesh(scene) })

        // Navigation: the onboarded account's start opens the capture session; back from it, the
        // workspace's Explore tab is a React Native screen; its surface starts with its handle, and
        // JS pushes the next route from it.
        compose.backToTheWorkspace()
        compose.onNodeWithText("Explore").performClick()
        JsSide.waitFor { compose.waitForIdle(); JsSide.surfaces().isNotEmpty() }
        show("surfaces", JsSide.surfaces())
        val navigation = JsSide.module<NativeNavigationModule>(context, "NativeNavigationModule")
        navigation.setRouting(JavaOnlyArray.of("explore", "capture", "menu"))
        val handle = JsSide.surfaces().first().second["\$handle"] as String
        // The push settles when the pushed screen is dismissed.
        JsSide.begin { navigation.push(handle, "capture", JavaOnlyMap.of("captureId", "c1"), false, it) }
        JsSide.waitFor { compose.waitForIdle(); JsSide.surfaces().size > 1 }
        show("NativeNavigationModule.push($handle, capture) -> surfaces", JsSide.surfaces())

        show("events", JsSide.events)

        // Each registered view manager makes its view, as the renderer asks the host's registry.
        val fabric = context.fabricUIManager as FabricUIManager
        val registry = FabricUIManager::class.java.getDeclaredField("mViewManagerRegistry")
            .apply { isAccessible = true }.get(fabric) as ViewManagerRegistry
        val themed = ThemedReactContext(context as ReactApplicationContext, activity, "example", 1)
        for (name in listOf("VideoPlayer", "SceneCanvas", "MapView", "PhotoDraft", "SceneProvider", "WebView")) {
            @Suppress("UNCHECKED_CAST")
            val manager = registry.get(name) as ViewManager<View, *>
            show("$name view", manager.createView(1, themed, null, null, null).javaClass.simpleName)
        }
    }
}
