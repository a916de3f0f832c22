/*
 * The app's single activity. onCreate installs the splash screen, goes edge to edge, registers the
 * image picker and sets the Compose content. Both onCreate and onNewIntent turn a VIEW link into a
 * pending navigation target. View models requested without a factory come from
 * AppViewModelFactory, which is built from the app component.
 */
package ai.misato

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import app.download2.AppComponent
import app.download2.AppViewModelFactory
import app.navigation.AlbumRoute
import app.navigation.AnalyticsEvent
import app.navigation.CaptureRoute
import app.navigation.NavigationTarget
import app.navigation.ProfileRoute
import app.navigation.targetState
import app.renrevel.StatsigComponent
import app.root.AppContent
import app.ui.insets.EdgeToEdge
import dagger.hilt.EntryPoints
import imagepicker.NativeImagePicker
import support.AppVersionGate

class MainActivity : ComponentActivity() {
    // viewModel() with no factory: the constructor-injected view models are built through the app component.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy {
        // Lazy, so the entry point is looked up on the first view model request; the default
        // factory is passed along with the component.
        AppViewModelFactory(EntryPoints.get(applicationContext, StatsigComponent::class.java) as AppComponent, super.defaultViewModelProviderFactory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate so the splash screen can take over the starting window.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        EdgeToEdge.enableEdgeToEdge(window)
        // The photo picker that the JS side's pickImage opens.
        NativeImagePicker.register(this)
        openWebLink(intent)
        setContent {
            // The system's dark mode goes to the React Native host, which reports it to JS.
            val dark = isSystemInDarkTheme()
            // Keyed on dark, the effect sends the first value on composition and sends again only
            // when the mode changes.
            LaunchedEffect(dark) { (application as MainApplication).reactNativeHost.setDarkMode(dark) }
            AppContent()
            // The forced-update gate draws over the app.
            AppVersionGate()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An activity that is already running receives later links here rather than in onCreate.
        openWebLink(intent)
    }

    /**
     * A VIEW intent's link, in the form of the app's share URLs (`https://<host>/album/<id>`,
     * `.../capture/<id>`, `.../profile/<id>`), becomes the pending web-link navigation target. The
     * workspace takes it once onboarding is decided; on a start, the onboarding gate then finds it
     * pending and posts no app-launch target, so the link's screen opens in place of the capture session.
     */
    private fun openWebLink(intent: Intent?) {
        if (intent?.action != Intent.ACTION_VIEW) return
        val segments = intent.data?.pathSegments ?: return
        // A link needs both a kind and an id; segments after the id are ignored. Example:
        // /album/abc gives AlbumRoute("abc"), while /album alone or /other/abc opens nothing.
        if (segments.size < 2) return
        val id = segments[1]
        val destination = when (segments[0]) {
            "album" -> AlbumRoute(id)
            "capture" -> CaptureRoute(id)
            "profile" -> ProfileRoute(id)
            else -> return
        }
        // A newer link replaces any target still pending.
        targetState.value = NavigationTarget(destination, AnalyticsEvent.WEB_LINK)
    }
}
