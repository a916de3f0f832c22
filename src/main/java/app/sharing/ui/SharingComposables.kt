/*
 * Holds fourteen fixed pieces of sharing-screen content behind one composable function type; each
 * is a shared instance in the companion, and its index selects what invoke draws. Each branch
 * first tests the changed flags and whether the composer is skipping, and jumps to the group end
 * when it may; otherwise it emits labels and icons through the item and icon components. Most
 * branches ignore the scope argument. The preview row and share header cast it to RowScope for
 * their spacers, and the publish toggle content reads it as the checked Boolean and hands it to
 * PublishStatusRow.
 */
package app.sharing.ui

import androidx.compose.runtime.internal.composableLambda

import ai.misato.R
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import spacers.Spacers
import resources.Strings
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.ThemeColors
import app.ui.icons.IconComponents
import app.util2.AppHelpers
import app.components.ItemComponents
import app.ui3.AppIcons
import app.ui.controls.HeaderControls

/**
 * Composable content for item sharing; [index] selects which content is drawn.
 */
class SharingComposables(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each index from 0 to 13 has one shared instance here; SendInviteButton, index 13, is served
     * by the else branch, as is any other index.
     */
    companion object {
        @JvmField val NotSharedItem = SharingComposables(0)
        @JvmField val CanViewItem = SharingComposables(1)
        @JvmField val CanEditItem = SharingComposables(2)
        @JvmField val PreviewRow = SharingComposables(3)
        @JvmField val ActionButton = SharingComposables(4)
        @JvmField val ShareIconColumn = SharingComposables(5)
        @JvmField val SaveButton = SharingComposables(6)
        @JvmField val InfoButton = SharingComposables(7)
        @JvmField val UnpublishRow = SharingComposables(8)
        @JvmField val HeartColumn = SharingComposables(9)
        @JvmField val CopiedToast = SharingComposables(10)
        @JvmField val ShareHeader = SharingComposables(11)
        @JvmField val PublishToggleContent = SharingComposables(12)
        @JvmField val SendInviteButton = SharingComposables(13)
    }

    /**
     * Each branch casts the composer and changed arguments itself; a composer that is not a
     * Composer or a changed value that is not a Number throws.
     */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override fun invoke(scope: Any?, composerValue: Any?, changedValue: Any?): Any? {
        when (index) {
            0 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                // Skipping needs both the flag pattern and the composer's skipping state; either
                // one alone still redraws.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Branches 0 to 2 differ only in the label resource, all in the muted style.
                    ItemComponents.ListItemContentRes(R.string.NotShared, null, AppIcons.Muted, null, null, null, null, null, null, false,
                        composer, 384, 0, 0, 134217722)
                }
            }
            1 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ItemComponents.ListItemContentRes(R.string.CanView, null, AppIcons.Muted, null, null, null, null, null, null, false,
                        composer, 384, 0, 0, 134217722)
                }
            }
            2 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ItemComponents.ListItemContentRes(R.string.CanEdit, null, AppIcons.Muted, null, null, null, null, null, null, false,
                        composer, 384, 0, 0, 134217722)
                }
            }
            3 -> {
                val rowScope = scope as RowScope
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                // When the caller left the scope's flag bits empty, so that changed and 6 is 0,
                // the composer's own comparison of rowScope fills them with 4 if it changed or 2
                // if not. For example, changed 16 with an unchanged scope gives dirty 18, which
                // passes the skip test; a changed scope gives 20, and 20 and 0x13 is 16, so the
                // row redraws.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(rowScope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The PREVIEW label is a literal string in the secondary style, not a
                    // resource.
                    ItemComponents.ListItemContent("PREVIEW", null, AppIcons.Secondary, null, null, null, null, null, null, null, null, null, false,
                        null, composer, 390, 0, 0, 134217722)
                    // Only the scope bits of dirty are forwarded to the spacer.
                    Spacers.spacer(rowScope, null, composer, dirty and 0xe, 1)
                }
            }
            4 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Draws a scaffold layout whose only content argument is the shared
                    // PreviewLambdas.lambdaSix lambda.
                    AppHelpers.drawScaffoldLayout(null, null, null, null, null, 2, null, null, null, null, null, null, null, null, null,
                        null, null, null, false, PreviewLambdas.lambdaSix, composer, 196608, 0, 3072, 8388575)
                }
            }
            // Shows the save icon followed by a count text that is always the literal "0", not
            // read from any data.
            5 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Icon
                    IconComponents.icon(R.drawable.icon_save, null, null, null, null, null, null, null, null, null,
                        null, null, false, null, null, composer, 0, 0, 1048574)
                    // Count
                    ItemComponents.ListItemContent("0", null, AppIcons.Small, null, null, null, null, null, null, null, null, null, false, null,
                        composer, 390, 0, 0, 134217722)
                }
            }
            6 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The Save label uses the primary style, unlike the muted labels of branches 0
                    // to 2.
                    ItemComponents.ListItemContentRes(R.string.Save, null, AppIcons.Primary, null, null, null, null, null, null, false,
                        composer, 384, 0, 0, 134217722)
                }
            }
            7 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Emits the info icon alone, with 32 as its third argument and no text.
                    IconComponents.icon(R.drawable.icon_circle_info, null, 32, null, null, null, null, null, null,
                        null, null, null, false, null, null, composer, 3072, 0, 1048566)
                }
            }
            8 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The unpublish icon comes first, then the Unpublish label in the danger
                    // style.
                    IconComponents.icon(R.drawable.icon_circle_minus, null, null, null, null, null, null, null, null,
                        null, null, null, false, null, null, composer, 0, 0, 1048574)
                    ItemComponents.ListItemContentRes(R.string.Unpublish, null, AppIcons.Danger, null, null, null, null, null, null,
                        false, composer, 384, 0, 0, 134217722)
                }
            }
            // Same layout as the save column, with the heart icon and the same literal "0" count.
            9 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Heart icon
                    IconComponents.icon(R.drawable.icon_heart, null, null, null, null, null, null, null, null, null,
                        null, null, false, null, null, composer, 0, 0, 1048574)
                    // Like count text
                    ItemComponents.ListItemContent("0", null, AppIcons.Small, null, null, null, null, null, null, null, null, null, false, null,
                        composer, 390, 0, 0, 134217722)
                }
            }
            10 -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val style = AppIcons.Secondary
                    // The text color comes from the color scheme's highlight through its
                    // composition local, where most other labels pass null.
                    val color = composer.consume(ColorSchemeLocal.local).highlight
                    ItemComponents.ListItemContentRes(R.string.CopiedToClipboard, color, style, null, null, null, null, null,
                        null, false, composer, 384, 0, 0, 134217720)
                }
            }
            11 -> {
                val rowScope = scope as RowScope
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                // Same dirty computation as the preview row, so the header redraws when its
                // RowScope changes.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(rowScope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Emits, in order, the close button, a spacer, the Share title, a second
                    // spacer and a last spacer with a non-null argument of 32. The last spacer
                    // also ORs 0x30 into the forwarded flags.
                    HeaderControls.closeButton(null, 0, null, 0, null, null, null, null, null, composer, 0, 32767)
                    val spacerFlags = dirty and 0xe
                    Spacers.spacer(rowScope, null, composer, spacerFlags, 1)
                    // Title text
                    ItemComponents.ListItemContentRes(R.string.Share, null, AppIcons.Medium16, null, null, null, null, null, null,
                        false, composer, 384, 0, 0, 134217722)
                    Spacers.spacer(rowScope, null, composer, spacerFlags, 1)
                    Spacers.spacer(rowScope, 32, composer, spacerFlags or 0x30, 0)
                }
            }
            12 -> {
                // Here the scope slot carries the toggle's checked value. Its change is tracked
                // through composer.changed(checked), the way RowScope is tracked in other
                // branches, so a new value fails the skip test and redraws.
                val checked = scope as Boolean
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(checked)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The scaffold's content is a composable lambda wrapping a new
                    // PublishStatusRow for the current checked value.
                    AppHelpers.drawScaffoldLayout(null, null, null, null, null, 2, null, null, null, null, null, null, null, null, null,
                        null, null, null, false, composableLambda(composer, 751882103, true, PublishStatusRow(checked)),
                        composer, 196608, 0, 3072, 8388575)
                }
            }
            else -> {
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The invite label is read from its string resource through the composer and
                    // upper-cased with uppercase() before display.
                    val buttonText = Strings.stringOf(composer, R.string.SendInvite).uppercase()
                    ItemComponents.ListItemContent(buttonText, null, null, null, null, null, null, null, null, null, null, null, false, null,
                        composer, 0, 0, 0, 134217726)
                }
            }
        }
        // Every branch ends here and returns Unit; drawing is the only effect.
        return Unit
    }
}
