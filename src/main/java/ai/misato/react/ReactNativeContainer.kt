/*
 * Builds the React Native host for MainApplication, configured for the new architecture with
 * Hermes. The host lists packages from libraries alongside the app's own native modules. Each app
 * module goes through createPackage, which ties one module name to a factory. That wrapper also
 * reports the module as a turbo module. React Native asks each package for a name and builds only
 * the modules that match.
 */
package ai.misato.react

import ai.misato.MainApplication
import com.facebook.react.BaseReactPackage
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.horcrux.svg.SvgPackage

// Wraps a single native module factory as a package that exposes it as a turbo module.
private fun <T : NativeModule> createPackage(
    moduleName: String,
    factory: (ReactApplicationContext) -> T
) =
    object : BaseReactPackage() {
        // Returns null for any other name so the registry moves on to the next package; for
        // example, the NativeAuthModule wrapper answers null when asked for NativePlatformModule.
        override fun getModule(
            name: String,
            reactContext: ReactApplicationContext
        ): NativeModule? = if (name == moduleName) factory(reactContext) else null

        override fun getReactModuleInfoProvider(): ReactModuleInfoProvider =
            ReactModuleInfoProvider {
                // The single-entry map tells the registry this package holds only moduleName, not
                // overridable, created lazily rather than eagerly, and not a C++ module.
                mapOf(
                    moduleName to ReactModuleInfo(
                        moduleName,
                        moduleName,
                        false, false, false, true
                    )
                )
            }
    }

fun getReactNativeHost(application: MainApplication): ReactNativeHost =
    object : DefaultReactNativeHost(application) {
        // toMutableList is needed because getPackages must return a MutableList, while listOf
        // gives a read-only list.
        override fun getPackages(): MutableList<ReactPackage> =
            listOf(
                FirebaseFirestorePackage(),
                ReanimatedPackage(),
                RNScreensPackage(),
                RNLatestFeaturesPackage(),
                FirebaseDatabasePackage(),
                SvgPackage(),
                FirebaseAppPackage(),
            ).toMutableList().apply {
                // The string and the module's own getName have to agree, or getModule never
                // matches and the module is missing in JavaScript.
                add(
                    createPackage("NativePlatformModule") { NativePlatformModule(it) }
                )
                add(
                    createPackage("NativeAuthModule") { NativeAuthModule(it) }
                )
                add(
                    createPackage("NativeAnalyticsModule") { NativeAnalyticsModule(it) }
                )
                add(
                    createPackage("NativeDatabaseModule") { NativeDatabaseModule(it) }
                )
                add(
                    createPackage("NativeFirestoreModule") { NativeFirestoreModule(it) }
                )
                add(
                    createPackage("NativeNavigationModule") { NativeNavigationModule(it) }
                )

                add(VideoPlayerPackage())

                add(SceneCanvasPackage())
                add(MapViewPackage())
                add(PhotoDraftPackage())
            }

        // Names the entry file of the JavaScript bundle that the host loads.
        override fun getJSMainModuleName(): String = "index"

        // With developer support off, the host runs the packaged bundle and does not connect to a
        // development server.
        override fun getUseDeveloperSupport(): Boolean {
            return false
        }

        // Turbo module registration through createPackage relies on the new architecture being
        // enabled.
        override val isNewArchEnabled: Boolean = true
        override val isHermesEnabled: Boolean = true
    }
