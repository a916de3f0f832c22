/*
 * Configures the React Native host with developer support off, the new architecture and Hermes on,
 * and "index" as the JavaScript entry module. The package list is the autolinked packages plus one
 * single-module package per native module and several view packages. A dark-mode flag lives in a
 * state flow. It is handed to NativePlatformModule and changed only through setDarkMode.
 */
package ai.misato.react

import ai.misato.MainApplication
import com.facebook.react.BaseReactPackage
import com.facebook.react.PackageList
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ReactNativeHost(application: MainApplication) : DefaultReactNativeHost(application) {
    /**
     * Starts as false; only setDarkMode writes it, and others see it read-only through darkMode.
     */
    private val darkModeFlow = MutableStateFlow(false)

    val darkMode: StateFlow<Boolean>
        get() = darkModeFlow

    override fun getUseDeveloperSupport(): Boolean {
        return false
    }

    override fun getPackages(): List<ReactPackage> {
        // apply appends the custom packages after the autolinked ones from PackageList and returns
        // that same list.
        return PackageList(this).packages.apply {
            // A lambda is needed here because this module also takes the darkMode flow, so it can
            // follow later changes.
            add(createPackage("NativePlatformModule") { NativePlatformModule(it, darkMode) })
            add(createPackage("NativeAuthModule", ::NativeAuthModule))
            add(createPackage("NativeAnalyticsModule", ::NativeAnalyticsModule))
            add(createPackage("NativeDatabaseModule", ::NativeDatabaseModule))
            add(createPackage("NativeFirestoreModule", ::NativeFirestoreModule))
            add(createPackage("NativeNavigationModule", ::NativeNavigationModule))
            add(createPackage("NativePaymentsModule", ::NativePaymentsModule))
            add(createPackage("NativeAppcuesModule", ::NativeAppcuesModule))
            add(createPackage("NativeVisionModule", ::NativeVisionModule))
            add(createPackage("NativePolykitModule", ::NativePolykitModule))
            add(VideoPlayerPackage())
            add(SceneCanvasPackage())
            add(MapViewPackage())
            add(PhotoDraftPackage())
            add(SceneProviderPackage())
            add(WebViewPackage())
        }
    }

    // Wraps a single native module in a package that registers it as a TurboModule.
    private fun <T : NativeModule> createPackage(
        module: String,
        factory: (ReactApplicationContext) -> T
    ) =
        object : BaseReactPackage() {
            // A new module instance is built on each matching request; any other name returns null
            // so other packages can answer.
            override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
                return if (name == module) factory(reactContext) else null
            }

            override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
                return ReactModuleInfoProvider {
                    // Name and class name are both the given string; following the library's
                    // argument order, the module cannot override an existing one, is not created
                    // eagerly and is not a C++ module.
                    mapOf(
                        module to ReactModuleInfo(
                            module,
                            module,
                            false,
                            false,
                            false,
                            true,
                        )
                    )
                }
            }
        }

    override fun getJSMainModuleName(): String {
        return "index"
    }

    public override val isNewArchEnabled: Boolean = true

    public override val isHermesEnabled: Boolean = true

    /**
     * Emits only on a real change, for example false to true; calling it with true again leaves
     * the flow untouched.
     */
    suspend fun setDarkMode(value: Boolean) {
        if (value != darkModeFlow.value) darkModeFlow.emit(value)
    }
}
