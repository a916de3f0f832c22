/*
 * Lays out a button's contents as a horizontal stack spaced by spacing dp with the given size,
 * shape, background and border. A null shape becomes a rectangle, a background that is not a Color
 * is passed as null, and a null content leaves the row empty.
 */
package app.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.stack.HStack
import tasks.TaskAwaiter

/** A button's row: its size, shape, background (a Color), border, and the row's [content]. */
@Composable
fun ButtonRow(
    spacing: Int,
    shape: Shape?,
    width: TaskAwaiter?,
    height: TaskAwaiter?,
    background: Any?,
    border: BorderStroke?,
    content: (@Composable RowScope.() -> Unit)?,
) {
    HStack(
        arrangement = Arrangement.spacedBy(spacing.dp),
        width = width,
        height = height,
        shape = shape ?: RectangleShape,
        background = background as? Color,
        border = border,
    ) { content?.invoke(this) }
}
