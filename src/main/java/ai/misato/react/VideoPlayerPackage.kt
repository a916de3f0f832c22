/*
 * Registers VideoPlayerManager, a new instance per createViewManagers call, as this React Native
 * package's only view manager; the package supplies no native modules, and getModule returns null
 * for every name.
 */
package ai.misato.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class VideoPlayerPackage: ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> = mutableListOf()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return listOf(
            VideoPlayerManager(reactContext),
        )
    }

    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
        return null
    }
}
