/*
 * Exposes one static Placeholder entry that callers reach with a modifier, their Composer and a
 * changed-flags int.
 */
package placeholders

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Written from app/ui2/ComposeDispatchLambda.kt kind 16 (a restart block); the body is in no file of the tree. */
object Placeholders {
    @JvmStatic
    fun Placeholder(modifier: Modifier, composer: Composer, changed: Int) {}
}
