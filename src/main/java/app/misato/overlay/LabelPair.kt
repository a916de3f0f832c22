package app.misato.overlay

import androidx.compose.runtime.Composer
import layout.VStackScope
import resources.Strings
import styles.TextStyles
import typography.TextViews

/** Title and subtitle text, stacked vertically. */
class LabelPair(val titleRes: Int, val subtitleRes: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The title uses the current title style and the subtitle the caption style. Both strings are
     * resolved from their resource ids on every call that does not skip.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as VStackScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            TextViews.text(
                Strings.stringOf(composer, titleRes), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                TextStyles.current(composer).title, composer, 0, 0, 65534
            )
            TextViews.text(
                Strings.stringOf(composer, subtitleRes), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                TextStyles.current(composer).caption, composer, 0, 0, 65534
            )
        }
        return Unit
    }
}
