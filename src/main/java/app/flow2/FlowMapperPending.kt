// Out of the build: kind 16 of FlowMapper.kt, whose classes are not in the build yet (moved here
// from FlowMapper.kt's `when (kind)`; it goes back at its number once its classes compile): the
// folder documents as IdentifiableFolder (DocumentResult, ItemWithSchema, ItemText: the document
// changes of app/firebase/SnapshotFlowCollector.kt, which is out of the build too).
package app.flow2

import ai.misato.schema.Folder
import app.documents.DocumentResult
import app.documents.ItemText
import app.documents.ItemWithSchema
import app.misato.form.IdentifiableFolder

      /**
       * Kind 16 emits exactly one new list for each list it receives, in the same order and of the
       * same length, so an empty list yields an empty list.
       */
      16 -> {
        // The element type is erased and not checked by this cast; only the when's type tests
        // check each document. emit suspends until the downstream collector has taken the list.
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
