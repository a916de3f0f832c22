/*
 * Draws the capture editor's processing-options card as a column-scope composable. The detail
 * radio group writes through [setDetail]. Object masking is delegated to ObjectMaskingContent with
 * [setAdvanced] and [isAdvanced], and the quota line reads [quota]. No selection is held here:
 * [detail] comes from the caller and is compared for each option, so the group changes only when
 * the caller passes a new value.
 */
package app.ui.items

import ai.misato.R
import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.capture.actions.draw
import app.paywall.QuotaTuple
import app.schema.ProcessingOptionsDetail

/**
 * The editor's processing options (SessionScreenContent's first card): the detail, one of
 * [qualityLabels], object masking, and the photo captures the quota leaves (with the day it
 * resets). While an upload runs ([uploadState] busy) the options can't change.
 */
class CaptureEditorBody(
    val keyframes: List<*>,
    val quota: QuotaTuple,
    val keyframesState: MutableState<*>,
    val navigation: NavigationContext,
    val editor: CaptureEditor,
    val uploadState: UploadState,
    val detail: ProcessingOptionsDetail,
    val setDetail: (ProcessingOptionsDetail) -> Unit,
    val setAdvanced: (Boolean) -> Unit,
    val isAdvanced: Boolean,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.draw {
        Section(R.string.PhotosPerCapture) {
            // Draws one row per pair in qualityLabels, in its order. A row is selected when its
            // option equals [detail].
            for ((option, label) in qualityLabels) {
                // The whole row is the tap target. Both it and the radio button are enabled only
                // while uploadState.enabled is false.
                Row(
                    Modifier.selectable(option == detail, !uploadState.enabled) { setDetail(option) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null, so the button takes no taps of its own and the row's
                    // selectable handles them.
                    RadioButton(option == detail, null, enabled = !uploadState.enabled)
                    Text(stringResource(label))
                }
            }
        }
        ObjectMaskingContent(uploadState, setAdvanced, isAdvanced, navigation).invoke(currentComposer, 0)
        // With no reset date, the suffix is empty. Example: 12 left with a reset date gives "12 ",
        // then the photoCapturesLeft text, then " · " and the formatted date.
        val resets = quota.resetDate?.let { " · " + dateFormatter.format(it) } ?: ""
        Text("${quota.availableQuota} " + stringResource(R.string.photoCapturesLeft) + resets)
    }
}
