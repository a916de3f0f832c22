/*
 * Lays out a capture list screen inside a column. A toolbar built from CaptureHeaderContent comes
 * first, followed by a full-width scrolling column that fills the remaining height and hosts
 * SessionScreenContent. Constructor values are only forwarded. The mode and expanded or selected
 * flags go to the header. The list, editor, callbacks, state, quota and limits go to the scroll
 * body.
 */
package app.ui.items

import androidx.compose.runtime.internal.composableLambda

import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.capture.ui.PhotoSessionLimits
import app.http.pipeline.ThemeColors
import app.http.pipeline.ColorSchemeLocal
import app.paywall.QuotaTuple
import app.schema.ProcessingOptionsDetail
import androidx.compose.ui.Modifier
import app.ui3.Percent
import toolbars.Toolbars
import scrolling.ScrollContainers

class CaptureListContent(
    val mode: Boolean,
    val isExpanded: Boolean,
    val isSelected: Boolean,
    val navigation: NavigationContext,
    val editor: CaptureEditor?,
    val uploadState: UploadState,
    val items: List<Any?>,
    val repository: QuotaTuple,
    val scope: MutableState<Any?>,
    val settings: ProcessingOptionsDetail,
    val onItemClick: (ProcessingOptionsDetail) -> Unit,
    val onItemLongClick: (Boolean) -> Unit,
    val isEditing: Boolean,
    state: State<Any?>,
    val onSelect: (ErrorType?) -> Unit,
    val title: String,
    val context: Context,
    val viewModel: PhotoSessionLimits,
    val listener: ErrorType?

): Function3<ColumnScope, Composer, Int, Unit> {

    val state: State<Any?> = state

    @OptIn(InternalComposeApi::class)
    override fun invoke(columnScope: ColumnScope, composer: Composer, i: Int) {
    // When the bits under 6 are clear, the caller gave no change info for columnScope, so it is
    // compared here and recorded as 4 for changed or 2 for unchanged.
    val flags = if (i and 6 == 0) i or (if (composer.changed(columnScope)) 4 else 2) else i
    // The body re-runs unless the flags mask to 0x12 and the composer allows skipping.
    if (flags and 0x13 != 0x12 || !composer.skipping) {
        Toolbars.toolbar(
            null, null, null, null, null, 0,
            composableLambda(composer, -2141564679, true, CaptureHeaderContent(mode, isExpanded, isSelected, navigation, editor, uploadState, 1)),
            composer, 1572864, 63
        )
        val background = composer.consume(ColorSchemeLocal.local).surface
        val width = Percent(100)
        // weight(1f) is only reachable through the ColumnScope receiver; it makes the scroll
        // column take all the height left below the toolbar.
        val fill = with(columnScope) { Modifier.weight(1f) }
        // SessionScreenContent is invoked with only a composer and flags, so the let adapts it to
        // a three-argument content lambda that ignores the ColumnScope.
        ScrollContainers.scrollColumn(
            null, null, null, width, fill, background, null,
            composableLambda(composer, -1548015125, true, SessionScreenContent(
                    navigation, editor, items, repository, scope, uploadState, settings, onItemClick,
                    onItemLongClick, isEditing, state, onSelect, title, context, viewModel, listener
                ).let { body -> { _: ColumnScope, c: Composer, changed: Int -> body(c, changed) } }),
            composer, 805306368, 0, 2059775
        )
    } else {
        composer.skipToGroupEnd()
    }
    }
}
