package app.navigation

import ai.misato.navigation.NavigationContext
import ai.misato.react.NativeNavigationModule
import android.content.Intent

/**
 * Kind 0 builds a chooser that shares [file] as plain text under the title [label];
 * any other kind passes [label] and [file] to [NativeNavigationModule] for a [NavigationContext].
 */
class ShareOrOpenLambda(val kind: Int, val label: String, val file: String) : (Any?) -> Any? {
    /**
     * Kind 0 ignores the argument and returns the chooser intent; every other kind requires the
     * argument to be a NavigationContext and throws ClassCastException otherwise.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val intent = Intent()
                intent.setAction("android.intent.action.SEND")
                intent.putExtra("android.intent.extra.TEXT", file)
                intent.setType("text/plain")
                val chooser: Intent = Intent.createChooser(intent, label)
                chooser
            }
            else -> NativeNavigationModule.shareLinkAction(label, file, p1 as NavigationContext)
        }
    }
}
