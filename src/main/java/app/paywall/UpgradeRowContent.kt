/*
 * Draws one row describing an upgrade plan inside a row scope: the plan's icon, then a text label
 * picked by the plan's type and by variant. Every branch wraps its string lookup in its own
 * replaceable group with a distinct key, so each plan type gets its own group across
 * recompositions.
 */
package app.paywall

import ai.misato.R
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.ui.folder.ComposeHelpers
import app.ui3.AppIcons
import strings.BitmapConverter

class UpgradeRowContent(
    val subscriptionState: UpgradePlan,
    val variant: Int,
) : Function3<z1.Z_2, Composer, Int, Unit> {
    @Override
    public override operator fun invoke(rowScope: z1.Z_2, composer: Composer, changed: Int) {
        // When changed masked with 0x11 equals 16 and the composer is skipping, the body is
        // skipped and the row already emitted stays.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The icon is drawn before any label is chosen, so it appears even when an unmatched plan
        // type throws afterwards.
        ThumbnailImage(null, subscriptionState.icon(), null, composer, 0, 5)
        // Any nonzero variant shows the same PhotosPerCapture text for no-photo, counted and
        // ClientRequest plans.
        if (variant != 0) {
            val text: String = when (subscriptionState) {
                is NoPhotosState -> {
                    composer.startReplaceGroup(-225959290)
                    val label = BitmapConverter.getString(composer, R.string.PhotosPerCapture)
                    composer.endReplaceGroup()
                    label
                }
                is CountedPhotosState -> {
                    composer.startReplaceGroup(-225956634)
                    val label = BitmapConverter.getString(composer, R.string.PhotosPerCapture)
                    composer.endReplaceGroup()
                    label
                }
                is ClientRequest -> {
                    composer.startReplaceGroup(-225953818)
                    val label = BitmapConverter.getString(composer, R.string.PhotosPerCapture)
                    composer.endReplaceGroup()
                    label
                }
                else -> {
                    composer.startReplaceGroup(-225960833)
                    composer.endReplaceGroup()
                    // An unknown UpgradePlan subtype still opens and closes a group, keeping start
                    // and end balanced before NoWhenBranchMatchedException is thrown.
                    throw NoWhenBranchMatchedException()
                }
            }
            ComposeHelpers.LabeledTextField(text, null, AppIcons.accent, null, null, null, null, null, null, null, null, null, false, null, composer, 384, 0, 0, 134217722)
        } else {
            // Variant 0 picks the text by type: NoPhotoModeCaptures, a formatted count, or
            // UnlimitedPhotoModeCaptures for ClientRequest.
            val text: String = when (subscriptionState) {
                is NoPhotosState -> {
                    composer.startReplaceGroup(-756369390)
                    val label = BitmapConverter.getString(composer, R.string.NoPhotoModeCaptures)
                    composer.endReplaceGroup()
                    label
                }
                is CountedPhotosState -> {
                    composer.startReplaceGroup(-756366622)
                    composer.consume(LocalConfiguration)
                    // Consuming LocalConfiguration ties this group to configuration changes. The
                    // count is then formatted into PhotoModeCapturesCount through the local
                    // context's resources instead of the string helper.
                    val label = (composer.consume(LocalContext) as Context).resources.getString(R.string.PhotoModeCapturesCount, subscriptionState.count)
                    composer.endReplaceGroup()
                    label
                }
                is ClientRequest -> {
                    composer.startReplaceGroup(-756363207)
                    val label = BitmapConverter.getString(composer, R.string.UnlimitedPhotoModeCaptures)
                    composer.endReplaceGroup()
                    label
                }
                else -> {
                    composer.startReplaceGroup(-756370904)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
            }
            // Both variants pass the chosen label to LabeledTextField with AppIcons.accent and
            // identical remaining arguments.
            ComposeHelpers.LabeledTextField(text, null, AppIcons.accent, null, null, null, null, null, null, null, null, null, false, null, composer, 384, 0, 0, 134217722)
        }
    }

}
