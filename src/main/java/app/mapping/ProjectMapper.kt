@file:JvmName("ProjectMapper")

package app.mapping

import ai.misato.library.CaptureEditor
import app.schema.Identifiable
import app.ui.items.CaptureItem

/** The capture editors of the selected library items (captures only), in their order. */
fun toSelectionList(items: List<Identifiable>): List<CaptureEditor> =
    items.filterIsInstance<CaptureItem>().map { it.capture }
