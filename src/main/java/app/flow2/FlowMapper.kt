package app.flow2

import ai.misato.R
import ai.misato.library.CaptureEditor
import ai.misato.schema.Folder
import app.analytics.AnalyticsLogger
import app.capture.CaptureItem
import app.config.ConfigLoaded
import app.config.EmptyOption
import app.documents.DocumentResult
import app.documents.ItemText
import app.documents.ItemWithSchema
import app.renrevel.CaptureSessionState
import app.renrevel.DataWrapper
import app.renrevel.UiState
import app.location.EditorEntry
import app.location.MissingSnapshotException
import app.filters.EnumValuesSupplierOther
import app.filters.ClientState
import app.misato.filters.ExpiringState
import app.misato.filters.LinkParser
import app.misato.filters.NoStatus
import app.misato.filters.SessionInfo
import app.misato.filters.SetState
import app.misato.filters.ThresholdRepository
import app.misato.filters.UnsupportedStatus
import app.misato.filters.VersionStatus
import app.misato.form.IdentifiableFolder
import app.project.ProjectMapper
import app.schema.AccountRecord
import app.schema.CreatedAt
import app.schema.DeprecatedAccountInfoSurrogate
import app.schema.PublicProfileInfo
import app.schema.UserAccount
import app.schema.UserActionLogData
import app.serialization.IntSerializers
import app.serialization.JsonCodec
import app.serialization.KeyValueSerializer
import app.serialization.StringSerializers
import app.toggles.ToggleOption
import app.upload.state.DecodeException
import com.google.firebase.database.DataSnapshot
import kotlinx.coroutines.flow.FlowCollector
import support.BannerContent
import support.Display
import support.HiddenBanner
import support.NoBanner
import support.toBanner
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
      0 -> {
        val options = value as List<ToggleOption>
        // Hidden options are dropped here, so every emitted item has enabled = true.
        val mapped = options.filter { it.visible }.map {
            // This when has no else branch, so each toggle id must be one of these three options;
            // a new option needs a label here.
            val label = when (it.id) {
              EmployeeModeOption -> "Employee mode"
              ForceUpdateImmediateOption -> "Force update (immediate)"
              ForceUpdateDelayOption -> "Force update (delay)"
            }
            ItemListState(
              id = it.id,
              label = label,
              selected = it.checked,
              enabled = it.visible,
            )
        }
        downstream.emit(mapped)
      }
      1 -> {
        val entries = value as List<EditorEntry<CaptureEditor>>
        downstream.emit(entries.map { it.editor })
      }
      2 -> {
        val entries = value as List<EditorEntry<CaptureItem>>
        downstream.emit(entries.map { it.editor })
      }
      3 -> {
        val entries = value as List<EditorEntry<CaptureEditor>>
        downstream.emit(entries.map { it.editor })
      }
      4 -> {
        val entries = value as List<EditorEntry<CaptureItem>>
        downstream.emit(entries.map { it.editor })
      }
      5 -> {
        val state = value as UiState
        // All other UI states are swallowed, so downstream only ever sees CaptureSessionState.
        if (state == CaptureSessionState) downstream.emit(state)
      }
      6 -> {
        val state = value as UiState
        if (state == CaptureSessionState) downstream.emit(state)
      }
      7 -> {
        val logger = value as AnalyticsLogger
        // A missing key gives null, which is passed through as a null event instead of being
        // skipped.
        val url = logger[ThresholdRepository.TEST_CONFIG_KEY] as String?
        val event = url?.let { LinkParser.parse(it) }
        downstream.emit(event)
      }
      8 -> {
        val logger = value as AnalyticsLogger
        val url = logger[ThresholdRepository.TEST_CONFIG_KEY] as String?
        val event = url?.let { LinkParser.parse(it) }
        downstream.emit(event)
      }
      9 -> {
        val logger = value as AnalyticsLogger
        val version = logger[ThresholdRepository.DISMISSED_VERSION_KEY] as Int?
        val time = logger[ThresholdRepository.DISMISSED_UNTIL_KEY] as Long?
        val status: ClientState = if (version == null && time == null) {
          EnumValuesSupplierOther
        } else {
          SetState(SessionInfo(
            dismissedVersion = version ?: -1,
            dismissedUntil = time ?: 0L,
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
        downstream.emit((value as VersionStatus).toBanner())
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
      16 -> {
        val docs = value as List<DocumentResult<Folder>>
        // Each document is rebuilt, and folders are wrapped in IdentifiableFolder; the when must
        // cover every DocumentResult subtype.
        downstream.emit(docs.map { doc ->
          when (doc) {
            is ItemWithSchema -> ItemWithSchema(
              folder = IdentifiableFolder(doc.folder),
            )
            is ItemText -> ItemText(
              text = doc.text,
            )
          }
        })
      }
      17 -> {
        val snapshot = value as DataSnapshot
        if (snapshot.exists()) {
          val item = try {
            JsonCodec.decode(DeprecatedAccountInfoSurrogate.serializer(), snapshot.value)
          } catch (e: Throwable) {
            // Any decoding failure, including a null or malformed snapshot value, is reported as
            // DecodeException(4) so collectors see one error type for all decode failures.
            throw DecodeException(4)
          }
          if (item != null) {
            downstream.emit(item)
          }
        } else {
          // Unlike kind 19, a missing snapshot here is an error rather than an empty result, so
          // collectors must handle MissingSnapshotException.
          throw MissingSnapshotException()
        }
      }
      18 -> {
        val snapshot = value as DataSnapshot
        if (snapshot.exists()) {
          val item = try {
            JsonCodec.decode(DeprecatedAccountInfoSurrogate.serializer(), snapshot.value)
          } catch (e: Throwable) {
            throw DecodeException(4)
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
            JsonCodec.decode(AccountRecord.serializer(), snapshot.value)
          } catch (e: Exception) {
            throw DecodeException(4)
          }
        } else {
          // A missing snapshot yields null, which is then dropped, so nothing is emitted for an
          // absent record.
          null
        }
        if (item != null) {
          downstream.emit(item)
        }
      }
      20 -> {
        val item = value as DeprecatedAccountInfoSurrogate
        downstream.emit(PublicProfileInfo(
          userId = item.id,
          username = null,
          profileIconUrl = item.picture,
          displayName = item.name,
          bio = null,
        ))
      }
      21 -> {
        val item = value as DeprecatedAccountInfoSurrogate
        downstream.emit(PublicProfileInfo(
          userId = item.id,
          username = null,
          profileIconUrl = item.picture,
          displayName = item.name,
          bio = null,
        ))
      }
      22 -> {
        val snapshot = value as DataSnapshot
        val item = if (snapshot.exists()) {
          try {
            JsonCodec.decode(IntSerializers, snapshot.value)
          } catch (e: Throwable) {
            throw DecodeException(4)
          }
        } else {
          // A missing snapshot counts as zero, so collectors always get a value even when the node
          // was never written.
          0
        }
        if (item != null) {
          downstream.emit(item)
        }
      }
      23 -> {
        val item = value as UserAccount
        downstream.emit(ProjectMapper.toPublicProfile(item))
      }
      24 -> {
        val snapshot = value as DataSnapshot
        val item = if (snapshot.exists()) {
          try {
            JsonCodec.decode(KeyValueSerializer(StringSerializers, CreatedAt.serializer(), 1), snapshot.value)
          } catch (e: Throwable) {
            throw DecodeException(4)
          }
        } else {
          // A missing snapshot is emitted as an empty map instead of being skipped, so collectors
          // can treat "no entries" the same as an empty node.
          emptyMap<String, CreatedAt>()
        }
        if (item != null) {
          downstream.emit(item)
        }
      }
      25 -> {
        val map = value as Map<*, *>
        val data = UserActionLogData(map)
        downstream.emit(data)
      }
      26 -> {
        val item = value as UserAccount
        downstream.emit(item.username)
      }
      else -> {
        // Unknown kinds wrap the raw value unchanged in ConfigLoaded.
        downstream.emit(ConfigLoaded(value))
      }
    }
  }
}
