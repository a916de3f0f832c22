/*
 * Two composable content lambdas, selected by kind, share one item list. Kind 0 draws a row whose
 * text is the Images string followed by the item count, then further row content. Any other kind
 * passes the list to o.d_2.b inside a column. Both skip their body when the changed mask marks the
 * inputs as unchanged and the composer allows skipping.
 */
package app.ui.items

import ai.misato.R
import androidx.compose.runtime.Composer

class StackContentLambda2(
    val kind: Int,
    val items: List<*>
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (kind) {
            0 -> {
                val rowScope = first as z1.Z_2
                val composer = second as Composer
                val changed = (third as Number).toInt()
                // When the low two bits of changed are unset, composer.changed decides them: 4
                // when the scope changed, 2 when it did not. For example, changed 16 with an
                // unchanged scope gives dirty 18, and 18 and 0x13 is 18, so the group is skipped.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(rowScope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Three items give the Images text followed by " (3)".
                    val subtitle = i9.f_2.d0(composer, R.string.Images) + " (" + items.size + ")"
                    val fontStyle = o.p0_2.f
                    val color = (composer.consume(y.e_2.a) as y.d_2).f
                    Xd.a_2.o(
                        subtitle, i2.n_2(color), fontStyle, null, null, null, null, null, null, null, null, null, false,
                        null, composer, 384, 0, 0, 134217720
                    )
                    R0.c.e(rowScope, null, composer, dirty and 0xe, 1)
                }
                Unit
            }
            else -> {
                val columnScope = first as z1.w
                val composer = second as Composer
                val changed = (third as Number).toInt()
                // Here the scope is not checked, so only bits 0x11 decide skipping: changed 16
                // with skipping on skips, while changed 0 always runs the body.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val content = d.u_2.a
                    o.d_2.b(2, items, 0, false, content, composer, 390)
                }
                Unit
            }
        }
    }
}
