package row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.stack.HStack
import tasks.TaskAwaiter

/** The kit's row: its children [spacing] dp apart, centred vertically, [width] by [height] ([app.ui.stack.HStack]). */
@Composable
fun HStack(
    spacing: Int = 0,
    width: TaskAwaiter? = null,
    height: TaskAwaiter? = null,
    content: @Composable RowScope.() -> Unit,
) = HStack(arrangement = Arrangement.spacedBy(spacing.dp), width = width, height = height, content = content)
