/*
 * Makes SceneCanvasManager available to a React Native host. It supplies no native modules and
 * exactly one view manager, and getModule returns null for every name.
 */
package ai.misato.react

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.ReactPackage

class SceneCanvasPackage : ReactPackage {
	override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> = mutableListOf()

	override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
		mutableListOf<ViewManager<*, *>>(SceneCanvasManager(reactContext))

	override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? = null
}
