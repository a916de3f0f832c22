/*
 * Renders a labelled section inside a column, with the layout chosen by a kind code that only the
 * two public constructors set. Kind 0 puts a title row above the content. Kind 1 puts an optional
 * padded label above the content and closes with a divider.
 */
package app.ui.items

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.divider.ListDivider
import app.ui.palette.LocalPalette
import app.ui.stack.HStack

class SceneFrameContent private constructor(
    val kind: Int,
    val label: String?,
    val content: @Composable () -> Unit,
) {
    /**
     * Putting the content argument first selects kind 0, and the label is required here.
     */
    constructor(content: @Composable () -> Unit, label: String) : this(0, label, content)

    /**
     * Putting the label first selects kind 1; a null label skips the header row entirely.
     */
    constructor(label: String?, content: @Composable () -> Unit) : this(1, label, content)

    @Composable
    operator fun ColumnScope.invoke() {

        when(kind) {
            0 -> {
                HStack {
                    with(SceneRowContent(label, 0)) { invoke() }
                }
                content()
            }
            else -> {
                if (label != null) {
                    val inset = 8.dp
                    HStack(padding = PaddingValues(inset, inset, inset, inset)) {
                        with(SceneRowContent(label, 3)) { invoke() }
                    }
                }
                content()
                // Only kind 1 ends with a divider, which gives 16dp of vertical space between
                // stacked sections.
                ListDivider(color = LocalPalette.current.outline, padding = PaddingValues(vertical = 16.dp))
            }
        }
    }
}
