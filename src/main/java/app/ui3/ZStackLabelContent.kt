/*
 * Composes a progress bar with a text label inside a BoxScope. A canvas carrying progress
 * semantics draws through a remembered ProgressBackgroundDrawer, which holds the brush, the colour
 * and the progress State. The label follows in the theme's label colour. The progress value is
 * read here only for the semantics, while the drawer receives the State itself.
 */
package app.ui3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.compose.ComposeSentinels
import app.compose.semantics.Semantics
import app.compose.ui.EmptyModifier
import app.drawing.ProgressBackgroundDrawer
import app.graphics.Color
import app.graphics.drawscope.Brush
import app.material.ProgressSemantics
import app.theme.AppColors
import app.theme.ThemeLocals
import app.ui.progress.ProgressRange
import app.ui.text.Views

class ZStackLabelContent(
    val brush: Brush,
    val color: Long,
    val progress: State<*>,
    val label: String,
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(p1: BoxScope, p2: Composer, p3: Int) {
        var diffBits = p3
        val composer = p2
        // Skipping depends only on p3 (0x10 set, 0x1 clear) and a skipping composer; the box scope
        // is never compared.
        if ((diffBits and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val boxModifier = androidx.compose.foundation.layout.c.c(
                androidx.compose.foundation.layout.a_2.b(EmptyModifier, 1.0f),
                1.0f
            )
            val progress = this.progress
            // The State must hold a Number; e.g. 0.25 is reported as 0.25 and is not clamped here.
            val progressValue = (progress.value as Number).toFloat()
            val range = ProgressRange(1.0f)
            val semanticsModifier = Semantics.semantics(boxModifier, true, ProgressSemantics(progressValue, range, 4))
            composer.startReplaceGroup(-1746271574)
            val brush = this.brush
            val brushChanged = composer.changed(brush)
            val color = this.color
            // The drawer is rebuilt when the brush, the colour or the progress State instance
            // changes, or when nothing is remembered; a new value inside the same State reuses it.
            val changed = brushChanged or composer.j(color) or composer.changedInstance(progress)
            var cachedValue = composer.rememberedValue()
            if (changed || cachedValue === ComposeSentinels.empty) {
                cachedValue = ProgressBackgroundDrawer(brush, color, progress)
                composer.updateRememberedValue(cachedValue)
            }
            val onDraw = cachedValue as Function1<*, *>
            composer.endReplaceGroup()
            // The canvas is composed before the label, so in the box the label comes second.
            Views.canvas(0, composer, semanticsModifier, onDraw)
            val style = FontStyle.small
            val labelColor = (composer.consume(ThemeLocals.appColors) as AppColors).label
            Views.text(
                label,
                Color(labelColor),
                style,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                composer,
                384,
                0,
                0,
                134217720
            )
        }
    }
}
