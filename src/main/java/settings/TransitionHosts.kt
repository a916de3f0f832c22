/*
 * Offers two static host entries, one for a plain three-argument function and one for a
 * ComposableLambda, each called with a Composer and changed flags.
 */
package settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Written from app/ui2/ComposeDispatchLambda.kt kinds 8 and 9 (restart blocks); the bodies are in no file of the tree. */
object TransitionHosts {
    @JvmStatic
    fun FunctionHost(content: Function3<*, *, *, *>, composer: Composer, changed: Int) {}

    @JvmStatic
    fun LambdaHost(content: ComposableLambda, composer: Composer, changed: Int) {}
}
