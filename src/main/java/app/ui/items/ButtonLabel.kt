/*
 * Draws a button's text by resolving its string resource id in composition.
 */
package app.ui.items

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A button's label: the string [label]. */
@Composable
fun ButtonLabel(label: Int) {
    Text(stringResource(label))
}
