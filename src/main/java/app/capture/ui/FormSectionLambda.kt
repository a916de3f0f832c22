/*
 * Draws one of three capture-screen sections from one Function3 class whose seven untyped fields
 * are read differently for each variant. invoke casts the receiver scope and the fields to the
 * types that variant expects, so the fields must be filled to match or the cast throws
 * ClassCastException. Each branch first checks the changed bits and the composer's skipping state,
 * and when both allow it, skips to the group end without emitting anything. Otherwise it emits
 * that branch's controls in order and passes flag and onClick through to them.
 */
package app.capture.ui

import ai.misato.R
import androidx.compose.runtime.Composer
import composition.ComposableContent
import composition.ComposableContents
import controls.FieldControls
import design.ControlColorSets
import app.ui3.Percent
import app.ui3.Pixel
import design.Shapes
import design.TextStyles
import fields.TextFields
import graphics.ColorValue
import insets.Insets
import keyboard.KeyboardSettings
import layout.EdgeInsets
import layout.HStackScope
import layout.VStackScope
import rows.HStacks
import shapes.CornerShapes
import slots.SlotContent
import stacks.ZStacks
import state.ObservableValue
import text.TextLabels
import theme.AppTheme

/**
 * Shared content lambda. [variant] selects a titled button panel (0), a row with
 * field controls (1) or the username / e-mail form (any other value).
 */
class FormSectionLambda(
    val flag: Boolean,
    val primary: Any?,
    val secondary: Any?,
    val onClick: Function0<Unit>,
    val tertiary: Any?,
    val extra: Any?,
    val variant: Int,
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Builds variant 1: content goes to primary, the two observable values to secondary and
     * tertiary, and onChange to extra, which are exactly the fields that branch reads.
     */
    constructor(
        content: ComposableContent,
        firstValue: ObservableValue,
        secondValue: ObservableValue,
        flag: Boolean,
        onChange: Function1<Any?, Unit>,
        onClick: Function0<Unit>,
    ) : this(flag, content, firstValue, onClick, secondValue, onChange, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                receiver as VStackScope
                // Skips only when the masked changed bits equal 16 and the composer reports
                // skipping; any other bit pattern emits the panel again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val textColor = ColorValue.white
                    val colors = ControlColorSets.tinted(textColor)
                    val defaultShape = Shapes.standard
                    val shape = CornerShapes.rounded(20)
                    // primary and secondary hold the panel's Pixel width and height, and the same
                    // two values size both the remembered slot content and the ZStack, so they
                    // stay in step.
                    val width = primary as Pixel
                    val height = secondary as Pixel
                    val content = ComposableContents.remember(
                        551078196,
                        SlotContent(width, height, extra as PanelActions, 5),
                        composer
                    )
                    ZStacks.zStack(
                        null, null, null, flag, shape, null, width, height, null, null, null, null, colors, null, null,
                        null, onClick, false, null, content, composer, 14180352, 3072, 48, 1957671
                    )
                    // The title comes from the view model held in tertiary and is drawn after the
                    // ZStack, in the same white and with the same flag.
                    val title = (tertiary as CaptureSessionViewModel).header().text
                    TextLabels.label(
                        title, ColorValue(textColor), TextStyles.title, flag, null, null, null, null, null, null, null,
                        null, false, null, composer, 432, 0, 0, 134217712
                    )
                }
            }
            1 -> {
                val scope = receiver as HStackScope
                var flags = changed
                // When the caller leaves the bits under mask 6 unset, the composer is asked
                // whether the scope changed and 4 or 2 is ORed in, so the skip test below works on
                // a decided value.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (primary as ComposableContent).invoke(scope, composer, flags and 0xe)
                    FieldControls.render(
                        secondary as ObservableValue,
                        tertiary as ObservableValue,
                        flag,
                        extra as Function1<Any?, Unit>,
                        onClick,
                        composer,
                        0,
                        0
                    )
                }
            }
            else -> {
                receiver as VStackScope
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val colors = ControlColorSets.tinted(AppTheme.colors(composer).accent)
                    val defaultShape = Shapes.standard
                    val shape = CornerShapes.rounded(2)
                    val horizontal = 16f
                    val vertical = 12f
                    val contentPadding = EdgeInsets(horizontal, vertical, horizontal, vertical)
                    // Only the bottom inset is given; the mask keeps the defaults for the others
                    val outerPadding = Insets.sides(0f, 0f, 0f, 8f, 7)
                    val text = primary as String
                    val onValueChange = secondary as Function1<Any?, Unit>
                    // The field is editable only while flag is false, and that same flag is also
                    // handed to the action row below.
                    val editable = !flag
                    val keyboard = KeyboardSettings(5)
                    val placeholder: Int = R.string.TypeAUsernameOrEmail
                    TextFields.textField(
                        text, onValueChange, null, null, editable, false, onClick, keyboard, placeholder, 0, 4, shape,
                        outerPadding, null, colors, contentPadding, null, false, false, composer, 0, 224256, 196608,
                        486480108
                    )
                    // The action row spans 100% width with 12 spacing and gets the text field's
                    // onClick and flag, plus the observable value from tertiary and the callback
                    // from extra.
                    HStacks.hStack(
                        null, null, null, null, null, 12, null, null, Percent(100), null, null, null, null, null, null,
                        null, null, null, false,
                        ComposableContents.remember(
                            -759888902,
                            ActionRowLambda(2, tertiary as ObservableValue, extra as Function1<Any?, Unit>, onClick, flag),
                            composer
                        ),
                        composer, 100859904, 0, 3072, 8388319
                    )
                }
            }
        }
    }
}
