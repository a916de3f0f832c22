package app.paywall

import ai.misato.R
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.ui.folder.ComposeHelpers
import app.ui3.AppIcons
import strings.BitmapConverter

/**
 * Row content for an upgrade plan; variant 0 shows the capture allowance text, any other variant
 * shows photos per capture.
 */
class UpgradeRowContent(
    val subscriptionState: UpgradePlan,
    val variant: Int,
) : Function3<z1.Z_2, Composer, Int, Unit> {
    @Override
    public override operator fun invoke(rowScope: z1.Z_2, composer: Composer, changed: Int) {
        // Skip and reuse the previous output when no inputs changed and the composer allows
        // skipping.
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
            return
        }
        ThumbnailImage(null, subscriptionState.icon(), null, composer, 0, 5)
        if (variant != 0) {
            // Every known plan state shows the same photos per capture label here.
            val text: String = when (subscriptionState) {
                is NoPhotosState -> {
                    composer.L(-225959290)
                    val label = BitmapConverter.getString(composer, R.string.PhotosPerCapture)
                    composer.D()
                    label
                }
                is CountedPhotosState -> {
                    composer.L(-225956634)
                    val label = BitmapConverter.getString(composer, R.string.PhotosPerCapture)
                    composer.D()
                    label
                }
                is ClientRequest -> {
                    composer.L(-225953818)
                    val label = BitmapConverter.getString(composer, R.string.PhotosPerCapture)
                    composer.D()
                    label
                }
                else -> {
                    composer.L(-225960833)
                    composer.D()
                    // An unknown plan state has no label and fails.
                    throw NoWhenBranchMatchedException()
                }
            }
            ComposeHelpers.LabeledTextField(text, null, AppIcons.accent, null, null, null, null, null, null, null, null, null, false, null, composer, 384, 0, 0, 134217722)
        } else {
            val text: String = when (subscriptionState) {
                is NoPhotosState -> {
                    composer.L(-756369390)
                    val label = BitmapConverter.getString(composer, R.string.NoPhotoModeCaptures)
                    composer.D()
                    label
                }
                is CountedPhotosState -> {
                    composer.L(-756366622)
                    composer.m(LocalConfiguration)
                    // The count is passed as a format argument, so the string resource must hold a
                    // matching placeholder.
                    val label = (composer.m(LocalContext) as Context).resources.getString(R.string.PhotoModeCapturesCount, subscriptionState.count)
                    composer.D()
                    label
                }
                is ClientRequest -> {
                    composer.L(-756363207)
                    val label = BitmapConverter.getString(composer, R.string.UnlimitedPhotoModeCaptures)
                    composer.D()
                    label
                }
                else -> {
                    composer.L(-756370904)
                    composer.D()
                    throw NoWhenBranchMatchedException()
                }
            }
            ComposeHelpers.LabeledTextField(text, null, AppIcons.accent, null, null, null, null, null, null, null, null, null, false, null, composer, 384, 0, 0, 134217722)
        }
    }

}
