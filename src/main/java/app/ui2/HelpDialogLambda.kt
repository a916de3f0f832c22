/*
 * Supplies three composable bodies for help screens, chosen by kind. Kind 0 stacks an image above
 * a help text block. Kind 1, inside a box, draws a header with a close action and hands dismiss
 * handling and nested content to C_2.e. Any other kind builds a column with an optional error
 * message and a Select button. The value and data fields mean something different for each kind,
 * and the secondary constructor builds kind 1. Every kind skips its work when the flags match 16
 * under mask 17 and the composer is skipping.
 */
package app.ui2

import ai.misato.R
import ai.misato.help.HelpData
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import buttons.Buttons
import callbacks.CallbackLambda
import callbacks.ContentLambda
import com.facebook.react.uimanager.C_2
import common.Headers
import composable.ComposableLambdas
import design.PercentSize
import graphics.ColorValue
import helpers.ComposeHelpers
import image.Images
import input.TextInputValue
import java.io.File
import layout.Arrangements
import layout.ColumnPolicies
import layout.VStackScope
import app.http.pipeline.AppTypography
import material.ColorLocals
import material.MaterialColors
import material.TextComponents
import material.TypographyLocals
import modifiers.Alignments
import modifiers.EmptyModifier
import modifiers.ModifierMaterializer
import node.UiNodes
import picker.PickerState
import resources.StringResources
import runtime.ComposeRuntime
import runtime.ComposerSentinels
import runtime.StateHolder
import scale.ContentScales
import spacing.Paddings
import strings.StringSearch
import styles.ButtonStyle
import app.http.pipeline.ThemeColors
import theme.ThemeLocals

/**
 * Each kind reads value and data with casts that hold only for that kind. flag is always forwarded
 * unchanged to a child that the kind draws.
 */
class HelpDialogLambda(
    @JvmField val kind: Int,
    @JvmField val value: Any?,
    @JvmField val data: Any?,
    @JvmField val flag: Boolean
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Builds kind 1, with the close callback in value and the text state holder in data.
     */
    constructor(value: Function1<*, *>, flag: Boolean, data: StateHolder<*>) : this(1, value, data, flag)

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as VStackScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                val data = this.data as HelpData
                // The same weight of 1.0f goes to whichever image branch runs.
                val weight = 1.0f
                val startImage = this.value as File?
                if ((flags and 17 != 16) || !composer.skipping) {
                    // A captured image file takes priority over the HelpData resource image. The
                    // two branches use distinct replace-group keys, so switching between them
                    // replaces the group's slots instead of reusing the other branch's.
                    if (startImage != null) {
                        composer.startReplaceGroup(1856160622)
                        com.facebook.imagepipeline.nativecode.b_2.e(
                            null, null, 0, null, null, null, null, weight, null, null, null, null, null, null, null, false,
                            ComposableLambdas.rememberLambda(-1352019496, HelpImageLambda(startImage, flag), composer), composer, 805306368, 0, 3072, 8388095
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1856476543)
                        val image = data.imageRes
                        // The resource fallback is scaled with ContentScales.Fit, sized
                        // PercentSize(100) and tinted with the theme's icon tint.
                        Images.Image(
                            image, ContentScales.Fit, null, null, PercentSize(100), null, weight, ColorValue(
                                (composer.consume(ThemeLocals.colors) as ThemeColors).iconTint
                            ),
                            null, null, null, null, null, false, composer, 12779568, 0, 1047388
                        )
                        composer.endReplaceGroup()
                    }
                    // The text block always follows the image. It is built from
                    // HelpTextLambda(data, 0) with symmetric padding of 16.
                    com.facebook.imagepipeline.nativecode.b_2.e(
                        null, null, 16, null, null, null, null, null, null, null, null, null, null, Paddings.symmetric(16, 0, 2), null, false,
                        ComposableLambdas.rememberLambda(502294355, HelpTextLambda(data, 0), composer), composer, 384, 12582912, 3072, 8257531
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // data is a Compose State, so reading its value during composition makes this body
                // recompose whenever the text changes.
                val aero: State<*> = this.data as StateHolder<*>
                val close = this.value as Function1<*, *>
                if ((flags and 17 != 16) || !composer.skipping) {
                    // The header title is the current text of the TextInputValue held in that
                    // state.
                    val helpData = (aero.value as TextInputValue).text
                    composer.startReplaceGroup(5004770)
                    val changed = composer.changedInstance(close)
                    var rememberedValue = composer.rememberedValue()
                    val Empty = ComposerSentinels.empty
                    // Both callbacks wrap close, as CallbackLambda variants 6 and 7. Each is
                    // rebuilt only when a different close instance arrives or nothing was stored
                    // yet.
                    if (changed || rememberedValue == Empty) {
                        rememberedValue = CallbackLambda(close, 6)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onClose = rememberedValue as () -> Unit
                    composer.endReplaceGroup()
                    Headers.Header(
                        null, helpData, null, null, null, null, onClose, composer, 6, 60
                    )
                    composer.startReplaceGroup(5004770)
                    val changed1 = composer.changedInstance(close)
                    var rememberedValue2 = composer.rememberedValue()
                    if (changed1 || rememberedValue2 == Empty) {
                        rememberedValue2 = CallbackLambda(close, 7)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    val onDismissRequest = rememberedValue2 as () -> Unit
                    composer.endReplaceGroup()
                    // flag goes straight through as the first argument. ContentLambda(12, close,
                    // aero) supplies the nested content with the same callback and state.
                    C_2.e(
                        flag, onDismissRequest, null, 0L, null, null,
                        ComposableLambdas.rememberLambda(1727424400, ContentLambda(12, close, aero), composer), composer, 1572864, 60
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val scope = p1 as VStackScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 17 != 16) || !composer.skipping) {
                    // Children of the column are spaced 8 apart and aligned to the start.
                    val spacing = Arrangements.spacedBy(8)
                    val notification = value as PickerState
                    val onSelect = data as () -> Unit
                    // Emits the column layout node inline.
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(spacing, Alignments.Start, composer, 6)
                    val keyHash = composer.F()
                    val localMap = composer.A()
                    val modifier = EmptyModifier.Instance
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = UiNodes.Constructor
                    if (composer.u() == null) {
                        ComposeRuntime.invalidApplier()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.v(factory)
                    } else {
                        composer.B()
                    }
                    // The measure policy, composition local map, key hash and modifier are set in
                    // this order, before the error text and button below are emitted.
                    ComposeRuntime.update(composer, measurePolicy, UiNodes.SetMeasurePolicy)
                    ComposeRuntime.update(composer, localMap, UiNodes.SetCompositionLocalMap)
                    val setKeyHash = UiNodes.SetCompositeKeyHash
                    // The key hash is written only when composer.n() is true or the remembered
                    // value differs from keyHash.
                    if (composer.n() || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.update(composer, materialized, UiNodes.SetModifier)
                    val error = notification.error
                    // This group wraps the optional error text, so its slots come and go as one
                    // unit as the error appears and clears.
                    composer.startReplaceGroup(-2064170841)
                    if (error != null) {
                        val message = error.message
                        // A null or blank message falls back to the localized
                        // AnUnexpectedErrorOccurred string. Example: a message of "  " becomes
                        // null here and the resource text is shown, while "Timeout" is shown as it
                        // is.
                        var str = if (message == null || StringSearch.isBlank(message)) null else message
                        // The fallback lookup is composable and runs only for some messages, so it
                        // sits in its own replace group.
                        composer.startReplaceGroup(-2064168727)
                        if (str == null) {
                            str = StringResources.stringResource(composer, R.string.AnUnexpectedErrorOccurred)
                        }
                        composer.endReplaceGroup()
                        // The message uses the body style from the app typography and the error
                        // color from the material colors.
                        val style = (composer.consume(TypographyLocals.current) as AppTypography).body
                        val color = (composer.consume(ColorLocals.current) as MaterialColors).error
                        TextComponents.Text(
                            str, androidx.compose.foundation.layout.c.d(modifier, 1.0f), color, 0L, 0L, null,
                            0L, 0, false, 0, 0, style, composer, 48, 0, 65528
                        )
                    }
                    composer.endReplaceGroup()
                    // The Select button is drawn whether or not there is an error, and it calls
                    // onSelect. flag is forwarded to it unchanged.
                    Buttons.Button(
                        ButtonStyle.Primary, StringResources.stringResource(composer, R.string.Select), onSelect, androidx.compose.foundation.layout.c.d(modifier, 1.0f),
                        null, flag, composer, 3078, 16
                    )
                    composer.J()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
