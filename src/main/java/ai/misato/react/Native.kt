/*
 * Implements the generated NativeAppcuesModule spec so JavaScript can call screen, show and track
 * on it, and reports NAME as its identity to the React Native bridge.
 */
package ai.misato.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap

class NativeAppcuesModule(reactContext: ReactApplicationContext) : NativeAppcuesModuleSpec(reactContext) {
    override fun getName() = NAME

    override fun screen(title: String) {}

    override fun show(experienceId: String) {}

    override fun track(name: String, map: ReadableMap?) {}

    companion object {
        /**
         * The bridge looks the module up by this exact string, so it has to match the name the
         * JavaScript spec requests.
         */
        const val NAME = "NativeAppcuesModule"
    }
}
