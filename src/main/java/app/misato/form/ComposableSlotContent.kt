package app.misato.form

import ai.misato.R

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import theme.LocalPolycamColors

import typography.PolycamTypography

import ui.MisatoText

import widgets.LoadingSpinner

val saveButtonLabel: @Composable RowScope.() -> Unit = {
    MisatoText(R.string.Save, style = PolycamTypography.button)
}

val savingIndicator: @Composable BoxScope.() -> Unit = {
    LoadingSpinner()
}

val savingMessage: @Composable ColumnScope.() -> Unit = {
    MisatoText(
        "SAVING",
        color = LocalPolycamColors.current.textSecondary,
        style = PolycamTypography.overline,
    )
    MisatoText(
        "please wait",
        color = LocalPolycamColors.current.textSecondary,
        style = PolycamTypography.body,
        padding = PaddingValues(top = 8.dp),
    )
}
