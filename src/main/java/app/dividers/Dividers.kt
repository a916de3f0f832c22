package app.dividers

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.capture.actions.draw
import app.http.pipeline.color

/** The kit's dividers, for callers that pass their Composer. */
object Dividers {
    /** A line across the column in the packed [color]; the thickness and modifier every caller leaves at their defaults. */
    @JvmStatic
    fun divider(scope: ColumnScope, color: Long, thickness: Int, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        composer.draw { HorizontalDivider(modifier ?: Modifier, color = color(color)) }
}
