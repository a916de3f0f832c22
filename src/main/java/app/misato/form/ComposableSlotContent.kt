/*
 * Supplies three composable slot contents for a save action: a label for the save button's row, a
 * progress spinner for a box, and a two-line saving notice for a column.
 */
package app.misato.form

import ai.misato.R

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp


val saveButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.Save), style = MaterialTheme.typography.labelLarge)
}

val savingIndicator: @Composable BoxScope.() -> Unit = {
    CircularProgressIndicator()
}

/**
 * Both lines take their colour from the secondary text colour of the current colour scheme, and
 * the second line sits 8 dp below the first.
 */
val savingMessage: @Composable ColumnScope.() -> Unit = {
    Text(
        "SAVING",
        color = color(ColorSchemeLocal.local.current.secondaryText),
        style = MaterialTheme.typography.labelSmall,
    )
    Text(
        "please wait",
        color = color(ColorSchemeLocal.local.current.secondaryText),
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier.padding(PaddingValues(top = 8.dp)),
    )
}
