package app.containers

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui3.FlexStyle
import tasks.TaskAwaiter
import com.facebook.imagepipeline.nativecode.b_2

/** The kit's containers, for callers that pass their Composer. */
object Container {
    /**
     * [content] (a composable of no scope) in a column [width] wide, in the [flex] style, with
     * [padding] inside; the positions every caller leaves null are taken and not used.
     */
    @JvmStatic
    fun container(
        unused0: Any?, unused1: Any?, unused2: Any?, width: TaskAwaiter?, flex: FlexStyle?, unused5: Any?,
        padding: PaddingValues?, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) = b_2.e(
        null, null, 0, null, null, null, width, null, null, flex?.modifier ?: Modifier, null, null, null, padding, null,
        true, { _: ColumnScope, c: Composer, _: Int -> content.invoke(c, 0) }, composer, 0, 0, 0, 0,
    )
}
