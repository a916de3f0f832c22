package stacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.http.pipeline.color
import app.ui3.FlexStyle
import app.ui3.Pixel

/**
 * The kit's box: [content] (a kit lambda of receiver, composer and changed ints) centred in [style]'s
 * modifier, [width] by [height], on the [background] colour.
 */
@Composable
fun ZStack(style: FlexStyle?, width: Pixel?, height: Pixel?, background: Long?, content: Function3<Any, Composer, Int, Unit>) {
    var modifier = Modifier.then(if (width != null && height != null) Modifier.size(width.value.dp, height.value.dp) else Modifier)
    modifier = modifier.then(style?.modifier ?: Modifier)
    if (background != null) modifier = modifier.background(color(background))
    Box(modifier, contentAlignment = Alignment.Center) { content(this, currentComposer, 0) }
}
