// Out of the build: the kinds of FlowMapper.kt whose classes are not in the build yet (moved here
// from FlowMapper.kt's `when (kind)`; each goes back at its number once its classes compile):
// 0 the tools menu's toggle rows (ToggleOption, ItemListState: the profile/settings area),
// 1-4 the editor entries' editors (a generic EditorEntry with `editor`, not the Java one in the
// build), 16 the folder documents as IdentifiableFolder (DocumentResult, ItemWithSchema, ItemText),
// 17-26 the public profile and account decoders of the Realtime Database (JsonCodec.decode with a
// serializer, DecodeException, IntSerializers, KeyValueSerializer, ProjectMapper: the profile area).
package app.flow2

import ai.misato.library.CaptureEditor
import ai.misato.schema.Folder
import app.capture.CaptureItem
import app.documents.DocumentResult
import app.documents.ItemText
import app.documents.ItemWithSchema
import app.location.EditorEntry
import app.location.MissingSnapshotException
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
