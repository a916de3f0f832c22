/*
 * Renders three kinds of row content from one State, chosen by variant, and each kind casts
 * state.value to the type it needs. Variant 0 shows a label picked from the progress type, a
 * progress bar of the fraction and a keep-screen-open note. Variant 1 lays out a ruler icon, a
 * "Measurement units" label, a spacer and the unit system name. Every other variant passes the
 * profile id and picture to C_2.a when a profile exists, then shows the username.
 */
package app.ui.items

import ai.misato.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import app.http.pipeline.ThemeColors
import app.http.pipeline.ColorSchemeLocal
import app.components.ItemComponents
import icons.IconComponents
import spacers.Spacers
import app.schema.LinearDisplayUnits
import app.misato.overlay.unitSystemName
import app.schema.UserAccount
import com.facebook.imagepipeline.nativecode.insets
import app.ui3.AppIcons
import app.ui3.Pixel
import app.widgets.ProgressBars
import com.facebook.react.uimanager.C_2

class SwitchableRowContent(
    val state: State<Any?>,
    val variant: Int
): Function3<Any?, Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(receiver: Any?, composer: Composer, i: Int) {
        when (variant) {
            0 -> {
                // Without a receiver only the 0x11 bits matter: the body is skipped when they
                // equal 0x10 and the composer allows it.
                if (i and 0x11 != 0x10 || !composer.skipping) {
                    // The state must hold a Dimension (the preparing or uploading fraction) here, or the cast throws.
                    val progress = state.value as Dimension
                    // Example: a ProgressUpdate2 value selects Preparing and a ProcessingUpdate
                    // selects Uploading; any other Dimension subtype throws.
                    val textRes = when (progress) {
                        is ProgressUpdate2 -> R.string.Preparing
                        is ProcessingUpdate -> R.string.Uploading
                        else -> throw NoWhenBranchMatchedException()
                    }
                    ItemComponents.ListItemContentRes(
                        textRes, composer.consume(ColorSchemeLocal.local).contentColor, AppIcons.Title,
                        null, null, null, null, null, null, false,
                        composer, 384, 0, 0, 134217720
                    )
                    val size = Pixel(64)
                    // The same state value supplies both the label and the bar fraction, so both
                    // follow a replaced state together.
                    val fraction = (state.value as Dimension).size
                    ProgressBars.LinearProgress(
                        size, fraction, composer.consume(ColorSchemeLocal.local).progress, 0, false, composer, 6
                    )
                    ItemComponents.ListItemContentRes(
                        R.string.PleaseKeepThisScreenOpen, composer.consume(ColorSchemeLocal.local).secondaryText, AppIcons.Footnote,
                        null, null, null, null, null, null, false,
                        composer, 384, 0, 0, 134217720
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Variant 1 needs a RowScope for its spacer; the receiver is cast and its change
                // bits are computed like in the other row bodies.
                val rowScope = receiver as RowScope
                val flags = if (i and 6 == 0) i or (if (composer.changed(rowScope)) 4 else 2) else i
                if (flags and 0x13 != 0x12 || !composer.skipping) {
                    IconComponents.DrawableIcon(
                        R.drawable.icon_ruler_32, null, 32, null, insets(8f, 0f, 8f, 0f),
                        null, null, null, null, null, null, null, false, null, null,
                        composer, 199680, 0, 1048534
                    )
                    ItemComponents.ListItemContent(
                        "Measurement units", null, AppIcons.Body,
                        null, null, null, null, null, null, null, null, null, false, null,
                        composer, 384, 0, 0, 134217722
                    )
                    Spacers.spacer(rowScope, null, composer, flags and 0xe, 1)
                    // The text comes from unitSystemName() on the state's LinearDisplayUnits; a
                    // value of any other type makes the cast throw.
                    ItemComponents.ListItemContent(
                        (state.value as LinearDisplayUnits).unitSystemName(), null, AppIcons.Body,
                        null, null, null, null, null, insets(0f, 0f, 8f, 0f), null, null, null, false, null,
                        composer, 384, 48, 0, 134215674
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (i and 0x11 != 0x10 || !composer.skipping) {
                    val profile = state.value as UserAccount?
                    composer.startReplaceGroup(1349137748)
                    // The C_2.a call runs only when a profile exists, so it sits in its own group,
                    // which keeps the slot layout stable as the profile appears or goes away.
                    if (profile != null) {
                        C_2.a(profile.id, profile.picture, null, null, null, composer, 0, 28)
                    }
                    composer.endReplaceGroup()
                    // A null profile gives an empty username, so the text item is composed in both
                    // cases.
                    val username = (state.value as UserAccount?)?.username ?: ""
                    ItemComponents.ListItemContent(
                        username, composer.consume(ColorSchemeLocal.local).contentColor, AppIcons.Body,
                        null, null, null, null, null, null, null, null, null, false, "username",
                        composer, 384, 0, 1572864, 67108856
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
