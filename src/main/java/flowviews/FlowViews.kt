/*
 * Gives the restart block a FlowView to call, and calling it composes nothing.
 */
package flowviews

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.Flow

/** Written from app/ui2/ComposeDispatchLambda.kt kind 18 (a restart block); the body is in no file of the tree. */
object FlowViews {
    /**
     * Takes the flow and Compose's changed flags and returns at once.
     */
    @JvmStatic
    fun FlowView(flow: Flow<*>, composer: Composer, changed: Int) {}
}
