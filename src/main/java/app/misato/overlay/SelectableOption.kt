package app.misato.overlay

import ai.misato.R
import androidx.compose.runtime.Composer
import buttons.Buttons
import com.facebook.imagepipeline.nativecode.b_2
import composelambda.ComposableBlocks
import graphics.Tint
import icons.Icons
import layout.HStackScope
import modifiers.Modifiers
import spacers.Spacers
import typography.Palette
import typography.PaletteLocals

/** Kind 0 renders the option row (labels plus a check mark when selected); other kinds wrap it in a button. */
class SelectableOption(
    val titleRes: Int,
    val subtitleRes: Int,
    val kind: Int,
    val selected: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as HStackScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // If bits 2 and 4 of changed are both clear, 4 or 2 is added from the scope check.
                // dirty and 0xe then forwards those bits to the spacer.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.K(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.t()) {
                    composer.y()
                } else {
                    val labels = ComposableBlocks.remember(53034347, LabelPair(titleRes, subtitleRes), composer)
                    b_2.e(
                        Modifiers.rowModifier, null, 2, null, null, null, null, null, null,
                        null, null, null, null, null, null, false, labels, composer, 390, 0, 3072, 8388602
                    )
                    Spacers.horizontalSpacer(scope, null, composer, dirty and 0xe, 1)
                    // The check mark is drawn only when selected, tinted with the palette accent.
                    // Unselected rows have no trailing icon.
                    if (selected) {
                        val accent = (composer.m(PaletteLocals.localPalette) as Palette).accent
                        Icons.icon(
                            R.drawable.icon_check, Tint(accent), 24, null, null, null, null, null,
                            null, null, null, null, false, null, null, composer, 3072, 0, 1048564
                        )
                    }
                }
                return Unit
            }
            else -> {
                p1 as HStackScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.t()) {
                    composer.y()
                } else {
                    // The inner option is created with kind 0 so that it renders the row. Passing
                    // this kind instead would nest another button inside itself without end.
                    Buttons.button(
                        null, null, null, null, null, 8, null, null, null, null, null, null, null, null, null,
                        null, null, null, false,
                        ComposableBlocks.remember(1657222083, SelectableOption(titleRes, subtitleRes, 0, selected), composer),
                        composer, 196608, 0, 3072, 8388575
                    )
                }
                return Unit
            }
        }
    }
}
