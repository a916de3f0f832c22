/*
 * Holds two composables: a full-width row of two equal-width outlined buttons, and a row that
 * pairs a weighted text field with trailing content.
 */
package app.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Form pieces shared by the folder and capture screens. */
object CommonComponents {
    /** The two actions under a folder's details: move the folder, then delete it. */
    @Composable
    fun actionButtons(onFirst: () -> Unit, onSecond: () -> Unit, modifier: Modifier? = null) {
        // A null modifier falls back to Modifier, so fillMaxWidth always applies; the two buttons
        // sit 8 dp apart.
        Row((modifier ?: Modifier).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Equal weights split the row's width evenly; onFirst runs the Move button and
            // onSecond the Delete button.
            OutlinedButton(onFirst, Modifier.weight(1f)) { Text("Move") }
            OutlinedButton(onSecond, Modifier.weight(1f)) { Text("Delete") }
        }
    }

    /** A one-line text field with trailing content beside it. */
    @Composable
    fun textInputRow(state: TextFieldState, interaction: MutableInteractionSource, content: @Composable () -> Unit) {
        // The vertical centring lines up the field with content of a different height.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // With weight 1f the field is measured after the unweighted content and fills whatever
            // width is left.
            BasicTextField(state, Modifier.weight(1f), interactionSource = interaction)
            // The content is called in the row's scope after the field, so it is placed to the
            // field's right.
            content()
        }
    }
}
