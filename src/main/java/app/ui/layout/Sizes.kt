/*
 * Converts the layout's size values into Compose modifiers.
 */
package app.ui.layout

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.Percent
import app.ui3.Pixel
import tasks.TaskAwaiter

/** Sizes this element by [width] and [height]; a null size or [app.ui3.PercentZero] wraps the content. */
fun Modifier.size(width: TaskAwaiter?, height: TaskAwaiter?): Modifier {
  var modifier = this
  // Width is applied before height, and each axis is left alone for anything other than Percent or
  // Pixel. Example: Percent 50 wide and Pixel 120 high give fillMaxWidth(0.5f), then
  // height(120.dp).
  modifier = when (width) {
    is Percent -> modifier.fillMaxWidth(width.value / 100f)
    is Pixel -> modifier.width(width.value.dp)
    else -> modifier
  }
  modifier = when (height) {
    is Percent -> modifier.fillMaxHeight(height.value / 100f)
    is Pixel -> modifier.height(height.value.dp)
    else -> modifier
  }
  return modifier
}
