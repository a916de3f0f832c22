package app.flow2

import ai.misato.R
import androidx.datastore.preferences.core.Preferences
import app.config.ConfigLoaded
import app.config.EmptyOption
import app.renrevel.DataWrapper
import app.renrevel.ExperimentActive
import app.renrevel.UiState
import app.misato.filters.AppVersionThresholdState
import app.misato.filters.ExpiringState
import app.misato.filters.NotSet
import app.misato.filters.SessionEvent
import app.misato.filters.SessionInfo
import app.misato.filters.SetState
import app.misato.filters.ThresholdRepository
import app.misato.filters.VersionStatus
import kotlinx.coroutines.flow.FlowCollector
import support.BannerContent
import support.Display
import support.HiddenBanner
import support.NoBanner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Transforms each upstream value according to [kind] and forwards the result to [downstream]. */
class FlowMapper(private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
  /**
   * The cast on each branch is unchecked, so a value of the wrong type for the given kind fails
   * with ClassCastException at the point of use, not at the cast itself.
   */
  @Suppress("UNCHECKED_CAST") override suspend fun emit(value: Any?) {
    when (kind) {
      // Kinds 0-4 and 16-26 wait in FlowMapperPending.kt until their classes are in the build.
      5 -> {
        val state = value as UiState
        // All other UI states are swallowed, so downstream only ever sees ExperimentActive.
        if (state == ExperimentActive) downstream.emit(state)
      }
      6 -> {
        val state = value as UiState
        if (state == ExperimentActive) downstream.emit(state)
      }
      7 -> {
        val logger = value as Preferences
        // A missing key gives null, which is passed through as a null event instead of being
        // skipped.
        val url = logger[ThresholdRepository.TEST_CONFIG_KEY] as String?
        val event = url?.let { SessionEvent.valueOf(it) }
        downstream.emit(event)
      }
      8 -> {
        val logger = value as Preferences
        val url = logger[ThresholdRepository.TEST_CONFIG_KEY] as String?
        val event = url?.let { SessionEvent.valueOf(it) }
        downstream.emit(event)
      }
      9 -> {
        val logger = value as Preferences
        val version = logger[ThresholdRepository.DISMISSED_VERSION_KEY] as Int?
        val time = logger[ThresholdRepository.DISMISSED_UNTIL_KEY] as Long?
        val status: AppVersionThresholdState = if (version == null && time == null) {
          NotSet
        } else {
          SetState(SessionInfo(
            version ?: -1,
            time ?: 0L,
          ))
        }
        downstream.emit(status)
      }
      10 -> {
        val wrapper = value as DataWrapper?
        downstream.emit(wrapper?.let {
          // A null wrapper maps to EmptyOption, so downstream always receives a value.
          ConfigLoaded(it)
        } ?: EmptyOption)
      }
      11 -> {
        downstream.emit(ConfigLoaded(value as Boolean))
      }
      12 -> {
        val status = value as VersionStatus
        val banner = when {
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
        downstream.emit(banner)
      }
      13 -> {
        val albums = value as List<String>
        downstream.emit(albums)
      }
      14 -> {
        // Nulls are filtered out, so downstream never receives null from this kind.
        if (value != null) {
          downstream.emit(value)
        }
      }
      15 -> {
        val albums = value as List<String>?
        if (albums != null) {
          downstream.emit(albums)
        }
      }
      else -> {
        // Unknown kinds wrap the raw value unchanged in ConfigLoaded.
        downstream.emit(ConfigLoaded(value))
      }
    }
  }
}
