package support

import ai.misato.R
import app.misato.filters.ExpiringState
import app.misato.filters.VersionStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The update gate's banner: none, hidden, or shown with its content (Display). */
sealed class BannerState

data object NoBanner : BannerState()

data object HiddenBanner : BannerState()

/** What the update gate asks its host to do with the modal. */
sealed interface NavAction

data object NavActionOpen : NavAction

data object NavActionClose : NavAction

/** The banner for a version status (the gate's status-to-banner mapping). */
fun VersionStatus.toBanner(): BannerState {
    val status = this
    return when {
          // SUPPORTED and UNSUPPORTED are compared by equality, while ExpiringState is
          // matched by type because it carries expiry info.
          status == VersionStatus.SUPPORTED -> NoBanner
          status is ExpiringState -> {
            // The date is formatted month/day in the device locale, so 1 March shows as "3/1".
            val expires = SimpleDateFormat("M/d", Locale.getDefault()).format(Date(status.info.deadline))
            Display(BannerContent(
              expires,
              R.string.NewVersionAvailable,
              R.string.YourCurrentVersionWillNotBeSupportedAfter,
              R.string.ToHaveTheBestExperiencePleaseUpdate,
              1,
            ))
          }
          status == VersionStatus.UNSUPPORTED -> {
            Display(BannerContent(
              null,
              R.string.PleaseUpdateAppVersion,
              R.string.YourVersionIsNoLongerSupported,
              R.string.ToContinuePleaseUpdateOnPlay,
              29,
            ))
          }
          else -> {
            // Any other status hides the banner, which is distinct from NoBanner.
            HiddenBanner
          }
        }
}
