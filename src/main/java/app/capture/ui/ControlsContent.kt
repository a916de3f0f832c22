/*
 * Renders four composable bodies for the capture controls, chosen by kind. Each branch casts the
 * untyped subject, callback and payload fields to the type it needs, so a mismatched argument
 * throws ClassCastException. Kind 0 draws the record button, or a spinner while saving. Kind 1
 * lays out a row with a weighted stack on each side, kind 2 shows a text field above a full-width
 * button, and the secondary constructor's kind 3 draws an optional clear icon in a row. Each
 * branch first checks the change bits so it can be skipped, and click handlers are remembered per
 * callback.
 */
package app.capture.ui

import androidx.compose.runtime.internal.composableLambda

import ai.misato.R
import alignment.Alignments
import androidx.compose.runtime.Composer
import buttons.ButtonStyle
import callbacks.InvokeAdapter
import colors.ColorValue
import com.facebook.imagepipeline.nativecode.CaptureWidgets
import composing.Sentinels
import controls.Controls
import icons.IconComponents
import inputs.InputLambdas
import inputs.TextInputs
import labels.SessionLabel
import lambdas.ComposableLambda
import model.InputState
import progress.Progress
import rows.Rows
import scopes.HStackScope
import app.ui3.FlexStyle
import spacing.Spacers
import app.ui3.Percent
import app.ui3.Pixel
import theme.Themes
import ui.UiHelpers

class ControlsContent(
    val kind: Int,
    val subject: Any?,
    val callback: Any?,
    val payload: Any?,
    val active: Boolean,
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Builds the kind-3 instance that the last branch handles: subject is the text to test,
     * payload becomes the clear handler, and flag is not stored.
     */
    constructor(
        flag: Boolean,
        callback: Function1<*, *>,
        subject: String,
        active: Boolean,
        payload: Function1<*, *>,
    ) : this(3, subject, callback, payload, active)

    override fun invoke(receiver: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The body is skipped only when the bits of changed masked by 0x11 equal 16 and
                // the composer reports that it may skip.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val function = callback as Function1<*, *>
                    // Subject is compared with ReadyState.Saving, so while saving a spinner
                    // replaces the circle and the add icon. Each branch sits in its own
                    // replaceable group, so switching between them does not mix their slots.
                    if (subject == ReadyState.Saving) {
                        composer.startReplaceableGroup(-983718575)
                        Progress.spinner(null, 0L, composer, 0)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-983662992)
                        CaptureWidgets.circle(
                            null,
                            null,
                            0,
                            null,
                            FlexStyle.rounded(28),
                            null,
                            Pixel(56),
                            null,
                            Pixel(56),
                            null,
                            ColorValue(ColorValue.background),
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            composer,
                            102236160,
                            24582,
                            0,
                            16759487
                        )
                        IconComponents.icon(
                            R.drawable.icon_add_32,
                            ColorValue(ColorValue.foreground),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            composer,
                            48,
                            0,
                            1048572
                        )
                        composer.endReplaceableGroup()
                    }
                    // When active is false nothing clickable is drawn, and only the circle or the
                    // spinner remains.
                    if (active) {
                        // Keeps the click handler until the callback changes.
                        composer.startReplaceableGroup(5004770)
                        val callbackChanged = composer.changed(function)
                        var remembered = composer.rememberedValue()
                        // A new InvokeAdapter is made when the callback differs from the last
                        // composition or the slot still holds Sentinels.empty. Otherwise the
                        // stored adapter is reused, so the button keeps a stable handler.
                        if (callbackChanged || remembered == Sentinels.empty) {
                            remembered = InvokeAdapter(function, 5)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        composer.endReplaceableGroup()
                        // Payload must be a RecordingInfo here; it is wrapped as the button's
                        // content lambda.
                        val content = composableLambda(composer, 1424682323, true, RecordingControls(payload as RecordingInfo, 3))
                        Controls.iconButton(Alignments.overlay, onClick, null, 0, 0, false, content, composer, 12582918, 124)
                    }
                }
            }

            1 -> {
                val scope = receiver as HStackScope
                // When bits 6 of changed are zero, the scope's own change state is OR-ed in: 4 if
                // it changed, 2 if not. Example: changed 16 with an unchanged scope gives 18, and
                // 18 masked by 0x13 is 18, so the body can be skipped.
                val dirty =
                    if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both outer stacks get UiHelpers.weightModifier(scope), and the subject
                    // lambda is drawn directly between them. Callback must be the view model and
                    // payload a composable lambda.
                    Rows.hStack(
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        null,
                        null,
                        UiHelpers.weightModifier(scope),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        composableLambda(composer, -45262013, true, SessionLabel(callback as CaptureSessionViewModel, 2, active)),
                        composer,
                        0,
                        0,
                        3072,
                        8386559
                    )
                    (subject as ComposableLambda).invoke(composer, 0)
                    Rows.hStack(
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        null,
                        null,
                        UiHelpers.weightModifier(scope),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        composableLambda(composer, -1101061254, true, BooleanGate(payload as ComposableLambda, 5)),
                        composer,
                        0,
                        0,
                        3072,
                        8386559
                    )
                }
            }

            2 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val function = callback as Function1<*, *>
                    // The field receives active and the button receives !active, so exactly one of
                    // the two gets true. Subject must be an InputState and payload the button's
                    // click handler.
                    TextInputs.field(subject as InputState, null, active, function, null, composer, 0, 18)
                    // The button is 100 percent wide and 42 pixels high, with the shared
                    // InputLambdas.buttonContent as its content.
                    CaptureWidgets.button(
                        ButtonStyle.Filled,
                        null,
                        0,
                        null,
                        !active,
                        payload as Function0<*>,
                        null,
                        null,
                        Percent(100),
                        Pixel(42),
                        null,
                        null,
                        null,
                        null,
                        null,
                        InputLambdas.buttonContent,
                        composer,
                        805306374,
                        6,
                        48,
                        2095518
                    )
                }
            }

            else -> {
                val scope = receiver as HStackScope
                // In this branch the clear handler comes from payload, not from callback.
                val function = payload as Function1<*, *>
                var dirty = changed
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(scope)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The spacer gets the scope bits of dirty (mask 0xe), so it can compare the
                    // scope the same way.
                    Spacers.rowSpacer(scope, null, composer, dirty and 0xe, 1)
                    // The clear icon shows only for non-empty text while active. For example,
                    // subject "" takes the empty-group branch even when active is true.
                    if ((subject as String).length > 0 && active) {
                        composer.startReplaceableGroup(1518786666)
                        val accentColor = ColorValue(composer.consume(Themes.localColors).muted)
                        composer.startReplaceableGroup(5004770)
                        val callbackChanged = composer.changed(function)
                        var remembered = composer.rememberedValue()
                        if (callbackChanged || remembered == Sentinels.empty) {
                            // The same reuse rule as in kind 0 applies: the adapter is rebuilt
                            // only when the handler changes or nothing is stored yet.
                            remembered = InvokeAdapter(function, 16)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClear = remembered as Function0<*>
                        composer.endReplaceableGroup()
                        IconComponents.icon(
                            R.drawable.icon_circle_close_filled,
                            accentColor,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            onClear,
                            null,
                            false,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            1015804
                        )
                        composer.endReplaceableGroup()
                    } else {
                        // An empty group keeps the group structure in step with the other branch.
                        composer.startReplaceableGroup(1519021150)
                        composer.endReplaceableGroup()
                    }
                }
            }
        }
    }
}
