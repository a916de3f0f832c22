/*
 * Composable body that renders one of twelve pieces of UI chosen by caseIndex. The untyped
 * payloads first and second are cast by each branch to its own types, so a caseIndex paired with
 * payloads of the wrong types fails with a ClassCastException. Every branch reads p1 as the
 * Composer and p2 as the changed flags, and skips its whole group when the flags' low two bits
 * equal 2 and the composer may skip. Branches 0, 5 and the default build inner composable lambdas
 * and emit them through draw. Branches 0 and 7 keep a NavigateAction stable across recompositions.
 */
package app.ui.items

import app.capture.actions.draw
import androidx.compose.runtime.internal.composableLambda

import ai.misato.R
import ai.misato.navigation.NavigationContext
import ai.misato.user.UserContext
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.capture.actions.NavigateAction
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import controls.ControlSize
import app.capture.ui.CaptureSessionViewModel
import app.capture.ui.CaptureSoundSource
import app.capture.ui.ListContent
import androidx.compose.runtime.MutableState
import app.compose.util.ComposeHelpers
import library.LibraryUiState
import app.permissions.PermissionRegistry
import app.util2.AppHelpers
import app.ui.hints.HintComponents
import app.ui.icons.IconComponents
import app.ui.labels.LabelComponents
import app.ui.lists.ErrorLogger
import app.ui2.ComposeLambda
import app.paywall.rememberEarnPhotoCaptures
import app.ui.settings.SettingsContentLambda
import app.misato.overlay.UserSettings
import app.ui.sort.SortComponents
import app.ui3.IconOption
import app.ui3.Percent

class ScreenContentLambda(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * This constructor takes its arguments in a different order: the context lands in first and
     * the value named second in second. That is where cases 0 and 7 look for the
     * NavigationContext.
     */
    constructor(second: Any?, context: NavigationContext, caseIndex: Int) : this(caseIndex, context, second)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val caseIndex = this.caseIndex
        // Composer.Empty is the marker for a slot with nothing remembered yet. Only case 7
        // compares against it.
        val empty = Composer.Empty
        val modifier = Modifier
        val first = this.first
        val second = this.second
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // first is the NavigationContext, and it keys the remembered click action inside
                // body.
                val context = first as NavigationContext
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // second must be the State holding a LibraryUiState. It is read inside body,
                    // so the choice of layout follows its value at draw time.
                    val state = second as State<*>
                    val body: @Composable () -> Unit = {
                        if ((state.value as LibraryUiState).isCurrentFolderLocked) {
                            // Emits the column that holds the empty-folder icon and message.
                            Column(
                                modifier.fillMaxWidth().padding(vertical = 60.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                val colors = ColorSchemeLocal.local.current
                                // The icon uses the content colour at half alpha, while the text
                                // below uses it at full strength. Both use the empty_folder
                                // string.
                                Icon(
                                    painterResource(R.drawable.icon_folder),
                                    stringResource(R.string.empty_folder),
                                    modifier.size(120.dp),
                                    tint = color(colors.contentColor).copy(alpha = 0.5f),
                                )
                                Spacer(modifier.height(16.dp))
                                Text(
                                    stringResource(R.string.empty_folder),
                                    color = color(colors.contentColor),
                                    style = MaterialTheme.typography.bodyLarge,
                                )
                            }
                        } else {
                            // When the folder is not locked, the column shows a headline asking
                            // for a first capture, with the capture button below it.
                            Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                                Text(
                                    stringResource(R.string.CreateYourFirstCapture),
                                    modifier.padding(vertical = 60.dp),
                                    style = MaterialTheme.typography.headlineSmall,
                                )
                                // The click action is rebuilt only when the context changed, so
                                // recompositions keep the same instance.
                                val onClick = remember(context) { NavigateAction(context, 4) }
                                // onClick, remembered just above, is passed in next to
                                // PreviewComposables.createCaptureButton.
                                com.facebook.imagepipeline.nativecode.b_2.a(
                                    null, ControlSize.Medium, 0, null, null, onClick,
                                    null, null, null, null, null, null, null, null, null,
                                    PreviewComposables.createCaptureButton, currentComposer, 54, 0, 48, 2097084,
                                )
                            }
                        }
                    }
                    composer.draw(body)
                }
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both lists may be null and go to IconGrid unchanged.
                    IconComponents.IconGrid(first as ArrayList<*>?, second as ArrayList<*>?, null, null, composer, 0)
                }
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // first is the label text and second the NavigateAction for the row; either
                    // may be null.
                    LabelComponents.ActionRow(first as String?, second as NavigateAction?, composer, 0)
                }
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // first is cast to a nullable String and second to a nullable no-argument
                    // function before the call.
                    com.facebook.imagepipeline.nativecode.b_2.b(first as String?, second as Function0<*>?, composer, 0)
                }
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same payload shape as case 3: a nullable String and a nullable () -> Unit.
                    com.facebook.react.uimanager.C_2.g(first as String?, second as (() -> Unit)?, composer, 0)
                }
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The list gets the current tasks from rememberEarnPhotoCaptures for the
                    // UserContext in first. Its content lambda is a ComposeLambda built on the
                    // ColumnScope in second, wrapped by composableLambda under a fixed key.
                    // Reading tasks.value here redraws the list when the tasks change.
                    ErrorLogger.ItemList(
                        rememberEarnPhotoCaptures(first as UserContext, composer).tasks.value as List<*>?,
                        null,
                        composableLambda(composer, -1857616919, true, ComposeLambda(second as ColumnScope, 5)),
                        composer,
                        384,
                    )
                    // A divider in the colour scheme's outline colour follows the list.
                    val divider: @Composable () -> Unit = {
                        HorizontalDivider(color = color(ColorSchemeLocal.local.current.outline))
                    }
                    composer.draw(divider)
                }
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Fills 100 percent and uses ListContent, built from the sound source in first
                    // and the session view model in second, as its content.
                    com.facebook.imagepipeline.nativecode.b_2.e(
                        null, null, 0, null, null, null, Percent(100),
                        null, null, null, null, null, null, null, null,
                        false,
                        composableLambda(
                            composer, -281875045, true,
                            ListContent(first as CaptureSoundSource, second as CaptureSessionViewModel, 1),
                        ),
                        composer, 100663296, 0, 3072, 8388351,
                    )
                }
            }
            7 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val context = first as NavigationContext
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // second must be an Android Context. The registry built from it supplies the
                    // location permission whose status is shown first.
                    AppHelpers.PermissionStatus(PermissionRegistry.from(second as Context).location, null, composer, 48)
                    val icon: Int? = R.drawable.icon_location_pin
                    // Hand-written remember keyed on the context instance. On the first pass
                    // rememberedValue returns Composer.Empty, so a NavigateAction(context, 14) is
                    // built and stored. Later passes with the same context reuse it, and a
                    // different context instance replaces it. The replace group keeps this slot
                    // apart from its neighbours.
                    composer.startReplaceGroup(5004770)
                    val contextChanged = composer.changedInstance(context)
                    var action = composer.rememberedValue()
                    if (contextChanged || action === empty) {
                        action = NavigateAction(context, 14)
                        composer.updateRememberedValue(action)
                    }
                    val onClick = action as Function0<*>
                    composer.endReplaceGroup()
                    // Shows the location pin icon labelled Location access and passes the
                    // remembered action.
                    HintComponents.HintIcon(icon, "Location access", null, null, null, null, onClick, composer, 48, 60)
                }
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The settings content takes the UserSettings from second and the
                    // NavigationContext from first, the reverse of the payload slots.
                    com.facebook.imagepipeline.nativecode.b_2.e(
                        null, null, 4,
                        null, null, null, null, null, null,
                        null, null, null, null, null, null,
                        false,
                        composableLambda(
                            composer, 1092110317, true,
                            SettingsContentLambda(second as UserSettings, first as NavigationContext, 0),
                        ),
                        composer, 384, 0, 3072, 8388603,
                    )
                }
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both payloads are States of lists. Their values are read during composition,
                    // so a change to either redraws the options.
                    SortComponents.SortOptions(
                        (first as State<*>).value as List<*>?,
                        (second as State<*>).value as List<*>?,
                        composer,
                        0,
                    )
                }
            }
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Offers every AccountType entry, with first as the current choice and second
                    // as the callback; both may be null.
                    @Suppress("UNCHECKED_CAST")
                    ComposeHelpers.FilterBar(
                        AccountType.entries.toTypedArray(),
                        first as AccountType?,
                        second as ((Any?) -> Unit)?,
                        composer,
                        0,
                    )
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // first maps the IconOption's value to a drawable resource id and must return
                    // a Number. For example, a mapping that returns an Int id draws that drawable
                    // at 28 dp with no content description.
                    @Suppress("UNCHECKED_CAST")
                    val iconFor = first as Function1<Any?, Any?>
                    val icon: @Composable () -> Unit = {
                        Icon(
                            painterResource((iconFor.invoke((second as IconOption).value) as Number).toInt()),
                            null,
                            modifier.size(28.dp),
                        )
                    }
                    composer.draw(icon)
                }
            }
        }
        return Unit
    }
}
