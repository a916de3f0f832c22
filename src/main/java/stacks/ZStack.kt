/*
 * Wraps a centred Box in the kit's KitFrame. framed turns the box lambda into the frame's content,
 * and the frame then supplies the modifier the box is laid out with.
 */
package stacks

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui3.FlexStyle
import app.ui3.Pixel
import com.facebook.imagepipeline.nativecode.KitFrame
import com.facebook.imagepipeline.nativecode.framed

/**
 * The kit's box: [content] (a kit lambda of receiver, composer and changed ints) centred in the kit's
 * frame (TabRowHost.Toolbar, through Kit.kt's KitFrame), [width] by [height], in [style]'s
 * modifier, on the [background] colour, in the content colour that the box sits in.
 */
@Composable
fun ZStack(style: FlexStyle?, width: Pixel?, height: Pixel?, background: Long?, content: Function3<Any, Composer, Int, Unit>) {
    // The kit content is called with the Box's scope as its receiver, the current composer and 0
    // as its changed flags.
    val box: @Composable (Modifier) -> Unit = { framed -> Box(framed, contentAlignment = Alignment.Center) { content(this, currentComposer, 0) } }
    // Only width, height, the style's modifier, background, the true flag, the content and the
    // content colour are set; the other positions are null. The colour's ULong value is converted
    // to Long.
    KitFrame(
        null, null, null, width, height, null, style?.modifier, background, null, null, null, true,
        framed(box), LocalContentColor.current.value.toLong(),
    )
}
