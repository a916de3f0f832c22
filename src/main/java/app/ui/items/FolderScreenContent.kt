package app.ui.items

import ai.misato.navigation.NavigationContext
import ai.misato.schema.FolderInfo
import androidx.compose.runtime.Composer
import app.compose.hash.KeyHashHelper
import app.compose.layout.Arrangements
import app.compose.layout.RowPolicies
import app.compose.node.NodeSetters
import androidx.compose.runtime.MutableState
import app.compose.runtime.Updaters
import app.compose.ui.Alignments
import app.compose.ui.BaseModifier
import app.compose.ui.ModifierMaterializer
import app.compose.util.ComposeHelpers
import library.LibraryUiState
import app.loading.ConfigLoaded
import app.ui3.TabItem
import app.location.FilteredListViewModel

/**
 * Renders the filter bar, then a full-width row holding the library item actions.
 */
class FolderScreenContent(
    val listState: SessionTab,
    val onItemSelected: (Any?) -> Unit,
    val actions: FilteredListViewModel,
    val navigationContext: NavigationContext,
    val content: (Any?, Any?) -> Unit,
    val onBack: (Any?) -> Unit,
    val folderInfo: FolderInfo,
    val uploadState: MutableState<Any?>,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            @Suppress("UNCHECKED_CAST")
            val sessionTabs = LibraryScreens.sessionTabs as Array<TabItem>
            // The filter bar is emitted before the row, so it appears above the item actions.
            ComposeHelpers.FilterBar(sessionTabs, listState, onItemSelected, composer, 0)
            // The row fills the full width and is padded 16 horizontally, with no vertical
            // padding.
            val rowModifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.layout.c.d(BaseModifier.empty, 1.0f),
                16f,
                0.0f,
                2,
            )
            val measurePolicy = RowPolicies.create(Arrangements.start, Alignments.centerVertically, composer, 48)
            // Emits the row node that holds the item actions.
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, rowModifier)
            val factory = NodeSetters.nodeFactory
            // Emitting the row needs an applier; without one this throws before a node is started.
            if (composer.applier == null) {
                Updaters.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new row node is created only on first insertion; later passes reuse it.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            Updaters.set(composer, localMap, NodeSetters.setLocalMap)
            val keyHashSetter = NodeSetters.setKeyHash
            // The key hash is written only for a new node or when it changed.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashHelper.updateKeyHash(keyHash, composer, keyHash, keyHashSetter)
            }
            Updaters.set(composer, materialized, NodeSetters.setModifier)
            val featureState = (uploadState.value as LibraryUiState).featureState
            // The feature counts as enabled only once its config is loaded and the loaded value is
            // true; a feature still loading is treated as off.
            val isFeatureEnabled = featureState is ConfigLoaded && (featureState.value as Boolean)
            LibraryScreens.showItemActions(
                actions,
                navigationContext,
                listState,
                content,
                onBack,
                isFeatureEnabled,
                folderInfo,
                composer,
                0,
            )
            // Closes the row node after its children, matching the start above.
            composer.endNode()
        }
        return Unit
    }
}
