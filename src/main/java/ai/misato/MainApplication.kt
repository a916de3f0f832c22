/*
 * The application object holds the app-wide pieces, all built lazily on first use: the React
 * Native host, the ReactHost made from it, and the app component. onCreate starts activity
 * tracking and the user context. onTerminate closes the user context and the location tracker
 * before the framework's own teardown.
 */
package ai.misato

import ai.misato.react.ReactNativeHost
import android.app.Application
import app.download2.AppComponent
import app.location.LocationTrackerHolder
import app.misato.form.userContextManager
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.defaults.DefaultReactHost.getDefaultReactHost
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import component.Component
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import util.CurrentActivity

class MainApplication : Application(), ReactApplication, GeneratedComponentManager<AppComponent> {
    // The one React Native host: its packages register every native module and view manager.
    override val reactNativeHost: ReactNativeHost by lazy { ReactNativeHost(this) }

    // The new-architecture host built from it, with React Native's native libraries loaded on
    // first use; ReactNativeHostManager hands it to the React Native views.
    override val reactHost: ReactHost by lazy {
        // SoLoader is set up inside the lazy block, so it runs once and always before
        // getDefaultReactHost.
        SoLoader.init(this, OpenSourceMergedSoMapping)
        getDefaultReactHost(applicationContext, reactNativeHost)
    }

    // The app component, found at app scope through EntryPoints.get(applicationContext, ...).
    private val component by lazy { AppComponent(ApplicationContextModule(this)) }

    /**
     * Returns the same lazily built component on every call.
     */
    override fun generatedComponent(): AppComponent = component

    override fun onCreate() {
        super.onCreate()
        // The sign-in sheets need the resumed activity while the services hold this context.
        registerActivityLifecycleCallbacks(CurrentActivity)
        // The user context follows the signed-in user from the start.
        userContextManager
    }

    /**
     * The safe cast closes the user context only when it is a Component; otherwise that step is
     * skipped.
     */
    override fun onTerminate() {
        // The user context ends with the application (Robolectric ends each test's one so), and
        // so do the location requests that it started.
        (userContextManager as? Component)?.close()
        LocationTrackerHolder.getLocationTracker(this).close()
        super.onTerminate()
    }
}
