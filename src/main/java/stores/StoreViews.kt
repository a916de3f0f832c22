/*
 * Exposes a static StoreView entry that draws a StoreState with the caller's Composer and changed
 * flags.
 */
package stores

import androidx.compose.runtime.Composer

/** Written from app/ui2/ComposeDispatchLambda.kt kind 14 (a restart block); the body is in no file of the tree. */
object StoreViews {
    @JvmStatic
    fun StoreView(store: StoreState, composer: Composer, changed: Int) {}
}
