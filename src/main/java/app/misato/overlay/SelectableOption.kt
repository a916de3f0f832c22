/*
 * Row content for one choice in a list of options. The non-zero kind builds a new kind-0 instance
 * with the same title, subtitle and selected flag as its button content, so the row and its button
 * always show the same values. The kind-0 row stacks the LabelPair labels, a spacer and the
 * optional check mark, in that order.
 */
package app.misato.overlay

import ai.misato.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import app.buttons.Buttons
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import app.icons.IconViews
import com.facebook.imagepipeline.nativecode.b_2
import spacers.Spacers

/** Kind 0 renders the option row (labels plus a check mark when selected); other kinds wrap it in a button. */
@OptIn(InternalComposeApi::class)
class SelectableOption(
    val titleRes: Int,
    val subtitleRes: Int,
    val kind: Int,
    val selected: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When changed has no bits under mask 6, the scope is compared: 4 means changed
                // and 2 means unchanged. For example, changed 16 with an unchanged scope becomes
                // dirty 18.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                // Skips only when dirty masked with 0x13 is 18. Continuing the example, 18 can
                // skip, while a changed scope gives 20, which masks to 16 and renders.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val labels = composableLambda(composer, 53034347, true, LabelPair(titleRes, subtitleRes))
                    b_2.e(
                        null, null, 2, null, null, null, null, null, null,
                        null, null, null, null, null, null, false, labels, composer, 390, 0, 3072, 8388602
                    )
                    // The spacer sits after the labels and before the optional check mark, and it
                    // receives only the scope result bits of dirty (mask 0xe).
                    Spacers.spacer(scope, null, composer, dirty and 0xe, 1)
                    if (selected) {
                        // The check icon is tinted with the accent color read from
                        // ColorSchemeLocal at this point in the composition.
                        val accent = composer.consume(ColorSchemeLocal.local).accent
                        IconViews.icon(
                            R.drawable.icon_check, color(accent), 24, null, null, null, null, null,
                            null, null, null, null, false, null, null, composer, 3072, 0, 1048564
                        )
                    }
                }
                return Unit
            }
            else -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Buttons.button(
                        null, null, null, null, null, 8, null, null, null, null, null, null, null, null, null,
                        null, null, null, false,
                        composableLambda(composer, 1657222083, true, SelectableOption(titleRes, subtitleRes, 0, selected)),
                        composer, 196608, 0, 3072, 8388575
                    )
                }
                return Unit
            }
        }
    }
}
