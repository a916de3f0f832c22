package app.ui.lists

import app.capture.actions.draw
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** The app's plain item lists, for callers that pass their Composer. */
object ErrorLogger {
    /** [items] one under the other, each drawn by [itemContent] (given the item). */
    @JvmStatic
    fun ItemList(items: List<*>?, modifier: Modifier?, itemContent: ComposableLambda, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column(modifier ?: Modifier) {
                for (item in items.orEmpty()) itemContent.invoke(item, currentComposer, 1)
            }
        }
        composer.draw(content)
    }
}
