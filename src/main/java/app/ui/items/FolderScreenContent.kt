/*
 * Composable body that takes the composer as p1 and the changed flags as p2. On each draw it shows
 * the LibraryScreens tabs, then passes the actions, navigation context, callbacks and folder to
 * showItemActions inside a vertically centred row padded 16 dp on each side. The gate flag given
 * to showItemActions depends only on the config held in uploadState.
 */
package app.ui.items

import app.capture.actions.draw
import ai.misato.navigation.NavigationContext
import ai.misato.schema.FolderInfo
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.util.ComposeHelpers
import library.LibraryUiState
import app.config.ConfigLoaded
import app.location.FilteredListViewModel

/**
 * Renders the filter bar, then a full-width row holding the library item actions.
 */
class FolderScreenContent(
    val listState: AccountType,
    val onItemSelected: (Any?) -> Unit,
    val actions: FilteredListViewModel,
    val navigationContext: NavigationContext,
    val content: (Any?, Any?) -> Unit,
    val onBack: (Any?) -> Unit,
    val folderInfo: FolderInfo?,
    val uploadState: MutableState<Any?>,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Skips when the low two bits of the flags equal 2 and the composer allows it. For
        // example, flags 2 or 6 with skipping true reuse the last output.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The tab list is always LibraryScreens.TABS, and listState and onItemSelected go to
            // FilterBar unchanged.
            val sessionTabs = LibraryScreens.TABS
            ComposeHelpers.FilterBar(sessionTabs, listState, onItemSelected, composer, 0)
            val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            // Reading uploadState.value during composition lets Compose redraw this body when the
            // state changes. The value must be a LibraryUiState.
            val featureState = (uploadState.value as LibraryUiState).rbacFoldersGate
            // True only for a ConfigLoaded gate whose value is true. A gate in any other state,
            // such as not yet loaded, gives false.
            val isFeatureEnabled = featureState is ConfigLoaded<*> && (featureState.value as Boolean)
            // Emits the row node that holds the item actions.
            val row: @Composable () -> Unit = {
                Row(rowModifier, verticalAlignment = Alignment.CenterVertically) {
                    LibraryScreens.showItemActions(
                        actions,
                        navigationContext,
                        listState,
                        content,
                        onBack,
                        isFeatureEnabled,
                        folderInfo,
                        currentComposer,
                        0,
                    )
                }
            }
            // The row is handed to draw only after FilterBar has run, which keeps that order of
            // emission.
            composer.draw(row)
        }
        return Unit
    }
}
