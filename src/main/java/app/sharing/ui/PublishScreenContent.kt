/*
 * Supplies the parts of the publish screen from one class: kind picks the part, and the receiver
 * scope picks which invoke form draws it. The row forms draw the status icon, the editable name,
 * the location and date line, the header, the show-location toggle and the publish label. In a
 * column, kind 3 stacks the name and date rows, and every other kind gives a full-width
 * PublishButton. The alert form offers Yes to unpublish whatever the kind. All state lives in
 * PublishManager, and edits go back through PublishEventHandler instances that are remembered per
 * manager.
 */
package app.sharing.ui

import ai.misato.R
import app.alert.AlertScope
import app.capture.actions.draw
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import app.ui3.DefaultTypography
import navigationui.HeaderBackButton
import app.ui3.Percent
import app.ui3.Pixel
import com.facebook.imagepipeline.nativecode.b_2
import icons.Icon
import row.HStack
import spacing.FillSpacer as FlexSpacer
import spacing.ColumnFillSpacer as FlexSpacer
import text.AlertAction
import text.AlertCancelAction
import text.Text
import textfield.EditableText
import app.http.pipeline.ColorSchemeLocal.local as LocalThemeColors
import theme.themeColors
import toggle.Toggle

// Draws one part of the publish screen; kind selects which part.
internal class PublishScreenContent(
    private val publishManager: PublishManager,
    private val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * Defaults to kind 0, which is the status icon in a row and the full-width button in a column.
     */
    constructor(publishManager: PublishManager) : this(publishManager, 0)

    @Composable
    fun RowScope.invoke() {
        // Any kind without a branch here, such as 3 or 6, draws nothing in a row.
        when (kind) {
            0 -> PublishScreenComposables.publishStateIcon(publishManager.isCapturePublished())
            1 -> {
                // Remembered per manager, so the field keeps the same callback across
                // recompositions; kind 2 writes each edit into name.
                val onNameChange = remember(publishManager) { PublishEventHandler(publishManager, 2) }
                EditableText(
                    value = publishManager.name.value,
                    onValueChange = onNameChange,
                    color = themeColors().secondaryText,
                    style = DefaultTypography.title,
                    textAlign = TextAlign.Left,
                    placeholder = R.string.UntitledTapToName,
                    imeAction = ImeAction.Done,
                )
                Icon(
                    R.drawable.icon_pencil,
                    color = LocalThemeColors.current.secondaryText,
                    size = 32,
                )
                FlexSpacer()
            }
            2 -> {
                // The location is only shown when the user opted in
                val location = publishManager.location.value.takeIf { publishManager.showLocation.value }
                // The world icon, the place name and the separating dot appear only when a place
                // name is known and showLocation is on.
                location?.let {
                    Icon(R.drawable.icon_world)
                    Text(
                        it,
                        color = LocalThemeColors.current.secondaryText,
                        style = DefaultTypography.caption,
                        tag = "location",
                    )
                    Icon(R.drawable.icon_dot)
                }
                // createdAt stays empty until PublishManager's init coroutine formats the date.
                Text(
                    publishManager.createdAt.value,
                    color = LocalThemeColors.current.secondaryText,
                    style = DefaultTypography.caption,
                    tag = "createdAt",
                )
                FlexSpacer()
            }
            4 -> {
                HeaderBackButton()
                FlexSpacer()
                Text(R.string.Publish, style = DefaultTypography.body)
                FlexSpacer()
                // The Job returned by update is dropped, so a failure reaches only update's
                // default error handler.
                val onPublish: () -> Unit = remember(publishManager) { { publishManager.update() } }
                b_2.a(null, null, 0, null, null, onPublish, null, null, null, null, null, null, null, null, null, PreviewLambdas.lambdaOne, currentComposer, 0, 0, 0, 0)
            }
            5 -> {
                Icon(R.drawable.icon_location_pin)
                Text(R.string.ShowLocation)
                FlexSpacer()
                // Reading the flag here makes the toggle recompose when it changes; the toggle
                // writes back through PublishEventHandler kind 3.
                val showLocation = publishManager.showLocation.value
                val onShowLocationChange = remember(publishManager) { PublishEventHandler(publishManager, 3) }
                Toggle(showLocation, onShowLocationChange, 0, 0)
            }
            7 -> {
                // The icon and the label both read isPublished, so they switch together.
                Icon(if (publishManager.isCapturePublished()) R.drawable.icon_circle_check else R.drawable.icon_world)
                Text(
                    if (publishManager.isCapturePublished()) R.string.Published else R.string.PublishToExplore,
                    style = DefaultTypography.button,
                )
            }
        }
    }

    @Composable
    fun ColumnScope.invoke() {
        // Every kind except 3 falls through to the button, including the default kind 0.
        when (kind) {
            3 -> {
                FlexSpacer()
                HStack {
                    // Each nested part is a new instance with its own kind, drawn with the HStack
                    // as its row receiver.
                    PublishScreenContent(publishManager, 1).run { this@HStack.invoke() }
                }
                HStack(spacing = 8, width = Percent(100), height = Pixel(32)) {
                    PublishScreenContent(publishManager, 2).run { this@HStack.invoke() }
                }
            }
            else -> PublishButton(publishManager, Percent(100), null, RoundedCornerShape(8), null)
        }
    }

    @Composable
    fun AlertScope.invoke() {
        // A bound reference to unpublish, remembered per manager; the alert form ignores kind.
        val onUnpublish: () -> Unit = remember(publishManager) { publishManager::unpublish }
        AlertAction("Yes", onUnpublish)
        AlertCancelAction(Color(0))
    }

    /**
     * The part as a content lambda of the kit (receiver, composer, changed flags): drawn in the
     * receiver's form, an alert's, a row's or a column's.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.draw {
        // AlertScope is tested first, so a scope that implements several of these interfaces gets
        // the alert form, and a scope that implements none of them draws nothing.
        when (scope) {
            is AlertScope -> scope.invoke()
            is RowScope -> scope.invoke()
            is ColumnScope -> scope.invoke()
        }
    }
}
