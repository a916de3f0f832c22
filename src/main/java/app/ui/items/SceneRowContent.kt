/*
 * Draws a text label inside a row or a column. In the row form, an integer kind picks the style.
 * Kinds 0 and 3 put a flexible spacer after the label so any following row content moves to the
 * far edge. Kinds 1 and 2 draw the label alone, and any other kind draws an icon before a nested
 * frame. The column form ignores the kind.
 */
package app.ui.items

import ai.misato.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.ui.frame.flexibleFrame
import app.ui.image.DrawableIcon
import app.ui.spacer.FlexibleSpacer
import app.ui.text.StyledText
import app.ui.text.StyledTextResource
import app.ui.theme.LocalAppColors
import app.ui.theme.appColors
import app.ui3.AppIcons
import com.facebook.imagepipeline.nativecode.b_2

class SceneRowContent(val label: String?, val kind: Int) {

    // Row layouts; the kind selects which variant of the label is drawn.
    @Composable
    operator fun RowScope.invoke() {
        // SceneFrameContent passes kind 0 for its title row and kind 3 for its padded header.
        when (kind) {
            0 -> {
                StyledText(text = label, color = appColors().textPrimary, style = AppIcons.Title)
                FlexibleSpacer()
            }
            1 -> {
                StyledText(text = label, color = appColors().textPrimary, style = AppIcons.Body)
            }
            2 -> {
                // Only this variant centres its text, so a caption can sit centred under other
                // content.
                StyledText(text = label, color = Color.c, style = AppIcons.Caption, textAlign = TextAlign.Center)
            }
            3 -> {
                StyledText(text = label, style = AppIcons.Medium12)
                FlexibleSpacer()
            }
            else -> {
                DrawableIcon(R.drawable.icon_misato)
                b_2.e(alignment = Alignment.Start, frame = flexibleFrame()) {
                    with(SceneRowContent(label, 4)) { invoke() }
                }
            }
        }
    }

    // Column layout: the label above the pending invitation note.
    @Composable
    operator fun ColumnScope.invoke() {
        // The heading is capped at one line, so a long label cannot push the invitation note
        // further down.
        StyledText(text = label, style = AppIcons.Heading, maxLines = 1)
        // The note is a fixed string resource drawn in the secondary text colour, so it reads the
        // same for every label.
        StyledTextResource(
            id = R.string.PendingInvitation,
            color = LocalAppColors.current.textSecondary,
            style = AppIcons.Caption,
        )
    }
}
