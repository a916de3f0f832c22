/*
 * Adapts one FlowCollector to many value transformations, choosing the transformation by an
 * integer kind fixed at construction. Each emit casts the incoming value to the type that kind
 * expects and converts it, for example toggle settings into labelled entries, preference snapshots
 * into session or threshold states, version status into banner models, or database snapshots into
 * decoded records. The result goes to the wrapped downstream collector. Some kinds filter rather
 * than map, emitting nothing for nulls or unwanted states, and the snapshot kinds turn absent data
 * or decode failures into exceptions or defaults. No state is kept between calls beyond the two
 * constructor values.
 */
package app.flow2

import ai.misato.R
import ai.misato.client.firebase.UserAccountToPublicProfile
import ai.misato.library.CaptureEditor
import ai.misato.schema.Folder
import ai.misato.schema.CreatedAt
import ai.misato.schema.PaywallConfig
import androidx.datastore.preferences.core.Preferences
import app.config.ConfigLoaded
import app.config.EmptyOption
import app.renrevel.DataWrapper
import app.renrevel.ExperimentActive
import app.renrevel.UiState
import app.location.EditorEntry
import app.location.MissingSnapshotException
import app.misato.filters.AppVersionThresholdState
import app.misato.filters.ExpiringState
import app.misato.filters.NotSet
import app.misato.filters.SessionEvent
import app.misato.filters.SessionInfo
import app.misato.filters.SetState
import app.misato.filters.ThresholdRepository
import app.misato.filters.VersionStatus
import app.schema.DeprecatedAccountInfoSurrogate
import app.schema.PublicProfileInfo
import app.schema.UserAccount
import app.schema.UserActionLogData
import codec.decodeFirebaseValue
import com.google.firebase.database.DataSnapshot
import errors.DecodingException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import settings.toggle.ToggleSettingDomain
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
   * Runs in the caller's coroutine and suspends while downstream.emit runs. A value whose runtime
   * class does not match what its kind casts to fails with ClassCastException, but generic element
   * types such as List<String> are not checked by the cast itself.
   */
  @Suppress("UNCHECKED_CAST") override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        val options = value as List<ToggleSettingDomain>
        // Invisible options are dropped before mapping, so every emitted entry has enabled = true,
        // while selected mirrors isEnabled.
        val mapped = options.filter { it.isVisible }.map {
            val label = when (it.id) {
              EmployeeModeOption -> "Employee mode"
              ForceUpdateImmediateOption -> "Force update (immediate)"
              ForceUpdateDelayOption -> "Force update (delay)"
            }
            ToggleSettingEntry(
              id = it.id,
              label = label,
              selected = it.isEnabled,
              enabled = it.isVisible,
            )
        }
        downstream.emit(mapped)
      }
      1 -> {
        // Kinds 1 through 4 behave identically, unwrapping each entry's item value in the same
        // order; an empty list emits an empty list.
        val entries = value as List<EditorEntry>
        downstream.emit(entries.map { it.item.value })
      }
      2 -> {
        val entries = value as List<EditorEntry>
        downstream.emit(entries.map { it.item.value })
      }
      3 -> {
        val entries = value as List<EditorEntry>
        downstream.emit(entries.map { it.item.value })
      }
      4 -> {
        val entries = value as List<EditorEntry>
        downstream.emit(entries.map { it.item.value })
      }
      5 -> {
        val state = value as UiState
        // All other UI states are swallowed, so downstream only ever sees ExperimentActive.
        if (state == ExperimentActive) downstream.emit(state)
      }
      6 -> {
        // Same filter as kind 5.
        val state = value as UiState
        if (state == ExperimentActive) downstream.emit(state)
      }
      7 -> {
        val logger = value as Preferences
        // A missing key gives null, which skips valueOf and emits null downstream rather than
        // dropping the emission.
        val url = logger[ThresholdRepository.TEST_CONFIG_KEY] as String?
        val event = url?.let { SessionEvent.valueOf(it) }
        downstream.emit(event)
      }
      8 -> {
        // Identical to kind 7.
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
        // A null wrapper becomes EmptyOption, and any other value is wrapped in ConfigLoaded.
        val wrapper = value as DataWrapper?
        downstream.emit(wrapper?.let {
          ConfigLoaded(it)
        } ?: EmptyOption)
      }
      11 -> {
        // The Boolean cast fails on null, so this kind needs a non-null value.
        downstream.emit(ConfigLoaded(value as Boolean))
      }
      12 -> {
        val status = value as VersionStatus
        val banner = when {
          // SUPPORTED and UNSUPPORTED are compared by equality, while ExpiringState is
          // matched by type because it carries expiry info.
          status == VersionStatus.SUPPORTED -> NoBanner
          status is ExpiringState -> {
            // Date reads the deadline as epoch milliseconds, and the pattern prints month/day
            // without leading zeros, so a deadline on March 5 shows as 3/5. A new formatter is
            // built on each emission.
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
            // Any status not matched above hides the banner instead of emitting NoBanner.
            HiddenBanner
          }
        }
        downstream.emit(banner)
      }
      13 -> {
        // Passes the list through unchanged; the cast only checks that it is a List.
        val albums = value as List<String>
        downstream.emit(albums)
      }
      14 -> {
        // Null values are dropped, and anything else passes through without a cast.
        if (value != null) {
          downstream.emit(value)
        }
      }
      15 -> {
        // Like kind 14, but a non-null value must be a List.
        val albums = value as List<String>?
        if (albums != null) {
          downstream.emit(albums)
        }
      }
      // Kind 16 waits in FlowMapperPending.kt until its classes are in the build.
      17 -> {
        val snapshot = value as DataSnapshot
        // An absent node is an error here, unlike kinds 19, 22 and 24, which fall back to no
        // emission, 0 or an empty map.
        if (snapshot.exists()) {
          val item = try {
            decodeFirebaseValue(DeprecatedAccountInfoSurrogate.serializer(), snapshot.value)
          } catch (e: Throwable) {
            // Any Throwable from decoding, Errors included, is replaced by DecodingException(4),
            // and the original cause is not attached.
            throw DecodingException(4)
          }
          // A null decoded value is skipped rather than emitted.
          if (item != null) {
            downstream.emit(item)
          }
        } else {
          throw MissingSnapshotException()
        }
      }
      18 -> {
        // Identical to kind 17.
        val snapshot = value as DataSnapshot
        if (snapshot.exists()) {
          val item = try {
            decodeFirebaseValue(DeprecatedAccountInfoSurrogate.serializer(), snapshot.value)
          } catch (e: Throwable) {
            throw DecodingException(4)
          }
          if (item != null) {
            downstream.emit(item)
          }
        } else {
          throw MissingSnapshotException()
        }
      }
      19 -> {
        val snapshot = value as DataSnapshot
        val item = if (snapshot.exists()) {
          try {
            decodeFirebaseValue(PaywallConfig.serializer(), snapshot.value)
          } catch (e: Exception) {
            throw DecodingException(4)
          }
        } else {
          null
        }
        if (item != null) {
          downstream.emit(item)
        }
      }
      20 -> {
        val item = value as DeprecatedAccountInfoSurrogate
        // Username and type are always null because the surrogate supplies only id, picture and
        // name; kind 21 does the same.
        downstream.emit(PublicProfileInfo(
          id = item.id,
          username = null,
          picture = item.picture,
          displayName = item.name,
          type = null,
        ))
      }
      21 -> {
        val item = value as DeprecatedAccountInfoSurrogate
        downstream.emit(PublicProfileInfo(
          id = item.id,
          username = null,
          picture = item.picture,
          displayName = item.name,
          type = null,
        ))
      }
      22 -> {
        val snapshot = value as DataSnapshot
        val item = if (snapshot.exists()) {
          try {
            decodeFirebaseValue(Int.serializer(), snapshot.value)
          } catch (e: Throwable) {
            throw DecodingException(4)
          }
        } else {
          // An absent node is emitted as 0, so every existing or missing snapshot yields a number
          // downstream.
          0
        }
        if (item != null) {
          downstream.emit(item)
        }
      }
      23 -> {
        val item = value as UserAccount
        downstream.emit(UserAccountToPublicProfile(item))
      }
      24 -> {
        val snapshot = value as DataSnapshot
        val item = if (snapshot.exists()) {
          try {
            decodeFirebaseValue(MapSerializer(String.serializer(), CreatedAt.serializer()), snapshot.value)
          } catch (e: Throwable) {
            throw DecodingException(4)
          }
        } else {
          // Absent data emits an empty map instead of failing.
          emptyMap<String, CreatedAt>()
        }
        if (item != null) {
          downstream.emit(item)
        }
      }
      25 -> {
        val map = value as Map<String, String>
        // Wraps the raw map without inspecting its entries.
        val data = UserActionLogData(map)
        downstream.emit(data)
      }
      26 -> {
        val item = value as UserAccount
        // Emits only the account's username field.
        downstream.emit(item.username)
      }
      else -> {
        // Any other kind, negative values included, wraps the raw value in ConfigLoaded without a
        // cast.
        downstream.emit(ConfigLoaded(value))
      }
    }
  }
}
