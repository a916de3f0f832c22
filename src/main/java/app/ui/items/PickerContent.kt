/*
 * Draws a layout driven by UploadState, in two layers chosen by variant. Any variant other than 0
 * builds a column with a top spacer and a padded scaffold whose content is another PickerContent
 * with variant 0. Variant 0 fills a row between two spacers and picks its content from the state.
 * READY or FAILED show CaptureActionsContent. A ProgressUpdate collects its progress stream into
 * remembered state that SwitchableRowContent displays. PROCESSING shows a fixed processing label.
 * Any other state throws NoWhenBranchMatchedException.
 */
package app.ui.items

import androidx.compose.runtime.internal.composableLambda

import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.capture.ui.PhotoSessionLimits
import app.flow.CollectValueStream
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import app.capture.actions.draw
import spacers.Spacers
import app.util2.AppHelpers
import kotlinx.coroutines.CoroutineScope
import app.paywall.QuotaTuple
import app.schema.ProcessingOptionsDetail
import app.ui3.Percent
import app.uploads.ProgressCallback
import com.facebook.imagepipeline.nativecode.b_2
import kotlin.coroutines.EmptyCoroutineContext

class PickerContent(
    val state: UploadState,
    val onChange: (Any?) -> Unit,
    val title: String,
    val editor: CaptureEditor,
    val context: Context,
    val viewModel: PhotoSessionLimits,
    val repository: QuotaTuple,
    val navigation: NavigationContext,
    val settings: ProcessingOptionsDetail,
    val isEnabled: Boolean,
    val scope: MutableState<Any?>,
    val listener: ErrorType?,
    val variant: Int
): Function3<Any?, Composer, Int, Unit> {

    override fun invoke(receiver: Any?, composer: Composer, i: Int) {
        when (variant) {
            0 -> {
                // Variant 0 expects a RowScope receiver; the cast throws if a caller passes
                // anything else.
                val rowScope = receiver as RowScope
                var flags = i
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.changed(rowScope)) 4 else 2)
                }
                if (flags and 0x13 != 0x12 || !composer.skipping) {
                    val spacerFlags = flags and 0xe
                    // A matching spacer with the same flags follows the content, so whichever
                    // state branch runs sits between two identical spacers.
                    Spacers.spacer(rowScope, null, composer, spacerFlags, 1)
                    // Example: READY or FAILED skip both inner branches and go straight to the
                    // actions content, while a ProgressUpdate value takes the progress branch.
                    if (state != ReadyState.READY && state != FailedState2.FAILED) {
                        if (state is ProgressUpdate) {
                            // Each state branch opens its own replace group with a distinct key,
                            // so switching state replaces the slots instead of reusing ones laid
                            // out for another branch.
                            composer.startReplaceGroup(778083112)
                            val progressStream = state.progress
                            composer.startReplaceGroup(5004770)
                            val callbackChanged = composer.changed(onChange)
                            var callback = composer.rememberedValue()
                            // The callback is keyed only on onChange, so the same instance
                            // survives recompositions until a new onChange arrives.
                            if (callbackChanged || callback === Composer.Empty) {
                                callback = ProgressCallback(onChange, null, 5)
                                composer.updateRememberedValue(callback)
                            }
                            val onProgress = callback as Function2<Any?, Any?, Any?>
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(-1542351009)
                            val coroutineContext = EmptyCoroutineContext
                            composer.startReplaceGroup(1849434622)
                            var initial = composer.rememberedValue()
                            // This slot is remembered without keys. progressState is seeded once
                            // from the stream's value at first composition and is not reseeded
                            // when a different stream arrives.
                            if (initial === Composer.Empty) {
                                initial = mutableStateOf(progressStream.value)
                                composer.updateRememberedValue(initial)
                            }
                            val progressState = initial as MutableState<Any?>
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(-1224400529)
                            // The collector object is rebuilt when the context, the stream or the
                            // callback instance changes; every check runs because or does not
                            // short-circuit.
                            val effectChanged = composer.changedInstance(coroutineContext) or
                                composer.changedInstance(progressStream) or composer.changedInstance(onProgress)
                            var effect = composer.rememberedValue()
                            if (effectChanged || effect === Composer.Empty) {
                                val collect = CollectValueStream(
                                    coroutineContext, progressStream, onProgress, progressState, null, 0
                                )
                                composer.updateRememberedValue(collect)
                                effect = collect
                            }
                            val effectBlock = effect as Function2<Any?, Any?, Any?>
                            composer.endReplaceGroup()
                            // LaunchedEffect is keyed on the stream and context, so a new stream
                            // cancels the running collection and starts the current effectBlock.
                            composer.draw { LaunchedEffect(progressStream, coroutineContext, effectBlock as suspend CoroutineScope.() -> Unit) }
                            // Ends the -1542351009 group that wraps the remembered state and
                            // effect; the outer 778083112 group closes only after the row content.
                            composer.endReplaceGroup()
                            // progressState, not the stream itself, feeds SwitchableRowContent
                            // variant 0, which reads its value as the preparing or uploading
                            // fraction.
                            b_2.e(
                                null, null, 16, null, null, null, null, null, null, null, null, null, null, null, null,
                                false, composableLambda(composer, 690687683, true, SwitchableRowContent(progressState, 0)),
                                composer, 384, 0, 3072, 8388603
                            )
                            composer.endReplaceGroup()
                        } else {
                            if (state != ProcessingState2.PROCESSING) {
                                // An empty group is opened and closed before throwing, so group
                                // calls stay paired on this path too.
                                composer.startReplaceGroup(-1221914626)
                                composer.endReplaceGroup()
                                throw NoWhenBranchMatchedException()
                            }
                            composer.startReplaceGroup(-1221777380)
                            b_2.e(
                                null, null, 16, null, null, null, null, null, null, null, null, null, null, null, null,
                                false, SettingsComposables.processingLabel,
                                composer, 384, 0, 3072, 8388603
                            )
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(-1221913872)
                        b_2.e(
                            null, null, 16, null, null, null, null, null, null, null, null, null, null, null, null,
                            false,
                            composableLambda(composer, 124918604, true, CaptureActionsContent(
                                    title, editor, context, onChange, viewModel, repository, navigation,
                                    settings, isEnabled, scope, listener
                                )),
                            composer, 384, 0, 3072, 8388603
                        )
                        composer.endReplaceGroup()
                    }
                    Spacers.spacer(rowScope, null, composer, spacerFlags, 1)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any variant other than 0 lands here and expects a ColumnScope receiver.
                val columnScope = receiver as ColumnScope
                var flags = i
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.changed(columnScope)) 4 else 2)
                }
                if (flags and 0x13 != 0x12 || !composer.skipping) {
                    Spacers.verticalSpacer(columnScope, null, composer, flags and 0xe, 1)
                    val width = Percent(100)
                    // PaddingValues takes start, top, end and bottom in that order, giving 16 dp
                    // on three sides and 32 dp at the bottom.
                    val padding = 16f
                    val contentPadding = PaddingValues(padding.dp, padding.dp, padding.dp, 32.dp)
                    // The scaffold content is this same class with variant 0. A single call with a
                    // column receiver therefore yields the whole layout: column, spacer, scaffold,
                    // then the state-driven row.
                    AppHelpers.drawScaffoldLayout(
                        null, null, null, null, null, 0, null, null, width,
                        null, null, null, null, null, null, null, contentPadding, null, false,
                        composableLambda(composer, 838951020, true, PickerContent(
                                state, onChange, title, editor, context, viewModel, repository, navigation,
                                settings, isEnabled, scope, listener, 0
                            )),
                        composer, 100663296, 100663296, 3072, 8126207
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
