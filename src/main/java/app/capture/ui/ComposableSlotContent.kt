/*
 * Adapts one composable lambda to the three-argument slot shape (scope or modifier, composer,
 * change flags), with variant choosing the framing. Most variants first read the change flags and
 * skip their body when nothing changed and the composer allows it. Variants 3 and 4 build nested
 * instances of this class, so variant 4 wraps variant 3, which wraps variant 2, which draws the
 * content. Every call returns Unit.
 */
package app.capture.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope
import app.compose.Stacks
import app.ui3.Pixel
import com.facebook.imagepipeline.nativecode.b_2
import spacers.Spacers

/** Slot content that places [content] in a stack, button or animated container chosen by [variant]. */
class ComposableSlotContent(
    private val content: ComposableLambda,
    private val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (variant) {
            0 -> {
                // The row scope's change state sits in bits 1–2 (mask 6); when those are 0 the
                // composer is asked: 4 means changed, 2 means unchanged.
                val scope = first as RowScope
                val composer = second as Composer
                var changed = (third as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // Skipping needs bit 1 set with bits 0 and 4 matching 16. Example: flags 16 with
                // an unchanged scope become 18, 18 and 0x13 is 18, so the body is skipped; a
                // changed scope gives 20, masked to 16, so the body runs.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the scope's bits (mask 0xe) go to the spacers.
                    val scopeChanged = changed and 0xe
                    Spacers.spacer(scope, null, composer, scopeChanged, 1)
                    content.invoke(composer, 0)
                    Spacers.spacer(scope, null, composer, scopeChanged, 1)
                }
            }
            // Variants 1, 2 and 6 run the content alone. Their skip test is flags and 0x11 equal
            // to 16: with flags 16 the body is skipped when possible, with 17 it runs.
            1 -> {
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
            }
            2 -> {
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
            }
            3 -> {
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The content is wrapped as variant 2 and passed to b_2.e together with two
                    // Pixel(40) values.
                    b_2.e(
                        null, null, 0, null, null, null, Pixel(40), null, Pixel(40), null, null, null, null, null, null, false,
                        composableLambda(composer, 1070736573, true, ComposableSlotContent(content, 2)),
                        composer, 100663296, 6, 3072, 8387327,
                    )
                }
            }
            4 -> {
                second as Composer
                val composer = second
                val changed = (third as Number).toInt()
                first as BoxScope
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Wraps the content as variant 3, so it ends up two levels deep; the box scope
                    // is only cast.
                    b_2.e(
                        null, null, 16, null, null, null, null, null, null, null, null, null, null, null, null, false,
                        composableLambda(composer, 1459581797, true, ComposableSlotContent(content, 3)),
                        composer, 384, 0, 3072, 8388603,
                    )
                }
            }
            // Same layout as variant 0: the content sits between two spacers in the row.
            5 -> {
                val scope = first as RowScope
                val composer = second as Composer
                var changed = (third as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scopeChanged = changed and 0xe
                    Spacers.spacer(scope, null, composer, scopeChanged, 1)
                    content.invoke(composer, 0)
                    Spacers.spacer(scope, null, composer, scopeChanged, 1)
                }
            }
            6 -> {
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
            }
            7 -> {
                val modifier = first as Modifier
                val composer = second as Composer
                var changed = (third as Number).toInt()
                // Here the change bits describe the modifier instead of a scope.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(modifier)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The content is centred in a stack built on the given modifier.
                    Stacks.zStack(modifier, Alignment.Center, content, composer, changed and 0xe, 4)
                }
            }
            else -> {
                // No change check is made here, so the content runs on every call.
                first as AnimatedVisibilityScope
                val composer = second as Composer
                content.invoke(composer, 0)
            }
        }
        return Unit
    }
}
