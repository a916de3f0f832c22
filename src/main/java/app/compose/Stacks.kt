/*
 * One composable that wraps Compose's Box, where the alignment is the content alignment applied to
 * every child.
 */
package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** [content] in a box with [modifier], placed by [alignment]. */
@Composable
fun AlignedBox(modifier: Modifier, alignment: Alignment, content: @Composable () -> Unit) {
    Box(modifier, alignment) { content() }
}
