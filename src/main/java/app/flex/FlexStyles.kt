/*
 * Turns a column or row scope's weight-1 modifier into a FlexStyle, so the styled child fills the
 * leftover space along that axis and shares it equally with other weight-1 children.
 */
package app.flex

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import app.ui3.FlexStyle

/** The flex styles of the kit's stacks: a child that takes the free space of its column or row. */
object FlexStyles {
    @JvmStatic
    fun column(scope: ColumnScope): FlexStyle = FlexStyle(with(scope) { Modifier.weight(1f) })

    @JvmStatic
    fun row(scope: RowScope): FlexStyle = FlexStyle(with(scope) { Modifier.weight(1f) })
}
