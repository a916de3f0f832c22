package app.ui.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key

/** Draws [content] for each item, each under its item as key so its state follows the item. */
@Composable
fun <T> ForEach(items: List<T>, content: @Composable (T) -> Unit) {
  for (item in items) {
    key(item) { content(item) }
  }
}
