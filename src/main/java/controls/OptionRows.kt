/*
 * Draws one settings option row for Java callers through composer.draw. The row is a full-width
 * clickable whose body is the SelectableOption for the given title, subtitle and checked state.
 */
package controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.capture.actions.draw
import app.misato.overlay.SelectableOption
import app.schema.LinearDisplayUnits

/** The settings' option rows, for callers that pass their Composer. */
object OptionRows {
    /**
     * The row of a length [unit]: its title and example (app/misato/overlay/SelectableOption.kt's
     * row), checked when [selected]; a tap runs [onClick].
     */
    @JvmStatic
    fun unitOption(
        unit: LinearDisplayUnits, titleRes: Int, subtitleRes: Int, selected: Boolean, onClick: () -> Any?,
        composer: Composer, changed: Int,
    ) = composer.draw {
        // clickable comes before padding, so the whole padded area takes the tap, not just the
        // content. Whatever onClick returns is discarded.
        Row(
            Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // SelectableOption's lambda is called directly with this RowScope, the current
            // composer and a changed mask of 0.
            SelectableOption(titleRes, subtitleRes, 0, selected).invoke(this, currentComposer, 0)
        }
    }
}
