/*
 * Shows a title string and then a subtitle string as column content. Both are looked up from
 * resource ids through Strings.stringOf and styled with titleMedium and bodySmall from the current
 * LocalTypography. It is invoked with a ColumnScope, the Composer and the changed flags, and it
 * always returns Unit.
 */
package app.misato.overlay

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.foundation.layout.ColumnScope
import app.theme.Texts
import app.ui.theme.TypographyTokens
import resources.Strings

/** Title and subtitle text, stacked vertically. */
@OptIn(InternalComposeApi::class)
class LabelPair(val titleRes: Int, val subtitleRes: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as ColumnScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skips only when changed masked with 0x11 is exactly 16 and the composer is skipping. For
        // example, 16 can skip, while 17 masks to 17 and renders both texts.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Texts.text(
                Strings.stringOf(composer, titleRes), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                composer.consume(TypographyTokens.LocalTypography).titleMedium, composer, 0, 0, 65534
            )
            Texts.text(
                Strings.stringOf(composer, subtitleRes), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                composer.consume(TypographyTokens.LocalTypography).bodySmall, composer, 0, 0, 65534
            )
        }
        return Unit
    }
}
